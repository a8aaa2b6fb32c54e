/*
 * Implements many interfaces in one class, and most of them have fixed or empty behavior: the
 * memory store keeps nothing, the chunk sink discards output, and several hooks do nothing. The
 * working parts build a Profile from a Me response and set it as current, pick KeyFactory or
 * MessageDigest by variant, and build scheduler settings per priority. They also choose between
 * local and remote module versions. The companion marshals converted lists into Parcel bytes,
 * turns strings and files into okio paths, and maps share content classes to dialog features.
 * setCardRadius keeps a rounded card background in step with its view's flags.
 */
package app.sharing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.View
import androidx.cardview.widget.CardView
import card.PaddingMath
import card.RoundedDrawable
import coil.memory.MemoryCache
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.share.internal.CameraEffectFeature
import com.facebook.share.internal.ShareDialogFeature
import com.facebook.share.internal.ShareStoryFeature
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideoContent
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.common.collect.ImmutableList
import com.google.firebase.components.ComponentRegistrar
import components.ComponentSpec
import extractor.ChunkSink
import extractor.MediaChunkEvent
import extractor.MediaChunkOutput
import extractor.NullChunkOutput
import functions.Converter
import lifecycle.LifecycleObserver
import logging.LogSettings
import memorycache.CacheEntry
import memorycache.MemoryStore
import modules.VersionPolicy
import modules.VersionSource
import pool.PoolFactory
import resources.ConfiguredResource
import resources.ResourceConfig
import resources.ResourceFactory
import resources.ResourceType
import runtime.Resource
import scheduling.ConfigValue
import scheduling.SchedulerSettings
import shared.MultiDelegate
import source.ValueSource
import supply.InstanceSupplier
import timing.ClockSource
import utility.DialogFeature
import utility.GraphMeCallback
import weakcache.WeakStore
import wrapping.ComponentWrapper
import zendesk.logger.Logger
import java.io.File
import java.security.KeyFactory
import java.security.MessageDigest
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import org.json.JSONObject

