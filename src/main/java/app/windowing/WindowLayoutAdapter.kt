/*
 * Holds an h tracker, implements f_2, and creates its own a_2 per instance as consumerAdapter.
 */
package app.windowing

import androidx.window.java.core.a_2
import androidx.window.layout.f_2
import androidx.window.layout.h

class WindowLayoutAdapter(
    val tracker: h,
) : f_2 {
    val consumerAdapter = a_2()
}
