// Stand-ins for a module loader's shrunk version policy and version source (MediaUtils.selectModule).
package modules

import android.content.Context
import androidx.media3.container.j_2

interface VersionSource {
    fun getLocalVersion(context: Context, moduleId: String): Int

    fun getRemoteVersion(context: Context, moduleId: String, forceStaging: Boolean): Int
}

interface VersionPolicy {
    fun selectModule(context: Context, custom: String, fileIoSystem: VersionSource): j_2
}
