package core

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.storage.KeyValueDbHelper

/** The aldabex SDK's user id store: kept in memory and in the ftr_key_value table. */
object PreferenceStore {
    var cachedUserId: String? = null
    lateinit var keyValueDatabase: KeyValueDatabase

    @Synchronized
    fun initialize(context: Context) {
        if (!this::keyValueDatabase.isInitialized) {
            keyValueDatabase = KeyValueDatabase(KeyValueDbHelper(context.applicationContext, "ftr_key_value.db", null, 1))
        }
    }

    /** C reads and D writes the stored user id. */
    class KeyValueDatabase(private val helper: KeyValueDbHelper) {
        fun C(): String? = helper.readableDatabase.rawQuery(
            "SELECT _value FROM ftr_key_value WHERE _key = ?", arrayOf(USER_ID_KEY)
        ).use { if (it.moveToFirst()) it.getString(0) else null }

        fun D(userId: String) {
            val values = ContentValues()
            values.put("_key", USER_ID_KEY)
            values.put("_value", userId)
            helper.writableDatabase.insertWithOnConflict("ftr_key_value", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    private const val USER_ID_KEY = "user_id"
}
