// Stand-in for app measurement's upload types (MultiTask kind 6).
package com.google.android.gms.measurement.internal

enum class zzlr { GOOGLE_SIGNAL, GOOGLE_SIGNAL_PENDING; fun zza(): Int = ordinal }
