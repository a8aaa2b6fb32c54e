// Stand-in for the measurement event engine's (EES) error (MultiTask kind 3).
package com.google.android.gms.internal.measurement

class zzd(message: String) : Exception(message)
