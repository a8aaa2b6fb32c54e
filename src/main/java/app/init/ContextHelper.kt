/*
 * Wraps an optional Android Context and serves several unrelated interface calls from it. The
 * constructor's kind argument decides whether that exact Context or its application context is
 * kept. Media codec adapters are chosen by API level and device feature, and database
 * configurations are checked and rebuilt with the stored context. A dependency component is
 * assembled in a fixed order. Screen, action bar, package and instant-app queries are answered
 * from the context, and most of them throw if it was never set.
 */
package app.init

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import android.text.TextUtils
import androidx.appcompat.widget.x3_2
import androidx.media3.common.f0_2
import app.init.b_2
import app.init.j_2
import app.init.k_2
import app.core.holder.l0_2
import com.teltalio.halara.R
import com.google.android.gms.internal.measurement.d4_2
import java.io.File
import java.io.IOException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.p2_2
import app.sharing.e0_2

class ContextHelper() : j_2, c2.g_2, g5.a_2 {
    /**
     * Nullable, and each method reacts to null in its own way: b falls back, c throws
     * IllegalArgumentException, buildAppComponent throws IllegalStateException, and the `!!` reads
     * throw NullPointerException.
     */
    @JvmField
    var context: Context? = null

    /**
     * The marker byte is ignored, so the passed context, even a null one, is stored as it is.
     */
    constructor(context: Context?, marker: Byte) : this() {
        this.context = context
    }

    /**
     * Only kind 7 keeps the given context itself; any other kind, such as 0, stores
     * context.applicationContext instead.
     */
    constructor(context: Context, kind: Int) : this() {
        when (kind) {
            7 -> this.context = context
            else -> this.context = context.applicationContext
        }
    }

    // Runs the load on a single background thread that may time out when idle.
    override fun a(loaderCallback: android.support.v4.media.session.f_2?) {
        // With a core size of 0, a maximum of 1 and an unbounded deque, tasks queue up and run one
        // at a time, and the idle thread ends after 15 seconds.
        val threadFactory = c2.a_2("EmojiCompatInitializer", 0)
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque<Runnable>(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        executor.execute(androidx.fragment.app.c_2(this, 5, loaderCallback, executor))
    }

    @Throws(IOException::class)
    override fun b(configuration: com.google.crypto.tink.internal.r_2?): k_2 {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt < 31) {
            val appContext = context
            // Below API 31 the asynchronous adapter is only used on TV-screen devices from API 28 on.
            if (appContext == null || sdkInt < 28 ||
                !appContext.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")
            ) {
                return hg.b_2(12).b(configuration)
            }
        }
        val trackType = f0_2.h((configuration!!.d as androidx.media3.common.p_2).n)
        r2.a_2.l(
            "DMCodecAdapterFactory",
            "Creating an asynchronous MediaCodec adapter for track type " + r2.b0_2.G(trackType)
        )
        val adapterFactory = d4_2(b_2(trackType, 0), b_2(trackType, 1))
        adapterFactory.b = true
        return adapterFactory.b(configuration)
    }

