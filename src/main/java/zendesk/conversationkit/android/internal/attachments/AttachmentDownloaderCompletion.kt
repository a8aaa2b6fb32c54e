/*
 * Runs a one-shot timeout check for a DownloadManager download. After
 * AttachmentDownloader.ONE_MINUTE_MILLIS it queries the download by id, and a stalled download is
 * removed and reported through the downloader's channel.
 */
package zendesk.conversationkit.android.internal.attachments

import android.app.DownloadManager
import attachment.DownloadFailed
import kotlinx.coroutines.delay
import zendesk.conversationkit.android.internal.AttachmentDownloadResult

// After a delay, cancels the download and reports it as failed unless it has completed or is still running.
internal suspend fun AttachmentDownloader.awaitDownloadCompletion(
    downloadId: Long,
    fileName: String,
    messageId: String,
    conversationId: String,
) {
    delay(AttachmentDownloader.ONE_MINUTE_MILLIS)
    // If no row matches the id, moveToFirst is false and nothing is removed or sent.
    downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
        if (cursor.moveToFirst()) {
            val statusColumnIndex: Int = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            val downloadStatus: Int = cursor.getInt(statusColumnIndex)
            cursor.close()
            // STATUS_PENDING, STATUS_PAUSED and STATUS_FAILED all lead to removal and a
            // DownloadFailed result.
            if (downloadStatus != DownloadManager.STATUS_SUCCESSFUL &&
                downloadStatus != DownloadManager.STATUS_RUNNING
            ) {
                downloadManager.remove(downloadId)
                channel.send(AttachmentDownloadResult(DownloadFailed(fileName, messageId, conversationId)))
            }
        }
    }
}
