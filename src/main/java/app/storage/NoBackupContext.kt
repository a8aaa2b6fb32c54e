package app.storage

import android.content.Context
import android.content.ContextWrapper
import java.io.File

// Places databases in the no-backup directory when one is available.
class NoBackupContext(context: Context) : ContextWrapper(context) {
    override fun getDatabasePath(name: String): File =
        baseContext.noBackupFilesDir?.let { dir ->
            if (!dir.exists()) dir.mkdirs()
            File(dir, name)
        } ?: super.getDatabasePath(name)
}
