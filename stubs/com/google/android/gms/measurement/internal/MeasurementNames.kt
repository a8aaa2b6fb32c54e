// Stand-ins for Google Analytics for Firebase (app measurement) internals under their shrunk
// names, as MultiTask's measurement kinds (2 to 10) use them: the service, its logger levels,
// stores and parcels. Nothing in the app starts measurement, so they only carry what is read.
package com.google.android.gms.measurement.internal

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.RemoteException
import java.util.concurrent.atomic.AtomicReference

/** One log level of the measurement logger. */
class LogLevel {
    fun a(message: String) {}
    fun b(value: Any?, message: String) {}
    fun c(message: String, first: Any?, second: Any?) {}
    fun d(message: String, first: Any?, second: Any?, third: Any?) {}
}

/** The logger: g error, j warn, l/m/o info levels. */
class p0_2 {
    @JvmField val g = LogLevel()
    @JvmField val j = LogLevel()
    @JvmField val l = LogLevel()
    @JvmField val m = LogLevel()
    @JvmField val o = LogLevel()
}

/** Measurement's app metadata parcel: a app id, b app name. */
class zzr(@JvmField val a: String?, @JvmField val b: String?)

/** User property parcel: b name, e() value. */
class zzpk(@JvmField val b: String, @JvmField val value: Any?) {
    fun e(): Any? = value
}

/** Conditional user property parcel: c the property. */
class zzah(@JvmField val c: zzpk)

/** Event params parcel: a the bundle. */
class zzbe(@JvmField val a: Bundle) {
    fun B0(): Bundle = Bundle(a)
}

/** Event parcel: a name, b params, c origin, d time. */
class zzbg(@JvmField val a: String, @JvmField val b: zzbe?, @JvmField val c: String?, @JvmField val d: Long)

/** Batch upload status parcel: a row id, b result code, c signal row id. */
class zzaf(@JvmField val a: Long, @JvmField val b: Int, @JvmField val c: Long)

enum class zzlq { SUCCESS, BACKOFF; fun zza(): Int = ordinal }

enum class zzlr { GOOGLE_SIGNAL, GOOGLE_SIGNAL_PENDING; fun zza(): Int = ordinal }

enum class zzjj { ANALYTICS_STORAGE }

/** A queued upload batch: c its destination. */
class x3_2(@JvmField val c: String)

/** The measurement database store. */
class k_2(@JvmField val b: Any?, private val database: SQLiteDatabase) {
    fun R() {}
    fun S() {}
    fun J0(): SQLiteDatabase = database
    fun v0(appId: String, rowId: Long, batch: ByteArray?, uri: String?, headers: String?, type: Int, retries: Int, created: Long, associated: Long, lastUpload: Long): x3_2 = x3_2(uri ?: "")
    fun Y(rowId: Long?) {}
    fun d0(rowId: Long?) {}
}

/** The event-name lookup cache of the config: c by app id. */
class NameCache {
    private val values = HashMap<String, Any?>()
    fun c(key: String): Any? = values[key]
}

class f1_2 {
    @JvmField val k = NameCache()
}

/** The parameter utilities. */
class t0_2 {
    companion object {
        @JvmStatic fun I0(bundle: Bundle, all: Boolean): HashMap<String, Any?> = HashMap<String, Any?>().apply { bundle.keySet().forEach { put(it, bundle.get(it)) } }
        @JvmStatic fun V(event: com.google.android.gms.internal.measurement.b_2): zzbg = zzbg(event.a, zzbe(Bundle()), "app", event.d)
    }
}

/** Event name mapping tables. */
class v1_2 {
    companion object {
        @JvmField val a = arrayOf<String>()
        @JvmField val c = arrayOf<String>()
        @JvmStatic fun g(name: String, from: Array<String>, to: Array<String>): String? = from.indexOf(name).takeIf { it >= 0 }?.let { to[it] }
    }
}

/** The worker-thread check. */
class WorkerCheck {
    fun R() {}
}

/** Backoff of one sGTM destination: b retries, c next retry time, a() computes it. */
class v3_2(service: w3_2) {
    @JvmField var b = 0
    @JvmField var c = 0L
    fun a(): Long = System.currentTimeMillis() + (1L shl b) * 1000L
}

/** The measurement service. */
class w3_2(@JvmField val a: f1_2, @JvmField val g: t0_2, @JvmField val c: k_2) {
    @JvmField val I = HashMap<String, v3_2>()
    private val logger = p0_2()
    fun A() {}
    fun g(): p0_2 = logger
    fun n(): WorkerCheck = WorkerCheck()
    fun k0() {}
    fun r(appId: String) {}
    fun e(event: zzbg, app: zzr) {}
    fun c(event: zzbg, appId: String) {}
    fun X(property: zzah, app: zzr) {}
    fun Y(property: zzah, app: zzr) {}
    fun U(property: zzpk, app: zzr) {}
    fun V(name: String, app: zzr) {}

    companion object {
        @JvmStatic fun S(value: Any?) {}
    }
}

class r1_2(@JvmField val k: w3_2)

/** Consent settings: i whether a consent type is granted. */
class Consent {
    fun i(type: zzjj): Boolean = false
}

/** A stored string preference: m sets it. */
class StoredString {
    @JvmField var value: String? = null
    fun m(value: String?) { this.value = value }
}

class z0_2 {
    @JvmField val h = StoredString()
    fun Y(): Consent = Consent()
}

class l2_2 {
    @JvmField val h = AtomicReference<String?>()
}

class a4_2 {
    fun A0(instanceId: String?, receiver: com.google.android.gms.internal.measurement.k0_2) {}
}

/** The measurement runtime: f logger, e settings, m properties, i utilities. */
class l1(@JvmField val f: p0_2, @JvmField val e: z0_2, @JvmField val m: l2_2, @JvmField val i: a4_2) {
    companion object {
        @JvmStatic fun h(logger: p0_2?) {}
        @JvmStatic fun e(component: Any?) {}
        @JvmStatic fun f(component: Any?) {}
    }
}

/** The measurement service client. */
interface c0_2 {
    @Throws(RemoteException::class)
    fun M(app: zzr): String?

    @Throws(RemoteException::class)
    fun z(app: zzr, status: zzaf)
}

/** The service connection: b runtime, e client. */
class e3_2(@JvmField val b: Any?) {
    @JvmField var e: c0_2? = null
    fun e0() {}
}

/** The job service host: c finishes the job. */
interface h3_2 {
    fun c(params: android.app.job.JobParameters)
}

/** The job handler: b its service. */
class f_2(@JvmField val b: Any?)
