// Stand-in for androidx.core's shrunk frame-metrics listener (TaggedWrapper tag 10, name only).
package androidx.core.app

import android.view.Window

interface l_2 : Window.OnFrameMetricsAvailableListener
