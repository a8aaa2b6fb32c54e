// Stand-in for app measurement's database store under its shrunk name (MultiTask kind 6): the
// upload_queue database (J0), the batch read back from a row (v0), delete (Y) and retry count (d0).
package com.google.android.gms.measurement.internal

import android.database.sqlite.SQLiteDatabase

class k_2(@JvmField val b: Any?, private val database: SQLiteDatabase) {
    fun R() {}
    fun S() {}
    fun J0(): SQLiteDatabase = database
    fun v0(appId: String, rowId: Long, batch: ByteArray?, uri: String?, headers: String?, type: Int, retries: Int, created: Long, associated: Long, lastUpload: Long): x3_2 = x3_2(uri ?: "")
    fun Y(rowId: Long?) {}
    fun d0(rowId: Long?) {}
}
