// Stand-ins for WorkManager's constraint proxy receivers (MultiTask kind 19 switches them on and
// off) and the update receiver's log tag; names only.
package androidx.work.impl.background.systemalarm

class `ConstraintProxy$BatteryNotLowProxy`
class `ConstraintProxy$BatteryChargingProxy`
class `ConstraintProxy$StorageNotLowProxy`
class `ConstraintProxy$NetworkStateProxy`

class ConstraintProxyUpdateReceiver {
    companion object {
        @JvmField val a = "ConstrntProxyUpdtRecvr"
    }
}
