// Stand-in for app measurement's service client under its shrunk name (MultiTask kinds 7 to 9):
// M the app instance id, z a batch upload status.
package com.google.android.gms.measurement.internal

import android.os.RemoteException

interface c0_2 {
    @Throws(RemoteException::class)
    fun M(app: zzr): String?

    @Throws(RemoteException::class)
    fun z(app: zzr, status: zzaf)
}
