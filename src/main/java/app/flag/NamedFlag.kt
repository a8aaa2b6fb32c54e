package app.flag

/**
 * A named boolean flag.
 */
data class NamedFlag(val name: String, val value: Boolean) {
    /**
     * Log output is labelled GateKeeper rather than NamedFlag, so search logs for that label.
     */
    override fun toString(): String = "GateKeeper(name=$name, value=$value)"
}
