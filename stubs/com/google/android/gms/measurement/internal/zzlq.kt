// Stand-in for app measurement's upload result codes (MultiTask kind 6).
package com.google.android.gms.measurement.internal

enum class zzlq { SUCCESS, BACKOFF; fun zza(): Int = ordinal }
