// Stand-in for a shrunk Compose text helper (resolving a style's defaults) that ActionInvoker kind 2
// calls under a Facebook SDK package name; name only, it hands the style back.
package com.facebook.appevents.cloudbridge

import androidx.compose.ui.text.p0_2

object d_2 {
    @JvmStatic
    fun g(style: p0_2): p0_2 = style
}
