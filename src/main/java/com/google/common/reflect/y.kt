/*
 * One class, y, serves many unrelated jobs. Each constructor stores an integer kind in a and fills
 * the untyped slots b, c and d with the objects that one job needs, and each method casts those
 * slots back to the types it expects. A method therefore only works on an instance built by the
 * matching constructor; on another kind the casts fail or the slots are null. The jobs include
 * building and using a Tink keyset, checking Tink key builders, Glide header parsing and
 * transcoding, Compose pager snapping, a measurement upload callback, picking a Media3 extractor,
 * caching a locale list and managing a loudness codec controller. The kind in a also selects the
 * behaviour of equals, hashCode, toString and clone.
 */
package com.google.common.reflect

import android.accounts.Account
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.os.Parcel
import android.os.ParcelFileDescriptor

import androidx.appcompat.app.v0_2
import androidx.collection.s0_2
import androidx.compose.runtime.k2_2
import androidx.compose.ui.text.font.e0_2
import androidx.compose.ui.text.font.f0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.g0_2
import androidx.media3.datasource.AssetDataSource
import androidx.media3.datasource.ContentDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.datasource.UdpDataSource
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import androidx.media3.exoplayer.source.t0_2

import app.di.m1_2
import app.di.MultiTask

import app.core.holder.l0_2

import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.datatransport.Priority
import com.google.android.gms.internal.auth.g2_2
import com.google.android.gms.measurement.internal.e3_2
import com.google.android.gms.measurement.internal.l1
import com.google.android.gms.measurement.internal.l2_2
import com.google.android.gms.measurement.internal.n2_2
import com.google.android.gms.measurement.internal.p0_2
import com.google.android.gms.measurement.internal.zzaf
import com.google.android.gms.measurement.internal.zzlq
import com.google.android.gms.measurement.internal.zzol
import com.google.android.gms.measurement.internal.zzr
import com.google.common.collect.ImmutableList
import com.google.common.collect.y4_2
import com.google.common.util.concurrent.h0_2
import com.google.crypto.tink.internal.TinkBugException
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.x_2
import com.google.firebase.encoders.EncodingException

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.FileInputStream
import java.io.IOException
import java.io.InterruptedIOException
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference

import kotlin.reflect.KProperty

import re.e2_2
import re.f2_2
import re.j1_2
import re.v1_2

