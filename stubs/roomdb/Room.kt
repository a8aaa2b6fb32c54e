// Stand-ins for Room's database and pooled query (Room is not served).
package roomdb

import android.database.Cursor
import android.os.Looper

abstract class Database {
    fun assertNotMainThread() {
        check(Looper.myLooper() != Looper.getMainLooper()) { "Cannot access database on the main thread" }
    }
    abstract fun query(query: SqliteQuery): Cursor
}

class SqliteQuery(val argCount: Int, val sql: String) {
    val args = arrayOfNulls<String>(argCount + 1)
    fun bindNull(index: Int) { args[index] = null }
    fun bindString(index: Int, value: String) { args[index] = value }
    fun release() {}

    companion object {
        @JvmStatic fun acquire(argCount: Int, sql: String) = SqliteQuery(argCount, sql)
    }
}