    override fun c(configuration: c7.c_2): g5.b_2 {
        // The checks run in a fixed order: callback, then context, then name. The first missing
        // one throws, and an empty name fails just like a null one.
        val callback = configuration.d as bq.a_2?
            ?: throw IllegalArgumentException("Must set a callback to create the configuration.")
        val appContext = this.context
            ?: throw IllegalArgumentException("Must set a non-null context to create the configuration.")
        val name = configuration.b as String?
        if (TextUtils.isEmpty(name)) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory."
            )
        }
        // The configuration is rebuilt with the stored context in place of the caller's, and with
        // true as its fourth argument, before its fields are handed to h5.e_2.
        val noBackupConfiguration = c7.c_2(appContext, name, callback, true)
        return h5.e_2(
            noBackupConfiguration.c as Context?,
            noBackupConfiguration.b as String?,
            noBackupConfiguration.d as bq.a_2?,
            noBackupConfiguration.a
        )
    }

    fun buildAppComponent(): oa.k_2 {
        val appContext = checkNotNull(context) { "${Context::class.java.canonicalName} must be set" }
        // Fields are filled in the order in which later steps read them: b is read at 120 and 127,
        // d at 123, and e, a and c feed f. Reordering these lines would pass nulls into the
        // factories.
        val component = oa.k_2()
        component.a = qa.a_2.a(oa.m_2.a)
        val contextFactory = dagger.internal.c_2(appContext, 2)
        component.b = contextFactory
        val contextBoundFactory = md.d_2(contextFactory, 9)
        component.c = qa.a_2.a(p2_2(21, contextFactory, contextBoundFactory))
        val contextInstance = component.b
        component.d = r5.h(contextInstance, 11)
        val contextScopedProvider = qa.a_2.a(mn.e_2(contextInstance, 19))
        val derivedFactory = component.d
        val sharedProvider = qa.a_2.a(r1.a_2(20, derivedFactory, contextScopedProvider))
        component.e = sharedProvider
        val fixedFactory = e0_2(19)
        val contextSource = component.b
        val combinedFactory = fb.j_2(contextSource, 27, sharedProvider, fixedFactory)
        val executorProvider = component.a
        val contextProvider = component.c
        // The same sharedProvider fills several argument slots in each of the three dependents
        // built here.
        val firstDependent = l0_2(executorProvider, contextProvider, combinedFactory, sharedProvider, sharedProvider, 16)
        val secondDependent = x3_2(
            contextSource,
            contextProvider,
            sharedProvider,
            combinedFactory,
            executorProvider,
            sharedProvider,
            sharedProvider,
            6
        )
        val thirdDependent = b6.h(executorProvider, sharedProvider, combinedFactory, sharedProvider, 20)
        component.f = qa.a_2.a(fb.j_2(firstDependent, 24, secondDependent, thirdDependent))
        return component
    }

    fun getActionBarHeight(): Int {
        val attributes = g.a_2.a
        val appContext = context!!
        // The styled attributes must be recycled before returning. getLayoutDimension falls back
        // to 0 when the attribute is missing.
        val array = appContext.obtainStyledAttributes(null, attributes, R.attr.actionBarStyle, 0)
        val layoutDimension = array.getLayoutDimension(13, 0)
        val resources = appContext.resources
        // When tabs are not embedded, the height is capped by the stacked maximum. For example, a
        // layout value of 200 with a cap of 150 returns 150; with embedded tabs it returns 200.
        val height = if (!context!!.resources.getBoolean(R.bool.abc_action_bar_embed_tabs)) {
            Math.min(layoutDimension, resources.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height))
        } else {
            layoutDimension
        }
        array.recycle()
        return height
    }

    // Picks a size bucket from the screen dimensions in dp.
    fun getScreenSizeClass(): Int {
        val configuration = context!!.resources.configuration
        val screenWidthDp = configuration.screenWidthDp
        val screenHeightDp = configuration.screenHeightDp
        // A 411×891 dp phone passes every test here. Any screen whose width, or smallest width, is
        // over 600 dp returns 5.
        if (configuration.smallestScreenWidthDp <= 600 && screenWidthDp <= 600 &&
            (screenWidthDp <= 960 || screenHeightDp <= 720) && (screenWidthDp <= 720 || screenHeightDp <= 960)
        ) {
            // 411 dp wide gives 3, 320 dp gives 2, and a 540 dp width fails the `< 500` test and
            // returns 4.
            if (screenWidthDp < 500 && (screenWidthDp <= 640 || screenHeightDp <= 480) &&
                (screenWidthDp <= 480 || screenHeightDp <= 640)
            ) {
                if (screenWidthDp >= 360) {
                    return 3
                }
                return 2
            }
            return 4
        }
        return 5
    }

    fun getUploadCacheDir(): File {
        return File(
            androidx.compose.foundation.text.selection.f_2.k(
                context!!.cacheDir.path,
                File.pathSeparator,
                "upload_cache"
            )
        )
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo2(flags: Int, packageName: String): ApplicationInfo {
        return context!!.packageManager.getApplicationInfo(packageName, flags)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(flags: Int, packageName: String): PackageInfo {
        return context!!.packageManager.getPackageInfo(packageName, flags)
    }

    fun isCallerInstantApp(): Boolean {
        val ai = context
        // A call from this process is answered by xb.a_2.A. Another caller is checked through the
        // package manager only when vb.b_2.d() holds. A null name for the caller's uid gives
        // false.
        return if (Binder.getCallingUid() == Process.myUid()) {
            xb.a_2.A(ai)
        } else if (vb.b_2.d()) {
            val instantAppPkgName = ai!!
                .packageManager.getNameForUid(Binder.getCallingUid())
            if (instantAppPkgName != null) {
                ai.packageManager.isInstantApp(instantAppPkgName)
            } else {
                false
            }
        } else {
            false
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context?): ContextHelper {
            val instance = ContextHelper()
            instance.apply {
                this.context = context
            }
            return instance
        }
    }
}
