/*
 * Holds one value and pushes each change to the registered Consumers. The methods synchronize on
 * the instance, so listeners run while that lock is held.
 */
package app.storage

import app.observers.Consumer
import java.util.HashSet

class ObservableValue(value: Any?) {
    var value: Any? = value
        private set

    private val listeners = HashSet<Consumer>()

    @Synchronized
    fun addListener(listener: Consumer) {
        if (listeners.add(listener)) value?.let { listener.accept(it) }
    }

    @Synchronized
    fun setValue(value: Any?) {
        this.value = value
        // Iterating a copy lets a listener remove itself in the middle of a notification.
        for (listener: Consumer in listeners.toList()) {
            listener.accept(this.value)
        }
    }

    fun update(value: Any?) = setValue(value)

    @Synchronized
    fun removeListener(listener: Consumer?) {
        listeners.remove(listener)
    }
}
