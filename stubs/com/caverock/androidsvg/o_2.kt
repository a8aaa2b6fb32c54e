// Stand-in for media3's fallback selection under a shrunk name (y's retry policy): its type and
// exclusion time.
package com.caverock.androidsvg

class o_2(val type: Int, val exclusionDurationMs: Long)