class y : androidx.compose.foundation.gestures.snapping.e_2,
    androidx.compose.runtime.saveable.e_2,
    com.bumptech.glide.load.resource.bitmap.s_2,
    jb.i_2,
    n2_2,
    q7.a_2
{
    // Kind tag set by every constructor. equals, hashCode, toString and clone branch on it: 0 is a
    // type variable, 13 an event copy and 20 a keyset handle.
    @JvmField
    val a: Int

    // b, c and d are untyped slots whose meaning depends on the constructor. Each method casts
    // them to what it needs, so using a method on the wrong kind throws ClassCastException or
    // meets a null.
    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    // Sets only the kind and leaves b, c and d null, for the setter-style methods such as A and B
    // to fill before the build methods c, d, g or h check them.
    constructor(kind: Int, flag: Boolean) {
        this.a = kind
    }

    companion object {
        @JvmField
        var e: y? = null

        /**
         * Builds a kind-20 keyset handle. Each key entry becomes a serialization and is then
         * parsed. A key that fails to parse, or that has an unlisted status, is stored as null, so
         * the list stays index-aligned with the keyset's keys. s depends on that alignment when it
         * reads parsedKeys[i] for keyset.A(i).
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun o(keyset: f2_2): y {
            // Rejected before anything is allocated, so an empty keyset never yields a handle with
            // an empty slot list.
            if (keyset.B() <= 0) {
                throw GeneralSecurityException("empty keyset")
            }
            val keyCount = keyset.B()
            val parsedKeys = ArrayList<he.k_2?>(keyCount)
            for (key in keyset.C() as List<e2_2>) {
                val keyId = key.D()
                // RAW prefix keys get no ID requirement. Any other prefix uses the key's own ID,
                // so key 42 with a non-RAW prefix gets requirement 42.
                val idRequirement: Int? = if (key.E() == OutputPrefixType.RAW) null else keyId
                val serialization = try {
                    com.google.crypto.tink.internal.r_2.d(key.C().D(), key.C().E(), key.C().C(), key.E(), idRequirement)
                } catch (e: GeneralSecurityException) {
                    // Rethrown as the unchecked TinkBugException, so callers catching
                    // GeneralSecurityException do not see this failure.
                    throw TinkBugException("Creating a protokey serialization failed", e)
                }
                try {
                    val parsedKey: he.c_2 = com.google.crypto.tink.internal.l_2.b.a(serialization)
                    when (key.F()) {
                        // The "Unknown key status" exception thrown by the else branch is caught
                        // by the catch just below, so such keys also become null slots instead of
                        // failing the whole build.
                        KeyStatusType.ENABLED, KeyStatusType.DISABLED, KeyStatusType.DESTROYED -> parsedKeys.add(he.k_2(parsedKey))
                        else -> throw GeneralSecurityException("Unknown key status")
                    }
                } catch (e: GeneralSecurityException) {
                    // keys that cannot be parsed are kept as empty slots
                    parsedKeys.add(null)
                }
            }
            // The slot list is wrapped as unmodifiable before it is handed to the kind-20
            // constructor, so s reads the same alignment o produced.
            val unmodifiableKeys = Collections.unmodifiableList(parsedKeys)
            return y(keyset, unmodifiableKeys)
        }

        /**
         * Reads an encrypted keyset from the reader's stream, which must be a
         * ByteArrayInputStream, and decrypts it with the given AEAD. The decrypted keyset is
         * parsed and passed to o. The stream is closed even when parsing throws.
         */
        @JvmStatic
        @Throws(IOException::class, GeneralSecurityException::class)
        fun x(reader: he.g_2, keysetEncryptionAead: me.b_2): y {
            // Decryption uses empty associated data, so it only succeeds for keysets encrypted
            // with empty associated data too.
            val associatedData = ByteArray(0)
            val input = reader.b as ByteArrayInputStream
            val encryptedKeyset = try {
                j1_2.C(input, x_2.a())
            } finally {
                input.close()
            }
            // A zero-length encrypted payload is refused before any decryption is tried.
            if (encryptedKeyset.A().size() == 0) {
                throw GeneralSecurityException("empty keyset")
            }
            val keyset = try {
                val decrypted = f2_2.G(keysetEncryptionAead.b(encryptedKeyset.A().toByteArray(), associatedData), x_2.a())
                if (decrypted.B() <= 0) {
                    throw GeneralSecurityException("empty keyset")
                }
                decrypted
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("invalid keyset, corrupted key material")
            }
            return o(keyset)
        }
    }

    // Setter for the backend name that h later requires. Null is refused here with
    // NullPointerException rather than at build time.
    fun A(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        this.c = backendName
    }

    // Accepts only 16 or 32 bytes and stores the size in b. The message reports bits, so 24 gives
    // "Invalid key size 192".
    @Throws(InvalidAlgorithmParameterException::class)
    fun B(keySizeBytes: Int) {
        if (keySizeBytes != 16 && keySizeBytes != 32) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported", keySizeBytes * 8)
            )
        }
        this.b = keySizeBytes
    }

    // Property-delegate write: stores value through the storage object in b, under key c and class
    // d. It pairs with t for reads on a kind-18 instance.
    fun C(thisRef: Any, property: KProperty<*>, value: Any?) {
        val key = this.c as String
        val clazz = this.d as Class<*>
        (this.b as dp.b_2).a(value, clazz, key)
    }

    // Removes the value held in d from the list stored under key c in b. The list is written back
    // with l only when entries remain; an emptied list is not written back.
    fun D() {
        val providers = this.b as s0_2
        val key = this.c as String
        val list = providers.j(key) as MutableList<Any?>?
        list?.remove(this.d)
        if (list != null && !list.isEmpty()) {
            providers.l(key, list)
        }
    }

    // Upload completion callback. Status 200, 204 or 304 with no exception counts as success.
    // Anything else is a failure, and it becomes BACKOFF when the status code appears in a
    // comma-separated configured list. The outcome is recorded through the service client and then
    // published to the AtomicReference in c.
    override fun a(statusCode: Int, exception: IOException?, responseBody: ByteArray?) {
        val service = this.b as l2_2
        service.R()
        val uploadData = this.d as zzol
        val uploadResult: zzlq
        if ((statusCode == 200 || statusCode == 204 || statusCode == 304) && exception == null) {
            val log: p0_2 = (service.b as l1).f
            l1.h(log)
            log.o.b(uploadData.a, "[sgtm] Upload succeeded for row_id")
            uploadResult = zzlq.SUCCESS
        } else {
            val log: p0_2 = (service.b as l1).f
            l1.h(log)
            log.j.d("[sgtm] Upload failed for row_id. response, exception", uploadData.a, statusCode, exception)
            // Example: with a list of "429,503", a 503 response yields BACKOFF and a 500 yields
            // FAILURE. A 200 with an exception also fails the success test and is then checked
            // against the list.
            val backoffStatuses = (com.google.android.gms.measurement.internal.z.u.a(null) as String).split(",")
            uploadResult = if (backoffStatuses.contains(statusCode.toString())) {
                zzlq.BACKOFF
            } else {
                zzlq.FAILURE
            }
        }

        val result = this.c as AtomicReference<Any?>
        val serviceClient: e3_2 = (service.b as l1).k()
        val rowId = uploadData.a
        val status = uploadResult.zza()
        val creationTimestamp = uploadData.f
        // The status record pairs the outcome code with the row ID and the creation timestamp held
        // in the upload data from d.
        val uploadStatus = zzaf(status, rowId, creationTimestamp)
        serviceClient.R()
        serviceClient.S()
        val appInfo: zzr = serviceClient.h0(true)
        serviceClient.f0(MultiTask(9, serviceClient, appInfo, uploadStatus, false))
        val log: p0_2 = (service.b as l1).f
        l1.h(log)
        log.o.c("[sgtm] Updated status for row_id", rowId, uploadResult)
        // notifyAll requires holding the monitor of result, so the set and the notify happen
        // inside one synchronized block. A thread waiting on the same object wakes with the value
        // already set.
        synchronized(result) {
            result.set(uploadResult)
            (result as java.lang.Object).notifyAll()
        }
    }

    // Fills a Parcel for the kind-12 instance: interface token, a callback binder wrapping the
    // task source, account, token type and options, in that order, and then passes it to service.U
    // with code 1. Parcel readers must read in the same order, so the write order cannot change.
    override fun accept(client: Any?, completionSource: Any?) {
        val authClient = client as com.google.android.gms.internal.auth.e2_2
        val taskSource = completionSource as uc.f_2
        val service = authClient.m() as com.google.android.gms.internal.auth.f2_2
        val callbacks = g2_2(taskSource)
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.m)
        parcel.writeStrongBinder(callbacks)
        com.google.android.gms.internal.auth.f_2.b(parcel, this.b as Account?)
        parcel.writeString(this.c as String?)
        com.google.android.gms.internal.auth.f_2.b(parcel, this.d as Bundle?)
        service.U(parcel, 1)
    }

    // Appends a tuple of the state set and its animator to the list in b. It also attaches the one
    // shared listener from d, created by the kind-15 constructor, to each animator added.
    fun b(stateSet: IntArray, animator: ValueAnimator) {
        val tuple = com.google.android.material.internal.y(stateSet, animator)
        animator.addListener(this.d as androidx.appcompat.widget.d_2)
        (this.b as ArrayList<Any?>).add(tuple)
    }

    // Validates parameters b, key material c and ID requirement d. The key length must equal the
    // size in the parameters, and an ID requirement must be present exactly when the variant is
    // not the one held in ie.j_2.p.
    @Throws(GeneralSecurityException::class)
    fun c(): ie.r_2 {
        val params = this.b as ie.s_2?
        if (params != null) {
            val keyMaterial = this.c as mn.e_2?
            if (keyMaterial != null) {
                val keyLength = (keyMaterial.b as te.a_2).a.size
                if (params.b != keyLength) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = ie.j_2.p
                val variant = params.e
                val idRequirement = this.d as Int?
                if (variant != noPrefix && idRequirement == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && idRequirement != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                // Prefix bytes by variant: an empty array for the no-prefix variant, otherwise 5
                // bytes of a marker (0 or 1) and the big-endian ID. Example: ID 0x01020304 with
                // marker 1 gives 01 01 02 03 04.
                if (variant == noPrefix) {
                    te.a_2.a(ByteArray(0))
                } else if (variant == ie.j_2.o) {
                    te.a_2.a(ByteBuffer.allocate(5).put(0.toByte()).putInt(idRequirement!!).array())
                } else {
                    if (variant != ie.j_2.n) {
                        throw IllegalStateException("Unknown AesGcmParameters.Variant: " + params.e)
                    }
                    te.a_2.a(ByteBuffer.allocate(5).put(1.toByte()).putInt(idRequirement!!).array())
                }
                return ie.r_2()
            }
        }
        // Reached when either parameters or key material is null. d raises
        // IllegalArgumentException for the same case, so callers of d need a different catch.
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    // This class is not Cloneable, so only the event copy supports cloning.
    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        when (this.a) {
            13 -> {
                val copy = com.google.common.reflect.y((this.b as com.google.android.gms.internal.measurement.b_2).clone())
                for (event in this.d as ArrayList<com.google.android.gms.internal.measurement.b_2>) {
                    (copy.d as ArrayList<Any?>).add(event.clone())
                }
                return copy
            }
            else -> throw CloneNotSupportedException(javaClass.name)
        }
    }

    // Same checks and prefix rules as c, applied to the le parameter type and its variants in
    // le.b_2.
    @Throws(GeneralSecurityException::class)
    fun d(): le.a_2 {
        val params = this.b as le.c_2?
        if (params != null) {
            val keyMaterial = this.c as mn.e_2?
            if (keyMaterial != null) {
                val keyLength = (keyMaterial.b as te.a_2).a.size
                if (params.b != keyLength) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = le.b_2.d
                val variant = params.c
                val idRequirement = this.d as Int?
                if (variant != noPrefix && idRequirement == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && idRequirement != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                if (variant == noPrefix) {
                    te.a_2.a(ByteArray(0))
                } else if (variant == le.b_2.c) {
                    te.a_2.a(ByteBuffer.allocate(5).put(0.toByte()).putInt(idRequirement!!).array())
                } else {
                    if (variant != le.b_2.b) {
                        throw IllegalStateException("Unknown AesSivParameters.Variant: " + params.c)
                    }
                    te.a_2.a(ByteBuffer.allocate(5).put(1.toByte()).putInt(idRequirement!!).array())
                }
                return le.a_2()
            }
        }
        throw IllegalArgumentException("Cannot build without parameters and/or key material")
    }

    // Tries each parser in list order on a fresh stream over the descriptor and returns the first
    // result other than -1. It returns -1 when every parser gives -1 or the list is empty.
    @Throws(IOException::class)
    override fun e(): Int {
        val rewinder = this.d as f7.i_2
        val arrayPool = this.b as com.bumptech.glide.load.engine.bitmap_recycle.f_2
        val parsers = this.c as ArrayList<*>
        val size = parsers.size
        var index = 0
        while (true) {
            if (index >= size) {
                return -1
            }
            val parser = parsers[index] as e7.b_2
            var stream: com.bumptech.glide.load.resource.bitmap.t_2? = null
            val orientation = try {
                stream = com.bumptech.glide.load.resource.bitmap.t_2(FileInputStream(rewinder.e().fileDescriptor), arrayPool)
                parser.c(stream, arrayPool)
            } finally {
                try {
                    stream?.close()
                } catch (ignored: IOException) {
                }
                rewinder.e()
            }
            if (orientation != -1) {
                return orientation
            }
            index++
        }
    }

    // For kind 0 in proxy mode (w_2.a), other must be a proxy whose handler is z, and name,
    // declaration and bounds are all compared. Otherwise any TypeVariable with the same name and
    // declaration is equal, and bounds are not compared. Other kinds use identity.
    override fun equals(other: Any?): Boolean {
        when (this.a) {
            0 -> {
                val genericDeclaration = this.b as GenericDeclaration
                val name = this.c as String
                if (w_2.a) {
                    if (other == null || !Proxy.isProxyClass(other.javaClass)
                        || Proxy.getInvocationHandler(other) !is z
                    ) {
                        return false
                    }
                    val that = (Proxy.getInvocationHandler(other) as z).a
                    return name == that.c && genericDeclaration == that.b
                            && (this.d as ImmutableList<*>) == that.d
                }
                if (other !is TypeVariable<*>) {
                    return false
                }
                return name == other.name && genericDeclaration == other.genericDeclaration
            }
            else -> return super.equals(other)
        }
    }

    // For a BitmapDrawable, wraps its bitmap with the pool from b and delegates to c; a null
    // bitmap passes null to c. A p7.b_2 drawable goes to d with the original resource. Any other
    // drawable type returns null.
    override fun f(resource: com.bumptech.glide.load.engine.a0_2, options: e7.f_2): com.bumptech.glide.load.engine.a0_2? {
        val drawable = resource.get() as Drawable
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val bitmapPool = this.b as com.bumptech.glide.load.engine.bitmap_recycle.a_2
            val bitmapResource = if (bitmap != null) {
                com.bumptech.glide.load.resource.bitmap.c_2(bitmap, bitmapPool)
            } else {
                null
            }
            return (this.c as androidx.compose.foundation.lazy.grid.z).f(bitmapResource, options)
        }
        if (drawable is p7.b_2) {
            return (this.d as q7.c_2).f(resource, options)
        }
        return null
    }

    // Each missing field fails with its own message, checked in order: key size, then tag size,
    // then variant. b is the slot that B fills after its 16-or-32 check.
    @Throws(GeneralSecurityException::class)
    fun g(): ne.e_2 {
        val keySize = this.b as Int? ?: throw GeneralSecurityException("key size not set")
        val tagSize = this.c as Int? ?: throw GeneralSecurityException("tag size not set")
        val variant = this.d as ne.d_2? ?: throw GeneralSecurityException("variant not set")
        return ne.e_2(keySize, tagSize, variant)
    }

    // Collects every missing field before throwing, so the message names all of them. With both
    // unset it reads "Missing required properties: backendName priority", because each entry
    // carries its own leading space and the separator is empty. The bytes in b may be null.
    fun h(): oa.j_2 {
        val missingFields = mutableListOf<String>()
        if (this.c == null) {
            missingFields.add(" backendName")
        }
        if (this.d == null) {
            missingFields.add(" priority")
        }
        if (missingFields.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:${missingFields.joinToString(separator = "") { it }}")
        }
        return oa.j_2(
            this.c as String,
            this.b as ByteArray?,
            this.d as Priority
        )
    }

    // Kind 0 hashes only the declaration and the name, XORed together. Bounds are left out, so
    // type variables that differ only in bounds share a hash.
    override fun hashCode(): Int {
        return when (this.a) {
            0 -> (this.b as GenericDeclaration).hashCode() xor (this.c as String).hashCode()
            else -> super.hashCode()
        }
    }

    // Decodes straight from the descriptor that rewinder.e() returns, with no padding rectangle,
    // so the caller's options control sampling and bounds-only decoding.
    override fun i(options: BitmapFactory.Options?): Bitmap? {
        return BitmapFactory.decodeFileDescriptor((this.d as f7.i_2).e().fileDescriptor, null, options)
    }

    // Looks up the encoder by the value's exact runtime class, so a subclass does not match an
    // entry registered for its superclass. The context receives both encoder maps and the
    // fallback, for use on nested values.
    @Throws(IOException::class)
    fun j(stream: ByteArrayOutputStream, value: Any) {
        val valueEncoders = this.c as HashMap<Any?, Any?>
        val objectEncoders = this.b as HashMap<Any?, Any?>
        val fallbackEncoder = this.d as rf.a_2
        val context = sf.f_2(stream, objectEncoders, valueEncoders, fallbackEncoder)
        val encoder = objectEncoders[value.javaClass] as pf.c_2?
        if (encoder == null) {
            throw EncodingException("No encoder for " + value.javaClass)
        }
        encoder.a(value, context)
    }

    override fun k() {}

    // Approach offset for a pager fling. The page size includes spacing and returns 0 when that
    // sum is 0. A negative velocity starts from the current page plus one. The target is the
    // truncated quotient of decayOffset over the spaced size, added to the current page. Example:
    // size 100, spacing 10, decayOffset 500 and current page 3 give a target of 3 + 4 = 7.
    override fun l(velocity: Float, decayOffset: Float): Float {
        val state = this.b as androidx.compose.foundation.pager.t_2
        val pageSize = state.m()
        val pageSizeWithSpacing = ((state.p as k2_2).value as androidx.compose.foundation.pager.n_2).c + pageSize
        if (pageSizeWithSpacing == 0) {
            return 0.0f
        }
        val currentPage = if (velocity < 0.0f) state.e + 1 else state.e
        val targetPage = (decayOffset / pageSizeWithSpacing).toInt() + currentPage
        val pageCount = state.l()
        var approachOffset = 0
        val correctedTarget = zj.l_2.e(targetPage, 0, pageCount)
        state.m()
        ((state.p as k2_2).value as androidx.compose.foundation.pager.n_2).c
        // Bounds of current page ±1 are kept as Long. The lower one is floored at 0 and the upper
        // capped at Int.MAX_VALUE before toInt, so current page 0 gives bounds 0 and 1.
        val startPage = currentPage.toLong()
        val maxPages = 1L
        val lowerPage = startPage - maxPages
        val upperPage = startPage + maxPages
        // the target is limited to one page away from the current one
        val distance = Math.abs(
            (zj.l_2.e(
                zj.l_2.e(
                    correctedTarget,
                    (if (lowerPage < 0L) 0L else lowerPage).toInt(),
                    (if (upperPage > 2147483647L) 2147483647L else upperPage).toInt()
                ),
                0, state.l()
            ) - currentPage) * pageSizeWithSpacing
        ) - pageSizeWithSpacing
        // A negative distance leaves the offset at 0. A nonzero offset takes the sign of the
        // velocity.
        if (distance >= 0) {
            approachOffset = distance
        }
        return if (approachOffset == 0) approachOffset.toFloat() else Math.signum(velocity) * approachOffset
    }

    // Same loop as e, but returns the first image type other than UNKNOWN, or UNKNOWN when no
    // parser recognises the data.
    @Throws(IOException::class)
    override fun m(): ImageHeaderParser.ImageType {
        val rewinder = this.d as f7.i_2
        val arrayPool = this.b as com.bumptech.glide.load.engine.bitmap_recycle.f_2
        val parsers = this.c as ArrayList<*>
        val size = parsers.size
        var index = 0
        while (true) {
            if (index >= size) {
                return ImageHeaderParser.ImageType.UNKNOWN
            }
            val parser = parsers[index] as e7.b_2
            var stream: com.bumptech.glide.load.resource.bitmap.t_2? = null
            val type = try {
                stream = com.bumptech.glide.load.resource.bitmap.t_2(FileInputStream(rewinder.e().fileDescriptor), arrayPool)
                parser.b(stream)
            } finally {
                try {
                    stream?.close()
                } catch (ignored: IOException) {
                }
                rewinder.e()
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
            index++
        }
    }

    // Hands the runnable to the wrapper in b, which the kind-19 constructor built around the given
    // ExecutorService.
    fun n(runnable: Runnable) {
        (this.b as e6.i_2).execute(runnable)
    }

    // Returns a cached conversion of the default locale list. It rebuilds when nothing is cached
    // or the default LocaleList is a different object from the one stored in b. The comparison is
    // by reference, so an equal but new LocaleList still causes a rebuild. The lock in d comes
    // from the kind-29 constructor.
    fun p(): v0.b_2 {
        val localeList = LocaleList.getDefault()
        synchronized(this.d as hg.b_2) {
            val cached = this.c as v0.b_2?
            if (cached == null || localeList !== this.b) {
                val size = localeList.size()
                val locales = ArrayList<v0.a_2>(size)
                for (i in 0 until size) {
                    locales.add(v0.a_2(localeList.get(i)))
                }
                val newList = v0.b_2(locales)
                this.b = localeList
                this.c = newList
                return newList
            }
            return cached
        }
    }

    // Snapping bounds over the visible pages. Each page's offset minus its snap position is a
    // distance. lowerBound ends as the largest non-positive distance and upperBound as the
    // smallest non-negative one, and a distance of exactly 0 sets both. Example: distances -40, 25
    // and 130 give -40 and 25.
    override fun q(velocity: Float): Float {
        val state = this.b as androidx.compose.foundation.pager.t_2
        val snapPosition: androidx.compose.foundation.gestures.snapping.g_2 = state.k().o
        val visiblePages = state.k().a as List<*>
        val size = visiblePages.size
        var lowerBound = Float.NEGATIVE_INFINITY
        var upperBound = Float.POSITIVE_INFINITY
        for (i in 0 until size) {
            val page = visiblePages[i] as androidx.compose.foundation.pager.f_2
            val layoutSize = androidx.compose.foundation.pager.d_2.i(state.k())
            val beforeContentPadding = -state.k().f
            val afterContentPadding = state.k().d
            val itemSize = state.k().b
            val offset = page.m
            val pageCount = state.l()
            val distance = offset.toFloat() - snapPosition.c(layoutSize, itemSize, beforeContentPadding, afterContentPadding, page.a, pageCount)
            if (distance <= 0.0f && distance > lowerBound) {
                lowerBound = distance
            }
            if (distance >= 0.0f && distance < upperBound) {
                upperBound = distance
            }
        }
        // A missing side copies the other side. Distances of only 30 and 80 give 30 for both
        // bounds.
        if (lowerBound == Float.NEGATIVE_INFINITY) {
            lowerBound = upperBound
        }
        if (upperBound == Float.POSITIVE_INFINITY) {
            upperBound = lowerBound
        }
        if (!state.d()) {
            if (n8.j_2.v(state, velocity)) {
                lowerBound = 0.0f
                upperBound = 0.0f
            } else {
                upperBound = 0.0f
            }
        }
        if (!state.b()) {
            val isForward = n8.j_2.v(state, velocity)
            lowerBound = 0.0f
            if (!isForward) {
                upperBound = 0.0f
            }
        }
        val (lower, upper) = Pair(lowerBound, upperBound)
        // Function c picks the final offset from the velocity and the two bounds.
        val finalOffset = ((this.c as Function3).invoke(velocity, lower, upper) as Number).toFloat()
        // An offset that is not lower, upper or 0 is passed to u.a_2.c with the message and is
        // then still returned. Only an infinite result is replaced by 0.
        if (finalOffset != lower && finalOffset != upper && finalOffset != 0.0f) {
            u.a_2.c("Final Snapping Offset Should Be one of $lower, $upper or 0.0")
        }
        return if (finalOffset != Float.POSITIVE_INFINITY && finalOffset != Float.NEGATIVE_INFINITY) finalOffset else 0.0f
    }

    // Returns field d of the input that u stored, or -1 when u has not yet run on this instance.
    fun r(): Long {
        val input = this.d as q3.n_2?
        return input?.d ?: -1L
    }

    // Builds a primitive from the kind-20 handle. It finds the wrapper registered for
    // primitiveClass and validates the enabled keys. It then creates a legacy primitive and a full
    // primitive for each enabled key, adds them to a builder, builds the set and wraps it.
    @Throws(GeneralSecurityException::class)
    fun s(primitiveClass: Class<*>): Any? {
        var inputPrimitiveClass: Class<*>? = null
        try {
            val wrappers = (com.google.crypto.tink.internal.k_2.b.a.get() as com.google.crypto.tink.internal.q_2).b
            if (!wrappers.containsKey(primitiveClass)) {
                throw GeneralSecurityException(
                    androidx.compose.foundation.text.selection.f_2.g(primitiveClass, "No input primitive class for ", " available")
                )
            }
            inputPrimitiveClass = (wrappers[primitiveClass] as he.p_2).a()
        } catch (e: GeneralSecurityException) {
            // a missing wrapper is reported below
        }

        if (inputPrimitiveClass == null) {
            throw GeneralSecurityException("No wrapper found for " + primitiveClass.name)
        }

        val keyset = this.b as f2_2
        val primaryKeyId = keyset.D()
        var onlyAsymmetricKeys = true
        var numEnabledKeys = 0
        var foundPrimary = false

        for (key in keyset.C() as List<e2_2>) {
            // Only ENABLED keys are checked and counted. Disabled and destroyed keys are skipped
            // here and again in the build loop below.
            if (key.F() != KeyStatusType.ENABLED) continue
            if (!key.G()) {
                throw GeneralSecurityException(String.format("key %d has no key data", key.D()))
            }
            if (key.E() == OutputPrefixType.UNKNOWN_PREFIX) {
                throw GeneralSecurityException(String.format("key %d has unknown prefix", key.D()))
            }
            if (key.F() == KeyStatusType.UNKNOWN_STATUS) {
                throw GeneralSecurityException(String.format("key %d has unknown status", key.D()))
            }
            // Two enabled keys that both carry the primary ID fail the build.
            if (key.D() == primaryKeyId) {
                if (foundPrimary) {
                    throw GeneralSecurityException("keyset contains multiple primary keys")
                }
                foundPrimary = true
            }
            if (key.C().C() != KeyData.KeyMaterialType.ASYMMETRIC_PUBLIC) {
                onlyAsymmetricKeys = false
            }
            numEnabledKeys++
        }

        if (numEnabledKeys == 0) {
            throw GeneralSecurityException("keyset must contain at least one ENABLED key")
        }
        // A missing primary is accepted only when every enabled key is ASYMMETRIC_PUBLIC, so a
        // keyset of public keys alone can build without one.
        if (!foundPrimary && !onlyAsymmetricKeys) {
            throw GeneralSecurityException("keyset doesn't contain a valid primary key")
        }

        val builder = l0_2(inputPrimitiveClass)
        if (builder.c == null) {
            throw IllegalStateException("setAnnotations cannot be called after build")
        }
        builder.f = this.d as pe.a_2

        // Indexed loop so that keyset.A(i) lines up with parsedKeys[i], the list o built in key
        // order.
        for (i in 0 until keyset.B()) {
            val key = keyset.A(i)
            if (key.F() == KeyStatusType.ENABLED) {
                var primitive: Any?
                try {
                    val keyData: v1_2 = key.C()
                    primitive = he.q_2.c(keyData.D(), keyData.E(), inputPrimitiveClass)
                } catch (e: GeneralSecurityException) {
                    // Only "no key manager" and "not supported" errors are tolerated, leaving the
                    // legacy primitive null. Any other failure aborts the build.
                    if (!e.message!!.contains("No key manager found for key type ")
                        && !e.message!!.contains(" not supported by key manager of type ")
                    ) {
                        throw e
                    }
                    primitive = null
                }

                val parsedKeys = this.c as List<*>
                var fullPrimitive: Any?
                if (parsedKeys[i] != null) {
                    val parsedKey = (parsedKeys[i] as he.k_2).a
                    fullPrimitive = try {
                        he.q_2.b(parsedKey, inputPrimitiveClass)
                    } catch (e: GeneralSecurityException) {
                        null
                    }
                } else {
                    fullPrimitive = null
                }

                // A key needs at least one of the two primitives, or the whole build fails.
                if (fullPrimitive == null && primitive == null) {
                    throw GeneralSecurityException("Unable to get primitive $inputPrimitiveClass for key of type ${key.C().D()}")
                }

                // The primary flag is true only for the key whose ID equals the keyset's primary
                // ID.
                builder.g(fullPrimitive, primitive, key, key.D() == keyset.D())
            }
        }

        // A null c in the builder means it was already built. Setting c to null after building
        // makes a second build fail.
        val primitiveSet = builder.c as ConcurrentHashMap<*, *>? ?: throw IllegalStateException("build cannot be called twice")
        val primitiveClassFromBuilder = builder.b as Class<*>
        val newPrimitiveSet = fb.j_2(primitiveSet, builder.e as he.n_2?, builder.f as pe.a_2?, primitiveClassFromBuilder)
        builder.c = null

        // The wrapper is looked up again after building, and its input class must equal the
        // builder's primitive class before it wraps the set.
        val storedWrappers = (com.google.crypto.tink.internal.k_2.b.a.get() as com.google.crypto.tink.internal.q_2).b
        if (!storedWrappers.containsKey(primitiveClass)) {
            throw GeneralSecurityException("No wrapper found for $primitiveClass")
        }
        val wrapper = storedWrappers[primitiveClass] as he.p_2

        if (primitiveClassFromBuilder != wrapper.a() || wrapper.a() != primitiveClassFromBuilder) {
            throw GeneralSecurityException("Input primitive type of the wrapper doesn't match the type of primitives in the provided PrimitiveSet")
        }

        return wrapper.c(newPrimitiveSet)
    }

    // Property-delegate read: fetches key c as class d from the storage object in b. Pairs with C.
    fun t(thisRef: Any, property: KProperty<*>): Any? {
        val key = this.c as String
        val clazz = this.d as Class<*>
        return (this.b as dp.b_2).get(key, clazz)
    }

    // Kind 0 prints just the type variable's name. Kind 20 prints he.s_2.a applied to the keyset.
    // Other kinds use the default format.
    override fun toString(): String {
        return when (this.a) {
            0 -> this.c as String
            20 -> he.s_2.a(this.b as f2_2).toString()
            else -> super.toString()
        }
    }

    @Throws(
        AssetDataSource.AssetDataSourceException::class,
        ContentDataSource.ContentDataSourceException::class,
        FileDataSource.FileDataSourceException::class,
        HttpDataSource.HttpDataSourceException::class,
        RawResourceDataSource.RawResourceDataSourceException::class,
        UdpDataSource.UdpDataSourceException::class,
        UnrecognizedInputFormatException::class,
        InterruptedIOException::class
    )
    // Stores a new input over the reader, from position with the given length, in d on every call.
    // An extractor already chosen in c is reused without any new search.
    fun u(reader: s2.f_2, uri: Uri, responseHeaders: Map<*, *>, position: Long, length: Long, output: t0_2) {
        val input = q3.n_2(reader, position, length)
        this.d = input
        if (this.c != null) {
            return
        }
        val extractors = (this.b as q3.t_2).d(uri, responseHeaders)
        val sniffFailures = ImmutableList.builderWithExpectedSize<Any>(extractors.size)
        // A single candidate is used without testing. With several, each is tried in order and the
        // first whose c(input) returns true wins. A rejection adds extractor.d() to sniffFailures,
        // and EOF moves on to the next candidate.
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    if (extractor.c(input)) {
                        this.c = extractor
                        break
                    }
                    sniffFailures.g(extractor.d())
                } catch (e: EOFException) {
                    // the input ended before this extractor could decide; try the next one
                } finally {
                    // The finally block runs after every candidate, including those that hit EOF,
                    // so each next candidate sees input.f reset to 0.
                    com.google.common.base.w_2.v(this.c != null || input.d == position)
                    input.f = 0
                }
            }
            // Also reached when the factory returns no extractors at all; the message then lists
            // none.
            if (this.c == null) {
                throw UnrecognizedInputFormatException(
                    "None of the available extractors ("
                            + ba.h(", ").b(y4_2.r0(ImmutableList.copyOf(extractors), af.q_2(19)))
                            + ") could read the stream.",
                    Objects.requireNonNull(uri),
                    sniffFailures.b()
                )
            }
        } else {
            this.c = extractors[0]
        }
        (this.c as q3.q_2).e(output)
    }

    // Walks the chain of kind-4 instances. It returns false only when b's current a is still the
    // object captured in d and the next link is absent or also returns false. Example: first link
    // unchanged and second changed gives true. Recursion depth equals the chain length.
    fun v(): Boolean {
        if ((this.b as e0_2).a === this.d) {
            val next = this.c as y?
            if (next == null || !next.v()) {
                return false
            }
        }
        return true
    }

    // Runs any still-held dispatch at once on the caller's thread before posting the new one to
    // the front of the handler's queue. The new one is kept in d for the next call.
    fun w(event: Lifecycle.Event) {
        val lastDispatch = this.d as androidx.lifecycle.l1?
        lastDispatch?.run()
        val dispatch = androidx.lifecycle.l1(this.b as g0_2, event)
        this.d = dispatch
        (this.c as Handler).postAtFrontOfQueue(dispatch)
    }

    // The controller is told to drop the codec only when the codec was in the tracked set and a
    // controller exists.
    fun y(codec: MediaCodec) {
        if ((this.b as HashSet<MediaCodec>).remove(codec)) {
            (this.d as LoudnessCodecController?)?.removeMediaCodec(codec)
        }
    }

    // Closes and drops any previous controller, then creates one for the audio session and re-adds
    // every tracked codec. Codecs the new controller refuses are removed from the set, so y will
    // not later try to remove them from it.
    fun z(audioSession: Int) {
        val previous = this.d as LoudnessCodecController?
        if (previous != null) {
            previous.close()
            this.d = null
        }
        val newController = LoudnessCodecController.create(
            audioSession,
            h0_2.d(),
            b3.h(this)
        )
        this.d = newController
        val iterator = (this.b as HashSet<MediaCodec>).iterator()
        while (iterator.hasNext()) {
            if (!newController.addMediaCodec(iterator.next())) {
                iterator.remove()
            }
        }
    }

    // --- Constructors ---
    constructor(client: com.google.android.gms.internal.auth.b_2?, account: Account?, tokenType: String?, options: Bundle?) {
        // Kind 12 keeps account, token type and options in b, c and d, which accept writes in that
        // order.
        this.a = 12
        this.b = account
        this.c = tokenType
        this.d = options
    }

    // General form: the caller picks the kind and the slots fill by position, first to b, second
    // to c, third to d. a, for instance, expects a service in b, an AtomicReference in c and
    // upload data in d.
    constructor(first: Any?, kind: Int, second: Any?, third: Any?) {
        this.a = kind
        this.b = first
        this.c = second
        this.d = third
    }

    constructor(event: com.google.android.gms.internal.measurement.b_2) {
        // Kind 13: b holds the event and c an independent clone of it. d starts as an empty list
        // of further events for clone to copy.
        this.a = 13
        this.b = event
        this.c = event.clone()
        this.d = ArrayList<com.google.android.gms.internal.measurement.b_2>()
    }

    constructor(storage: dp.b_2, key: String, clazz: Class<*>) {
        // Kind 18: storage, key and class for the delegate pair t and C.
        this.a = 18
        this.b = storage
        this.c = key
        this.d = clazz
    }

    constructor(provider: LifecycleService) {
        // Kind 5: Handler() binds to the calling thread's looper. d starts null, so the first w
        // call has nothing earlier to run.
        this.a = 5
        this.b = g0_2(provider)
        this.c = Handler()
    }

    constructor(executor: ExecutorService) {
        // Kind 19: a main-looper handler in c, and in b the wrapper around the executor that n
        // uses.
        this.a = 19
        this.c = Handler(Looper.getMainLooper())
        this.d = f6.a_2(this, 0)
        this.b = e6.i_2(executor)
    }

    constructor(kind: Int) {
        this.a = kind
        // Only kinds 9, 13, 15 and 29 get special setups. Every other kind gets the codec set and
        // default value used by y and z.
        when (kind) {
            9 -> {
                this.b = IntArray(16)
                this.c = IntArray(16)
                this.d = IntArray(16)
            }

            13 -> {
                this.b = com.google.android.gms.internal.measurement.b_2("", 0L, null)
                this.c = com.google.android.gms.internal.measurement.b_2("", 0L, null)
                this.d = ArrayList<com.google.android.gms.internal.measurement.b_2>()
            }

            15 -> {
                // Kind 15: an empty tuple list, and one listener in d that b attaches to every
                // animator.
                this.b = ArrayList<Any?>()
                this.c = null
                this.d = androidx.appcompat.widget.d_2(this, 4)
            }

            29 -> {
                // Kind 29: the lock that p synchronizes on. b and c stay null until p first caches
                // a list.
                this.d = hg.b_2(4)
            }

            else -> {
                val defaultValue = b3.i_2.a
                this.b = HashSet<MediaCodec>()
                this.c = defaultValue
            }
        }
    }

    constructor(extractorsFactory: q3.t_2) {
        // Kind 6: u fills c with the chosen extractor and d with the current input.
        this.a = 6
        this.b = extractorsFactory
    }

    constructor(context: Context, locationManager: LocationManager) {
        // Kind 1: context in b, location manager in c and a v0_2 value in d.
        this.a = 1
        this.d = v0_2(0)
        this.b = context
        this.c = locationManager
    }

    constructor(
        descriptor: ParcelFileDescriptor,
        parsers: ArrayList<*>?,
        arrayPool: com.bumptech.glide.load.engine.bitmap_recycle.f_2?
    ) {
        // Kind 11, used by e, m and i: the array pool in b, the parsers in c in the order they are
        // tried, and the descriptor wrapped in d.
        this.a = 11
        android.support.v4.media.session.f_2.u(arrayPool, "Argument must not be null")
        this.b = arrayPool
        android.support.v4.media.session.f_2.u(parsers, "Argument must not be null")
        this.c = parsers
        this.d = f7.i_2(descriptor)
    }

    constructor(providers: s0_2, key: String, valueProvider: () -> Any?) {
        // Kind 3, used by D: the map in b, the key in c and the value to remove in d.
        this.a = 3
        this.b = providers
        this.c = key
        this.d = valueProvider
    }

    constructor(value: f0_2, next: y?) {
        // Kind 4: d snapshots value.a at construction, which v later compares against the current
        // a.
        this.a = 4
        this.b = value
        this.c = next
        this.d = (value as e0_2).a
    }

    constructor(source: m1_2, primaryList: ArrayList<*>, secondaryList: ArrayList<*>) {
        // Kind 7: source in d and the two lists in b and c.
        this.a = 7
        this.d = source
        this.b = primaryList
        this.c = secondaryList
    }

    constructor(genericDeclaration: GenericDeclaration, name: String, bounds: Array<Type>) {
        // Kind 0 type variable. ImmutableList.copyOf copies the bounds, so later changes to the
        // caller's array do not affect equals.
        this.a = 0
        a0_2.b(bounds, "bound for type variable")
        this.b = genericDeclaration
        this.c = name
        this.d = ImmutableList.copyOf(bounds)
    }

    constructor(keyset: f2_2, parsedKeys: List<*>) {
        // Kind 20 handle built by o. d defaults to pe.a_2.b, which s hands to the builder's f.
        this.a = 20
        this.b = keyset
        this.c = parsedKeys
        this.d = pe.a_2.b
    }
}
