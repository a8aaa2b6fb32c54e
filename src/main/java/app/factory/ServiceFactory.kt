/*
 * Gathers several unrelated callbacks behind one class: an OkHttp Dns that prefers HTTPDNS answers
 * and falls back to the system resolver, a Dagger provider, Compose typeface creation, a Glide
 * metadata data source, a measurement flag reader and a MediaCodec adapter factory. Only zza reads
 * kind, and the companion holds one preset instance for each flag kind from 22 to 29. To open a
 * codec, createCodec runs first, then the codec is configured and started, and it is released if
 * either of those steps throws.
 */
package app.factory

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Looper
import android.os.Trace
import android.support.v4.media.d_2
import android.util.Log
import android.view.Surface
import androidx.compose.ui.text.font.a0_2
import androidx.compose.ui.text.font.p_2
import androidx.compose.ui.text.font.s_2
import androidx.compose.ui.text.font.u_2
import app.extras.ExtrasKey
import app.init.CodecAdapter
import app.init.CodecAdapterFactory
import app.init.CodecInfo
import service.ProvidedService
import com.alibaba.sdk.android.httpdns.HTTPDNSResult
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.RequestIpType
import com.bumptech.glide.load.resource.bitmap.z
import com.google.android.gms.internal.measurement.m7
import com.google.android.gms.internal.measurement.o6_2
import com.google.android.gms.internal.measurement.o7
import com.google.android.gms.internal.measurement.q6_2
import com.google.android.gms.internal.measurement.t8_2
import com.google.android.gms.internal.measurement.u6_2
import com.google.android.gms.internal.measurement.v8_2
import com.google.android.gms.internal.measurement.w6
import com.google.android.gms.measurement.internal.r_2
import com.google.common.reflect.y
import dagger.internal.Factory
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.ByteBuffer
import okhttp3.Dns
import text.LegacySpan

/**
 * kind is fixed at construction. Values 22 through 28 each pick their own branch in zza, and 29 or
 * any other value falls to its last branch.
 */
