// Stand-in for media3's shrunk loadable parser (a = parse the stream read from a URI).
package parsing

import android.net.Uri
import java.io.InputStream

interface UriStreamParser {
    fun a(uri: Uri, stream: InputStream): Any
}
