// Stand-in for kotlinx-serialization-json's shrunk Json instance (DispatchFunction0 kind 4, names
// only): its configuration (ignoreCase).
package app.json

class JsonDecodeContext(@JvmField val configuration: Configuration = Configuration()) {
    class Configuration(@JvmField val ignoreCase: Boolean = false)
}
