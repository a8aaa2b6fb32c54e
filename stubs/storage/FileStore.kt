// Stand-in for Crashlytics' shrunk file store (its files folder).
package storage

open class FileStore(@JvmField val filesDir: Any?)
