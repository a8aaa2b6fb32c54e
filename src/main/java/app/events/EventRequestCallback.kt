package app.events

/** The "Init SDK State" job's completion (ActionInvoker): it logs what the initialisation returned. */
class EventRequestCallback(private val manager: AldabexManager) : app.storage.ValueCallback {
    override fun accept(value: Any?) {
        if (value != true) manager.logError("SDK initialisation returned $value", null)
    }
}
