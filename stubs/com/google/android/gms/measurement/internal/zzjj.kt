// Stand-in for app measurement's consent types (MultiTask kinds 7 and 8).
package com.google.android.gms.measurement.internal

enum class zzjj { ANALYTICS_STORAGE }
