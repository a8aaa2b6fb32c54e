// Stand-in for Play services' IMessengerCompat proxy (firebase cloud messaging, not served).
package com.google.android.gms.cloudmessaging

import android.os.IBinder

class zzd(val binder: IBinder)
