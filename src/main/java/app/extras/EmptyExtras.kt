package app.extras

/** An [Extras] implementation representing no relevant [ExtrasKey]s. */
object EmptyExtras : Extras() {
    /**
     * Every key reads as null here, whatever its value type.
     */
    override operator fun <T : Any?> get(key: ExtrasKey<T>): T? = null
}
