package androidx.media3.container

import android.content.Context
import androidx.annotation.StringRes

/**
 * Base of the wait-time banner labels (app/waittime): the label's string and how many counts it
 * shows (one for "within 5 minutes", two for "5 to 10 minutes").
 */
abstract class f_2(@StringRes @JvmField val stringRes: Int, @JvmField val countCount: Int) {
    /** The label text with the label's counts, lower bound first. */
    fun text(context: Context, vararg counts: Int): String =
        context.getString(stringRes, *counts.take(countCount).toTypedArray())
}
