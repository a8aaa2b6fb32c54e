/*
 * Routes many unrelated interface callbacks through one object that holds a single delegate and
 * casts it to whatever type the called method needs. Constructors set the integer kind and fill
 * the delegate. After that, each method assumes the delegate has the matching type and throws
 * ClassCastException otherwise. Only get() and toString() branch on kind, so the other methods
 * rely on the adapter having been built with the right delegate. Retrofit results resume a
 * suspended coroutine continuation, Json handles serialization both ways, and raw writes go to a
 * Parcel.
 */
package app.bridge

import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import android.view.accessibility.AccessibilityNodeInfo
import dagger.internal.Factory
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.ResponseBody
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import zendesk.classic.messaging.ui.d0_2
import zendesk.core.android.internal.di.CoroutineDispatchersModule_MainDispatcherFactory
import java.io.Serializable
import java.security.NoSuchAlgorithmException
import java.util.Optional
import javax.crypto.NoSuchPaddingException

/**
 * Multipurpose adapter: [kind] selects the behaviour and [delegate] holds the wrapped object.
 */
class DelegatingAdapter : r7.h, Callback<Any?>, Converter<ResponseBody, Any?>, se.i_2, dp.a_2, qa.b_2,
    Factory<Any?>, zh.c_2 {

    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null

    /**
     * Kind 8 stores a fresh uc.m_2(). Any other kind stores a new kind-8 adapter, so construction
     * recurses only one level.
     */
    constructor(kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            8 -> uc.m_2()
            else -> DelegatingAdapter(8)
        }
    }

    /**
     * The boolean only selects this overload and leaves delegate null, so every delegate-reading
     * method fails until delegate is assigned.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * State is stored before source.x receives the wrapper of this, so delegate is already set
     * when source gets it.
     */
    constructor(source: mn.e_2, state: android.support.v4.media.d_2) {
        kind = 15
        delegate = state
        source.x(ye.b_2(this))
    }

    constructor(json: Json) {
        kind = 9
        delegate = json
    }

    fun writeByte(b: Byte) {
        (delegate as Parcel).writeByte(b)
    }

    fun writeFloat(f: Float) {
        (delegate as Parcel).writeFloat(f)
    }

    // Writes the unit type as a byte code, followed by the value when the type is set.
    fun writeTextUnit(packed: Long) {
        val type = w0.n_2.b(packed)
        var code = 0
        // Code stays 0 when the type equals none of the three compared values. Only a type equal
        // to 0L skips the float below, so such a value writes code 0 followed by a float.
        if (!w0.o_2.a(type, 0L)) {
            if (w0.o_2.a(type, 4294967296L)) {
                code = 1
            } else if (w0.o_2.a(type, 8589934592L)) {
                code = 2
            }
        }
        writeByte(code.toByte())
        if (!w0.o_2.a(w0.n_2.b(packed), 0L)) {
            writeFloat(w0.n_2.c(packed))
        }
    }

    /**
     * A null conversion result becomes Optional.empty() rather than null.
     */
    override fun convert(value: ResponseBody): Any? {
        @Suppress("UNCHECKED_CAST")
        return Optional.ofNullable((delegate as Converter<ResponseBody, Any?>).convert(value))
    }

    override fun d(serializable: Serializable?) {
        (delegate as io.flutter.plugin.common.MethodChannel.Result).success(serializable)
    }

    /**
     * Exceptions from the cast, the serializer lookup or the decoding are caught, so this returns
     * null instead of throwing.
     */
    override fun deserialize(source: String, type: Class<*>): Any? {
        var result: Any? = null
        try {
            val json = delegate as Json
            result = json.decodeFromString(json.serializersModule.serializer(type), source)
        } catch (e: Exception) {
        }
        return result
    }

    override fun e(s: String?, map: HashMap<*, *>?) {
        (delegate as io.flutter.plugin.common.MethodChannel.Result).error("sqlite_error", s, map)
    }

    override fun get(): Any? {
        // Only kinds 11 and 16 are matched by value. Every other kind reads delegate as ao.e_2 and
        // builds d0_2 from its Resources.
        return when (kind) {
            11 -> {
                val context = (delegate as dagger.internal.Factory<*>).get() as Context
                va.j_2(context, "com.google.android.datatransport.events", va.j_2.d)
            }

            16 -> {
                val dispatcher = (delegate as CoroutineDispatchersModule_MainDispatcherFactory).get()
                zendesk.android.events.internal.a_2(dispatcher)
            }

            else -> {
                val resources = (delegate as ao.e_2).get() as Resources
                d0_2(resources)
            }
        }
    }

    fun enableAlgorithmicDarkening() {
        (delegate as WebSettingsBoundaryInterface).setAlgorithmicDarkeningAllowed(true)
    }

    fun enableForceDark() {
        (delegate as WebSettingsBoundaryInterface).setForceDark(2)
    }

    /**
     * The suspended caller resumes with the thrown error, so it surfaces as an exception where the
     * caller suspended.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        @Suppress("UNCHECKED_CAST")
        (delegate as CancellableContinuation<Any?>).resumeWith(Result.failure(t))
    }

    fun setPaymentRequestEnabled(z: Boolean) {
        (delegate as WebSettingsBoundaryInterface).setPaymentRequestEnabled(z)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // Success comes from the raw HTTP status. A 2xx response with a null body still resumes
        // with failure, while any non-2xx response resumes with HttpException.
        val successful = response.raw().isSuccessful
        @Suppress("UNCHECKED_CAST")
        val continuation = delegate as CancellableContinuation<Any?>
        if (successful) {
            val body = response.body()
            if (body == null) {
                // The !! requires an Invocation tag on the request. Without it, this throws
                // NullPointerException and the continuation is never resumed here.
                val invocation = call.request().tag(Invocation::class.java)!!
                val e = KotlinNullPointerException(
                    "Response from " + invocation.service().name + "." +
                        invocation.method().name + " was null but response body type was declared as non-null"
                )
                continuation.resumeWith(Result.failure(e))
            } else {
                continuation.resumeWith(Result.success(body))
            }
        } else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun p(s: String): Any? {
        return (delegate as se.k_2).d(s, null)
    }

    /**
     * The serializer is found at runtime from the Class, and lookup or encoding errors propagate
     * to the caller, unlike in deserialize.
     */
    override fun serialize(o: Any?, type: Class<*>): String {
        val json = delegate as Json
        @Suppress("UNCHECKED_CAST")
        return json.encodeToString(json.serializersModule.serializer(type) as KSerializer<Any?>, o)
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 1 must hold an r7.f_2, or toString throws during the cast.
            1 -> super.toString() + "{fragment=" + (delegate as r7.f_2) + "}"
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): DelegatingAdapter {
            // Stores the platform CollectionInfo as kind 5, with hierarchical fixed to false.
            return DelegatingAdapter(
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode),
                5
            )
        }
    }
}