class SharingHelper(variant: Int) : GraphMeCallback, MemoryStore, WeakStore,
    org.bouncycastle.jcajce.provider.asymmetric.x509.b_2,
    ChunkSink, LifecycleObserver, ValueSource,
    InstanceSupplier, PoolFactory,
    ResourceFactory,
    VersionPolicy {

    /**
     * Only d reads it: 17 selects KeyFactory, and any other value selects MessageDigest.
     */
    @JvmField
    val variant: Int = variant

    /**
     * A null response leaves profileId null, so the method logs a warning and stops without
     * touching the current profile.
     */
    override fun onSuccess(self: JSONObject?) {
        var profileId: String? = self?.optString("id")
        if ((profileId == null)) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }

        val link: String? = self?.optString("link")
        // The null fallback makes a missing picture field give null, so no picture Uri is built.
        val profilePicUri: String? = self?.optString("profile_picture", null)

        val profile: Profile = Profile(
            profileId,
            self?.optString("first_name"),
            self?.optString("middle_name"),
            self?.optString("last_name"),
            self?.optString("name"),
            if (link != null) Uri.parse(link) else null,
            if (profilePicUri != null) Uri.parse(profilePicUri) else null
        )

        // Stores the new profile as current through ProfileManager's provider, passing true.
        ProfileManager.provider.getTracker().setCurrentProfile(profile, true)
    }

    override fun trimMemory(value: Int) {
    }

    /**
     * Every lookup misses, and setEntry and trimMemory do nothing, so this store never caches
     * anything.
     */
    override fun getEntry(key: MemoryCache.Key): CacheEntry? {
        return null
    }

    /**
     * Each call returns a new empty list. MediaUtils.reset empties such lists for reuse.
     */
    override fun create(): Any {
        return ArrayList<Any?>()
    }

    /**
     * 17 gives a KeyFactory, and any other variant gives a MessageDigest. A null provider uses the
     * default provider search order.
     */
    override fun d(algoid: String, provider: java.security.Provider?): Any {
        when (this.variant) {
            17 -> {
                return if (provider == null) KeyFactory.getInstance(algoid) else KeyFactory.getInstance(algoid, provider)
            }

            else -> {
                return if (provider == null) MessageDigest.getInstance(algoid) else MessageDigest.getInstance(algoid, provider)
            }
        }
    }

    override fun setEntry(key: MemoryCache.Key, bitmap: Bitmap, map: Map<*, *>, value: Int) {
    }

    /**
     * A nonzero local version wins outright and sets c to -1 without asking for the remote one.
     * Otherwise a nonzero remote version sets c to 1, and with both 0, c is left as constructed.
     * Unlike MediaUtils, local 2 with remote 5 still gives -1 here.
     */
    override fun selectModule(context: Context, custom: String, fileIoSystem: VersionSource): androidx.media3.container.j_2 {
        val inputHistory: androidx.media3.container.j_2 = androidx.media3.container.j_2()
        inputHistory.a = fileIoSystem.getLocalVersion(context, custom)
        if ((inputHistory.a != 0)) {
            inputHistory.c = -1
        } else {
            inputHistory.b = fileIoSystem.getRemoteVersion(context, custom, true)
            if ((inputHistory.b != 0)) {
                inputHistory.c = 1
            }
        }
        return inputHistory
    }

    override fun isAvailable(): Boolean {
        return true
    }

    /**
     * Builds one ConfigValue per priority. DEFAULT gets 30,000 and 86,400,000 with no flags, and
     * HIGHEST gets 1,000 and 86,400,000. VERY_LOW gets 86,400,000 twice and requires DEVICE_IDLE.
     */
    override fun get(): Any {
        val clock = ClockSource(21)
        val map: HashMap<Priority, ConfigValue> = HashMap<Priority, ConfigValue>()
        val priority = Priority.DEFAULT
        val set = Collections.emptySet<SchedulerConfig.Flag>()
        if (set == null) {
            throw NullPointerException("Null flags")
        }
        map[priority] = ConfigValue(30000L, 86400000L, set)
        val priority1 = Priority.HIGHEST
        val set1 = Collections.emptySet<SchedulerConfig.Flag>()
        if (set1 == null) {
            throw NullPointerException("Null flags")
        }
        map[priority1] = ConfigValue(1000L, 86400000L, set1)
        val priority2 = Priority.VERY_LOW
        if (Collections.emptySet<SchedulerConfig.Flag>() == null) {
            throw NullPointerException("Null flags")
        }
        val flags = arrayOf(SchedulerConfig.Flag.DEVICE_IDLE)
        val set2 = Collections.unmodifiableSet(HashSet(Arrays.asList(*flags)))
        if (set2 == null) {
            throw NullPointerException("Null flags")
        }
        map[priority2] = ConfigValue(86400000L, 86400000L, set2)
        // Every Priority constant needs an entry, so a new constant in the enum makes this throw
        // until a value is put here.
        if (map.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return SchedulerSettings(clock, map)
    }

    /**
     * Failures of the Me request are only logged, and the current profile stays unchanged.
     */
    override fun onFailure(exception: FacebookException) {
        Log.e("Profile", "Got unexpected exception: $exception")
    }

    /**
     * Uses ResourceType.defaultType with no config, the same as newResource with a null config.
     */
    override fun defaultResource(): Resource {
        return ConfiguredResource(ResourceType.defaultType, null)
    }

    override fun onChunkEvent(event: MediaChunkEvent) {

    }

    override fun newResource(type: ResourceType, config: ResourceConfig): Resource {
        return ConfiguredResource(type, config)
    }

    override fun endOutputs() {}

    /**
     * Returns a new NullChunkOutput for any pair of ids, while onChunkEvent and endOutputs ignore
     * their calls.
     */
    override fun output(first: Int, second: Int): MediaChunkOutput {
        return NullChunkOutput()
    }

    /**
     * Copies the registrar's components in order. Each named component is rebuilt with a
     * ComponentWrapper around the original in the sixth constructor position; unnamed ones pass
     * through unchanged.
     */
    fun wrapComponents(registrar: ComponentRegistrar): List<ComponentSpec> {
        val list = ArrayList<ComponentSpec>()
        for (item in registrar.components as List<ComponentSpec>) {
            var component = item
            val name = component.name
            if (name != null) {
                val wrapper = ComponentWrapper(0, name, component)
                component = ComponentSpec(
                    name,
                    component.interfaces,
                    component.dependencies,
                    component.instantiation,
                    component.kind,
                    wrapper,
                    component.events
                )
            }
            list.add(component)
        }
        return list
    }

    companion object {

        /**
         * Converts each element to a Bundle with Converter(16), stores the list under key c and
         * second under key d, and returns the Parcel's marshalled bytes. An element that does not
         * convert to a Bundle throws ClassCastException. A reader must unmarshall the bytes into a
         * Parcel and read keys c and d.
         */
        @JvmStatic
        fun toBytes(
            arr: ImmutableList<*>, second: Long
        ): ByteArray {
            val converter = Converter(16)
            val bundles: ArrayList<Bundle> = ArrayList<Bundle>(arr.size)
            val overlap = arr.iterator()

            while (overlap.hasNext()) {
                bundles.add(converter.apply(overlap.next()) as Bundle)
            }
            val retval: Bundle = Bundle()
            retval.putParcelableArrayList("c", bundles)
            retval.putLong("d", second)

            val parcel: Parcel = Parcel.obtain()
            parcel.writeBundle(retval)
            val bytes: ByteArray = parcel.marshall()
            // marshall copies the bytes out, so the parcel can be recycled before returning.
            parcel.recycle()

            return bytes
        }

        /**
         * Writes the string into an okio buffer and parses it as a path, passing normalize through
         * unchanged.
         */
        @JvmStatic
        public fun stringToPath(
            path: String, normalize: Boolean
        ): okio.d0_2 {
            val buffer = okio.k_2()
            buffer.T(path)
            return okio.internal.c_2.d(buffer, normalize)
        }

        /**
         * Uses File.toString, the path as given, and always passes normalize false.
         */
        @JvmStatic
        public fun fileToPath(
            file: File,
        ): okio.d0_2 {
            return stringToPath(
                file.toString(), false
            )
        }

        /**
         * Checks run in order and the first match wins. isAssignableFrom also matches subclasses,
         * and any other class gives null.
         */
        @JvmStatic
        fun featureForClass(c: Class<*>): DialogFeature? {
            if (ShareLinkContent::class.java.isAssignableFrom(c)) {
                return ShareDialogFeature.SHARE_DIALOG
            }
            if (SharePhotoContent::class.java.isAssignableFrom(c)) {
                return ShareDialogFeature.PHOTOS
            }
            if (ShareVideoContent::class.java.isAssignableFrom(c)) {
                return ShareDialogFeature.VIDEO
            }
            if (ShareMediaContent::class.java.isAssignableFrom(c)) {
                return ShareDialogFeature.MULTIMEDIA
            }
            if (ShareCameraEffectContent::class.java.isAssignableFrom(c)) {
                return CameraEffectFeature.SHARE_CAMERA_EFFECT
            }
            if (ShareStoryContent::class.java.isAssignableFrom(c)) {
                return ShareStoryFeature.SHARE_STORY_ASSET
            }
            return null
        }

        @JvmStatic
        public fun logVerbose(subsystem: String) {
            val level: Int = LogSettings.level
            val priority: Logger.Priority = Logger.Priority.VERBOSE
        }
    }

    /**
     * The drawable is updated only when the radius or either flag differs, which avoids needless
     * bound updates and redraws.
     */
    fun setCardRadius(focus: MultiDelegate, _radius: Float) {
        val call = (focus.drawable as Drawable) as RoundedDrawable
        val view: View = focus.view as View
        val userAgentMetadata = (view as CardView).useCompatPadding
        val accessibilityService = view.preventCornerOverlap
        if ((_radius != call.radius) || (call.compatPadding != userAgentMetadata) || (call.preventOverlap != accessibilityService)) {
            call.radius = _radius
            call.compatPadding = userAgentMetadata
            call.preventOverlap = accessibilityService
            call.updateBounds(null)
            call.invalidateSelf()
        }
        // Without compat padding, the shadow padding is zeroed.
        if (!(view as CardView).useCompatPadding) {
            focus.setShadowPadding(0, 0, 0, 0)
        } else {
            val rounded = (focus.drawable as Drawable) as RoundedDrawable
            val radius = rounded.radius
            val addToPadding = rounded.padding
            val getRequestId = view.preventCornerOverlap
            val education = PaddingMath.horizontalPadding(radius, addToPadding, getRequestId)
            val poseWrapper = PaddingMath.verticalPadding(radius, addToPadding, getRequestId)
            // Padding is rounded up so a fractional shadow size is never cut off; 4.2 becomes 5.
            val observer = Math.ceil(poseWrapper.toDouble()).toInt()
            val roundedBusinessRatingYearFour: Int = Math.ceil(education.toDouble()).toInt()
            // Passed as horizontal, vertical, horizontal, vertical.
            focus.setShadowPadding(roundedBusinessRatingYearFour, observer, roundedBusinessRatingYearFour, observer)
        }
    }

    override fun shutdown() {
    }
}
