package lists

import org.junit.Assert.assertEquals
import org.junit.Test

class ListSliceTest {
    @Test
    fun sliceOfASliceIndexesTheSourceAndChecksBounds() {
        val slice = ListSlice(listOf(0, 1, 2, 3, 4, 5), 1, 5)
        assertEquals(listOf(1, 2, 3, 4), slice)
        assertEquals(listOf(2, 3), slice.subList(1, 3))
        assertEquals(true, runCatching { slice[4] }.exceptionOrNull() is IndexOutOfBoundsException)
        assertEquals(true, runCatching { slice.subList(2, 5) }.exceptionOrNull() is IndexOutOfBoundsException)
    }
}
