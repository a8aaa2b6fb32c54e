package download

import java.io.File
import result.DownloadResult

/** The download was handed to the DownloadManager. */
object DownloadEnqueued : DownloadResult()

/** The file was downloaded before; nothing was enqueued. */
data class FileAlreadyExists(val file: File) : DownloadResult()
