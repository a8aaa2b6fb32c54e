/*
 * Handles DownloadManager completion broadcasts by looking up the download by id and turning it
 * into a success or failure event. The download title carries the name, message id and
 * conversation id joined by underscores. onReceive splits the title, and sanitizeFileName removes
 * the ids. Events are sent from coroutines launched in the supplied scope onto a rendezvous
 * channel and exposed as downloadEvents.
 */
package zendesk.conversationkit.android.internal.attachments

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import attachment.DownloadFailed
import attachment.DownloadSucceeded
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import zendesk.conversationkit.android.internal.AttachmentDownloadResult
import zendesk.core.android.internal.doesFileExistInSDKExternalStorage

class AttachmentsDownloadReceiver(
    val coroutineScope: CoroutineScope,
) : BroadcastReceiver() {
    /**
     * A Channel created with no capacity is a rendezvous channel. Each send suspends in its
     * launched coroutine until a collector takes the event, so onReceive does not wait.
     */
    private val downloadChannel = Channel<AttachmentDownloadResult>()

    /**
     * receiveAsFlow gives each event to only one collector, so several collectors would split the
     * events between them.
     */
    val downloadEvents = downloadChannel.receiveAsFlow()

    /**
     * Assigned at the start of every onReceive before use.
     */
    private lateinit var downloadManager: DownloadManager

    var registered = false

    // Turns a title of the form "name_messageId_conversationId.ext" back into "name.ext".
    private fun sanitizeFileName(fileName: String): String {
        // Example: "photo_m1_c2.jpg" gives name "photo" and extension ".jpg", so the result is
        // "photo.jpg". A title with no dot gets no extension.
        val name: String = fileName.substringBeforeLast("_").substringBeforeLast("_")

        val extension: String = if ("." in fileName) ".${fileName.substringAfterLast(".")}" else ""
        return "$name$extension"
    }

    @Suppress("LongMethod")
    override fun onReceive(
        context: Context,
        intent: Intent?,
    ) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // The service is fetched again on each broadcast, and the !! throws if it is unavailable.
        downloadManager = context.getSystemService(DownloadManager::class.java)!!

        if (intent != null) {
            // -1 is the default when the broadcast carries no download id.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            val query =
                DownloadManager.Query().setFilterById(downloadId)

            downloadManager.query(query).use { cursor ->
                if (cursor.moveToFirst()) {
                    val statusColumnIndex: Int = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)

                    val downloadStatus: Int = cursor.getInt(statusColumnIndex)
                    val fileNameColumnIndex: Int = cursor.getColumnIndex(DownloadManager.COLUMN_TITLE)
                    val fileName: String = cursor.getString(fileNameColumnIndex)
                    cursor.close()

                    // Example: "photo_m1_c2.jpg" gives "m1", the part between the last two
                    // underscores.
                    val messageId =
                        fileName
                            .substringBeforeLast("_")
                            .substringAfterLast("_")
                    // For the same title this gives "c2", the part after the last underscore with
                    // the extension dropped.
                    val conversationId =
                        fileName
                            .substringAfterLast("_")
                            .substringBeforeLast(".")

                    // On success an event is sent only if doesFileExistInSDKExternalStorage
                    // returns a file. A null result sends nothing at all.
                    if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
                        fileName
                            .doesFileExistInSDKExternalStorage(context)
                            ?.let { file ->
                                coroutineScope.launch {
                                    downloadChannel.send(
                                        AttachmentDownloadResult(
                                            DownloadSucceeded(
                                                file = file,
                                                fileName = sanitizeFileName(fileName),
                                                messageId = messageId,
                                                conversationId = conversationId,
                                            ),
                                        ),
                                    )
                                }
                            }
                    } else {
                        // Any status other than STATUS_SUCCESSFUL produces DownloadFailed, with
                        // the same sanitized name and ids.
                        coroutineScope.launch {
                            downloadChannel.send(
                                AttachmentDownloadResult(
                                    DownloadFailed(
                                        fileName = sanitizeFileName(fileName),
                                        conversationId = conversationId,
                                        messageId = messageId,
                                    ),
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}
