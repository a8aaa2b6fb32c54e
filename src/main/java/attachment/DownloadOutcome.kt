package attachment

import java.io.File

/** What the DownloadManager reported for an attachment download. */
sealed class DownloadOutcome

data class DownloadSucceeded(val file: File, val fileName: String, val messageId: String, val conversationId: String) : DownloadOutcome()

data class DownloadFailed(val fileName: String, val messageId: String, val conversationId: String) : DownloadOutcome()
