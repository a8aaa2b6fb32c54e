/*
 * Downloads a message attachment into the app's external Documents folder through Android's
 * DownloadManager, and reports how it ends as a stream of events. downloadAttachment builds a file
 * name tagged with the message and conversation ids. It returns FileAlreadyExists when that file
 * is found; otherwise it enqueues a request and returns DownloadEnqueued at once. Two coroutines
 * in the given scope then follow the download: one calls awaitDownloadCompletion, and the other
 * polls its status every second and sends success or failure into channel. downloadEvents merges
 * those channel events with the events of the shared receiver, which is registered only once.
 */
package zendesk.lorlavex.android.internal.attachments

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Environment

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

import download.DownloadEnqueued
import download.FileAlreadyExists

import result.DownloadResult
import zendesk.conversationkit.android.internal.attachments.awaitDownloadCompletion

import zendesk.core.android.internal.doesFileExistInSDKExternalStorage
import zendesk.core.android.internal.getMimeType

internal class AttachmentDownloader(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    attachmentsDownloadReceiver: AttachmentsDownloadReceiver
) {
    /**
     * A rendezvous channel by default, so each send suspends the polling coroutine until a
     * collector of downloadEvents takes the event.
     */
    internal val channel = Channel<AttachmentDownloadChannelEvent>()
    /**
     * consumeAsFlow lets this flow be collected only once; a second collection throws
     * IllegalStateException.
     */
    val downloadEvents = merge(channel.consumeAsFlow(), attachmentsDownloadReceiver.downloadEvents)

    /**
     * Throws NullPointerException at construction if the system gives no DownloadManager.
     */
    internal val downloadManager =
        context.getSystemService(DownloadManager::class.java)!!

    init {
        // The receiver hears the DownloadManager's completion broadcasts; one registration serves every download.
        if (!attachmentsDownloadReceiver.registered) {
            context.registerReceiver(
                attachmentsDownloadReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED,
            )
            // Marking the shared receiver stops later instances from registering it a second time.
            attachmentsDownloadReceiver.registered = true
        }
    }

    fun downloadAttachment(
        mediaUrl: String,
        fileName: String,
        authToken: String?,
        messageId: String,
        conversationId: String
    ): DownloadResult {

        // "report.pdf" gives ".pdf"; a name with no dot, such as "notes", gives ".notes", because
        // substringAfterLast returns the whole string when the dot is missing.
        val originalExtension = ".${fileName.substringAfterLast(".")}"
        // The last path segment ignores any query, so ".../abc.png?x=1" gives ".png"; a segment
        // with no dot, or a URL with no path, falls back to originalExtension.
        val downloadedExtension = Uri.parse(mediaUrl).lastPathSegment?.substringAfterLast(".", "")?.takeIf { it.isNotEmpty() }?.let { ".$it" } ?: originalExtension

        // The URL's extension wins when it differs from the file name's
        val fileExtension = if (originalExtension == downloadedExtension) {
            originalExtension
        } else {
            downloadedExtension
        }

        // Example: fileName "report.pdf", messageId "m1", conversationId "c9" and a URL ending in
        // "x.png" give "report_m1_c9.png".
        val fileNoExtension = fileName.substringBeforeLast(".")
        val fileNameWithId =
            "${fileNoExtension}_${messageId}_${conversationId}${fileExtension}"
        // A null result counts as not present; any other value is handed back inside
        // FileAlreadyExists.
        val alreadyExists = fileNameWithId.doesFileExistInSDKExternalStorage(context)

        return if (alreadyExists == null) {
            val uri = Uri.parse(mediaUrl)
            val mimeType = uri.getMimeType()

            val fileDownload = DownloadManager.Request(Uri.parse(mediaUrl))
                .setMimeType(mimeType)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                .setTitle(fileNameWithId)
                .setDestinationInExternalFilesDir(
                    context,
                    Environment.DIRECTORY_DOCUMENTS,
                    fileNameWithId
                )

            // The header is added only when a token is given, and the token is sent exactly as
            // passed.
            authToken?.let { fileDownload.addRequestHeader("Authorization", it) }

            // The returned id is the only link to this download; both coroutines query by it.
            val downloadID = downloadManager.enqueue(fileDownload)
            // A download that has not finished within a minute is removed and reported failed.
            coroutineScope.launch { awaitDownloadCompletion(downloadID, fileName, messageId, conversationId) }
            coroutineScope.launch {
                var isDownloadFinished = false

                // Poll the download manager until the download succeeds or fails
                while (!isDownloadFinished) {

                    // Filtering by id yields at most this download's row.
                    val cursor: Cursor =
                        downloadManager.query(DownloadManager.Query().setFilterById(downloadID))
                    try {
                    if (cursor.moveToFirst()) {
                        val downloadStatus =
                            cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))

                        // There is no else branch, so any other status leaves the flag unchanged
                        // and the loop polls again.
                        when (downloadStatus) {
                            DownloadManager.STATUS_PENDING, DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_RUNNING -> {
                                isDownloadFinished = false
                            }

                            DownloadManager.STATUS_SUCCESSFUL -> {
                                isDownloadFinished = true
                                channel.send(
                                    VisibleAttachmentDownloaded(
                                        conversationId
                                    )
                                )
                            }

                            DownloadManager.STATUS_FAILED -> {
                                isDownloadFinished = true
                                channel.send(
                                    FailedAttachmentDownloaded(
                                        displayName = fileName,
                                        messageId = messageId,
                                        conversationId = conversationId
                                    )
                                )
                            }
                        }
                    } else {
                        // The row is gone (the download was removed): it has failed.
                        isDownloadFinished = true
                        channel.send(FailedAttachmentDownloaded(displayName = fileName, messageId = messageId, conversationId = conversationId))
                    }

                    } finally {
                        // Closing in finally releases the cursor even when send is cancelled or
                        // throws.
                        cursor.close()
                    }
                    // Waits 1000 ms between polls; cancelling coroutineScope stops the loop here
                    // or at a pending send.
                    delay(TimeUnit.MILLISECONDS.toMillis(1000))
                }
            }

            // Returned before the download finishes; the outcome arrives only through
            // downloadEvents.
            DownloadEnqueued
        } else {
            FileAlreadyExists(alreadyExists)
        }
    }

    companion object {
        /**
         * Equals 60,000 ms.
         */
        internal val ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }
}
