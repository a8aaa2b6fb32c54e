package zendesk.conversationkit.android.internal.user.data

import persistence.SunCoStorage

/** The user's stored state as the conversation kit's actions read and change it. */
internal class UserActionProcessorRepository(val storage: SunCoStorage) {
    fun updateJwt(jwt: String) = storage.saveUser(storage.getUser().copy(jwt = jwt))
}
