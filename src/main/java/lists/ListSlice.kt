package lists

import java.util.RandomAccess
import kotlin.reflect.w_2

class ListSlice(
    val source: List<Any?>,
    val offset: Int,
    toIndex: Int
) : AbstractList<Any?>(), RandomAccess {

    /**
     * size is toIndex minus offset. For example, offset 2 and toIndex 5 give 3 elements.
     */
    override val size: Int = toIndex - offset

    init {
        w_2.u(offset, toIndex, source.size)
    }

    override fun get(index: Int): Any? {
        w_2.s(index, size)
        return source[offset + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Any?> {
        w_2.u(fromIndex, toIndex, size)
        // A nested slice indexes the same source with summed offsets. For example, offset 2 plus
        // fromIndex 1 starts at source index 3.
        return ListSlice(source, offset + fromIndex, offset + toIndex)
    }
}
