// Stand-ins for Glide's disk-cache helpers (Glide is not in the build).
package diskcache

import java.security.MessageDigest
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class DigestContainer(@JvmField val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256"))

class WriteLock {
    @JvmField val lock: Lock = ReentrantLock()
    @JvmField var interestedThreads = 0
}