open class ServiceFactory(@JvmField val kind: Int) : Dns, Factory<Any>, z, a0_2, ExtrasKey, CodecAdapterFactory, r_2 {
    companion object {
        @JvmField
        val booleanFlagA = ServiceFactory(kind = 22)
        @JvmField
        val booleanFlagB = ServiceFactory(kind = 23)
        @JvmField
        val booleanFlagC = ServiceFactory(kind = 24)
        @JvmField
        val stringFlagA = ServiceFactory(kind = 25)
        @JvmField
        val intFlagA = ServiceFactory(kind = 26)
        @JvmField
        val intFlagB = ServiceFactory(kind = 27)
        @JvmField
        val stringFlagB = ServiceFactory(kind = 28)
        @JvmField
        val longFlagA = ServiceFactory(kind = 29)
        @JvmField
        var sharedInstance: ServiceFactory? = null
        @JvmStatic
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
        @JvmStatic
        fun createTypeface(typefaceName: String?, weight: s_2, italic: Int): Typeface {
            // A null or empty name with p_2.a(italic, 0) true and weight equal to s_2.d returns
            // Typeface.DEFAULT directly, without creating a new typeface.
            if (typefaceName == null || typefaceName.isEmpty()) {
                if (p_2.a(italic, 0) && weight == s_2.d) {
                    return Typeface.DEFAULT
                }
            }
            // Only null maps straight to DEFAULT, so an empty name still goes through
            // Typeface.create with style 0. The base is then re-created with weight.a as the
            // weight and p_2.a(italic, 1) as the boolean argument.
            val base: Typeface? = (if (typefaceName == null) Typeface.DEFAULT else Typeface.create(typefaceName, 0))
            return Typeface.create(base, weight.a, p_2.a(italic, 1))
        }
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(codecParameters: com.google.crypto.tink.internal.r_2): MediaCodec {
            // codecParameters.b must be a CodecInfo, or the cast throws ClassCastException before
            // any codec exists.
            val name: String = (codecParameters.b as CodecInfo).name
            // The trace section is named after the codec, so each creation shows up under its own
            // name.
            Trace.beginSection("createCodec:".plus(name))
            val codec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return codec
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        // Queries HTTPDNS without blocking and with automatic IP type selection.
        val result: HTTPDNSResult = HttpDns.getService("YOUR_HTTPDNS_ACCOUNT_ID").getHttpDnsResultForHostSyncNonBlocking(hostname, RequestIpType.auto)
        val addresses: MutableList<InetAddress> = mutableListOf<InetAddress>()
        try {
            // Null arrays count as empty, and IPv4 addresses are added before IPv6. One unparsable
            // entry ends both loops, but the addresses gathered before it are kept.
            for (ipStr in result.ips ?: emptyArray()) {
                val address = InetAddress.getByName(ipStr)
                addresses.add(address)
            }
            for (ipStr in result.ipv6s ?: emptyArray()) {
                val address = InetAddress.getByName(ipStr)
                addresses.add(address)
            }
        } catch (e: UnknownHostException) {
            Log.w("OkHttpDns", "UnknownHostException for $hostname", e)
        }

        // An empty list falls back to the system resolver. For example, a result whose ips and
        // ipv6s are both null ends in Dns.SYSTEM.lookup(hostname).
        return if (addresses.isNotEmpty()) addresses else Dns.SYSTEM.lookup(hostname)
    }

    /**
     * Every call builds a new ProvidedService.
     */
    override fun get(): Any = ProvidedService()

    override fun c(typefaceRequest: u_2, weight: s_2, italic: Int): Typeface = createTypeface(typefaceRequest.f, weight, italic)

    /**
     * Passing null makes Typeface.DEFAULT the base, or returns DEFAULT itself for weight s_2.d
     * with p_2.a(italic, 0) true.
     */
    override fun d(weight: s_2, italic: Int): Typeface = createTypeface(null, weight, italic)

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageSignatures(packageManager: PackageManager, packageName: String?): Array<Signature>? {
        // An unknown package raises NameNotFoundException to the caller.
        return packageManager.getPackageInfo(packageName!!, PackageManager.GET_SIGNATURES).signatures
    }

    override fun g(retriever: MediaMetadataRetriever, byteBuffer: Any?) {
        // Any argument that is not a ByteBuffer or null fails this cast.
        val buffer: ByteBuffer? = byteBuffer as ByteBuffer?
        return retriever.setDataSource(com.bumptech.glide.load.resource.bitmap.y(buffer))
    }

    // Each kind reads one measurement flag.
    override fun zza(): Any? {
        // Kinds 22 to 24 return a Boolean, 25 and 28 a String, 26 and 27 a Long narrowed to Int,
        // and 29 or any other kind a Long. Each result is cast, so a value of another type throws
        // ClassCastException.
        when (kind) {
            22 -> {
                u6_2.b.a.get()
                return w6.b.b() as Boolean
            }
            23 -> {
                m7.b.a.get()
                return o7.a.b() as Boolean
            }
            24 -> {
                // Reading the list initializes the class that holds it.
                com.google.android.gms.measurement.internal.z.a
                t8_2.b.a.get()
                return v8_2.a.b() as Boolean
            }
            25 -> {
                com.google.android.gms.measurement.internal.z.a
                o6_2.b.get()
                return q6_2.e.b() as String?
            }
            26 -> {
                com.google.android.gms.measurement.internal.z.a
                o6_2.b.get()
                // toInt keeps only the low 32 bits, so a large value wraps; for example,
                // 4294967297 becomes 1.
                return (q6_2.o0.b() as Long).toInt()
            }
            27 -> {
                com.google.android.gms.measurement.internal.z.a
                o6_2.b.get()
                return (q6_2.r.b() as Long).toInt()
            }
            28 -> {
                com.google.android.gms.measurement.internal.z.a
                o6_2.b.get()
                return q6_2.M.b() as String?
            }
            else -> {
                com.google.android.gms.measurement.internal.z.a
                o6_2.b.get()
                return q6_2.A.b() as Long
            }
        }
    }

    @Throws(IOException::class)
    override fun openCodec(codecParameters: com.google.crypto.tink.internal.r_2): CodecAdapter {
        var codec: MediaCodec
        // Creation sits outside the try, so a failure there propagates with no codec to release.
        codec = createCodec(codecParameters)
        try {
            Trace.beginSection("configureCodec")
            val outputSurface: Surface? = codecParameters.e as Surface?
            var createFlags = 0
            // The nonzero flag is used only when there is no output surface, the codec reports
            // detachedSurfaceSupported and the device runs API 35 or newer; otherwise configure
            // gets 0.
            if (outputSurface == null && (codecParameters.b as CodecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) {
                createFlags = 8
            }
            // c, e and f are cast to MediaFormat, Surface and MediaCrypto, and a null format or
            // crypto is passed on unchanged.
            codec.configure(codecParameters.c as MediaFormat?, outputSurface, codecParameters.f as MediaCrypto?, createFlags)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return d_2(codec, codecParameters.g as y?)
        } catch (e: IOException) {
            // A failure in configure or start releases the codec before the same exception is
            // rethrown.
            codec.release()
            throw e
        } catch (e: RuntimeException) {
            codec.release()
            throw e
        }
    }

    /**
     * Null is not a LegacySpan, so it gives false.
     */
    fun isLegacySpan(englishString: CharSequence?): Boolean = (englishString is LegacySpan)
}
