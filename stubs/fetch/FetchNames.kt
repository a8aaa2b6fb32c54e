// Stand-ins for Glide's shrunk content-resolver data fetcher.
package fetch

import android.content.ContentResolver
import android.net.Uri

interface FetchResult

class ContentResolverFetch(val resolver: ContentResolver, val uri: Uri?, val kind: Int) : FetchResult
