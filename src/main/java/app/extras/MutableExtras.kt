package app.extras

/** An utility class to allow creating [Extras]. */
class MutableExtras(initialExtras: Extras = EmptyExtras) : Extras() {
    init {
        // Starts from every entry of the initial extras; a later set on the same key replaces it.
        map.putAll(initialExtras.map)
    }

    override operator fun <T : Any?> get(key: ExtrasKey<T>): T? = map[key] as T?

    operator fun <T : Any?> set(key: ExtrasKey<T>, value: T) {
        map[key] = value
    }
}
