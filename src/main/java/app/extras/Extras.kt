package app.extras

/** A key of [Extras] whose value has type [T]. */
interface ExtrasKey<T>

/** Values looked up by typed keys; [MutableExtras] fills them, [EmptyExtras] has none. */
abstract class Extras {
    internal val map: MutableMap<ExtrasKey<*>, Any?> = LinkedHashMap()

    abstract operator fun <T : Any?> get(key: ExtrasKey<T>): T?
}
