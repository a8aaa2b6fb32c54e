package app.core.holder

/** Builder of a view rendering: up to five callbacks or states, in the order the rendering reads them. */
class MultiTypeHolder {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null
}
