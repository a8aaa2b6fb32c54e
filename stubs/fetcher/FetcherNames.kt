// Stand-ins for Glide's shrunk data fetchers (not the served names): an asset-path fetcher and a
// content-URI fetcher; [kind] picks the data they open (stream or file descriptor).
package fetcher

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri

interface Fetcher

class AssetFetcher(@JvmField val manager: AssetManager, @JvmField val path: String, @JvmField val kind: Int) : Fetcher

class ContentUriFetcher(@JvmField val resolver: ContentResolver, @JvmField val uri: Uri, @JvmField val kind: Int) : Fetcher
