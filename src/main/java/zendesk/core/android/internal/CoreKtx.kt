package zendesk.core.android.internal

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import java.io.File
import java.util.Date

/** Marks the SDK's internal API: not for the host app. */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class InternalZendeskApi

/** Seconds since the epoch. */
fun toUnixTimeStamp(date: Date): Long = date.time / 1000

/** The file of this name in the app's external Documents folder (where the SDK saves attachments), if it is there. */
fun String.doesFileExistInSDKExternalStorage(context: Context): File? =
    File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), this).takeIf { it.exists() }

/** The MIME type of this URI's file extension, if known. */
fun Uri.getMimeType(): String? =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(toString()))
