// Stand-in for a shrunk Crashlytics user-metadata writer (DispatchTask case 5, names only): the
// session's user id holder and the store it is written to.
package profile

class DeviceInfoProvider(@JvmField val referenceHolder: Any, @JvmField val store: Store?) {
    interface Store {
        fun putString(key: String, value: String?)
        fun putMap(key: String, map: Map<*, *>, internal: Boolean)
        fun putList(key: String, list: List<*>)
    }
}
