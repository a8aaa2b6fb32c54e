/*
 * Holds a Storage and an IO dispatcher limited to one task at a time, so work queued on it runs
 * serially.
 */
package zendesk.android.internal.usercolors

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import storage.Storage

@Suppress("UtilityClassWithPublicConstructor")
public class UserColorsRepository(private val storage: Storage) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
}
