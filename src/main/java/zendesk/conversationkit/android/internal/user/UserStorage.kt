/*
 * Wraps SunCoStorage so that clearing the store and reading or saving conversations run on the IO
 * dispatcher limited to parallelism 1, so no two of these operations run in parallel.
 */
package zendesk.conversationkit.android.internal.user

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.lorlavex.model.Conversation
import persistence.SunCoStorage

internal class UserStorage(
    private val storage: SunCoStorage,
) {

    private val scope: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)

    suspend fun clear(): Unit = withContext(scope) { storage.clear() }

    suspend fun saveConversation(conversation: Conversation): Unit =
        withContext(scope) { storage.saveConversation(conversation) }

    suspend fun getConversation(id: String) =
        withContext(scope) { storage.getConversation(id) }
}
