// Stand-in for Glide's cache key (Glide is not in the build): writes itself into a digest.
package cachekey

import java.security.MessageDigest

interface CacheKey {
    fun updateDiskCacheKey(messageDigest: MessageDigest)
}
