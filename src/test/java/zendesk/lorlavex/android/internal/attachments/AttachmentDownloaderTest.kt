package zendesk.lorlavex.android.internal.attachments

import android.app.DownloadManager
import download.DownloadEnqueued
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Attachment downloads through the DownloadManager, with the completion receiver registered. */
@RunWith(RobolectricTestRunner::class)
class AttachmentDownloaderTest {
    @Test
    fun aDownloadWhoseRowDisappearsEndsAsFailed() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(Dispatchers.Default)
        val receiver = AttachmentsDownloadReceiver(scope)
        val downloader = AttachmentDownloader(context, scope, receiver)
        assertTrue(shadowOf(context).registeredReceivers.any { it.broadcastReceiver === receiver })

        val result = downloader.downloadAttachment("https://127.0.0.1/files/report.pdf", "report.pdf", "Bearer t", "m1", "c1")
        assertEquals(DownloadEnqueued, result)
        val manager = context.getSystemService(DownloadManager::class.java)!!
        val id = manager.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        assertEquals("report_m1_c1.pdf", shadowOf(shadowOf(manager).getRequest(id)).title)
        // A URL with a query and no extension in its last segment keeps the file name's.
        downloader.downloadAttachment("https://127.0.0.1/files/a1b2?v=1.5", "photo.jpg", null, "m2", "c1")
        assertEquals("photo_m2_c1.jpg", shadowOf(shadowOf(manager).getRequest(id + 1)).title)
        manager.remove(id)

        val event = withTimeout(5_000) { downloader.downloadEvents.first() }
        assertEquals(FailedAttachmentDownloaded("report.pdf", "m1", "c1"), event)
        scope.cancel()
    }
}
