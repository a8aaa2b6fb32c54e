// Stand-ins for the Facebook SDK's shrunk in-app-purchase billing wrappers (DispatchTask cases 8
// and 9, names only), and the newer SDK's product type, which the served 16.0.0 lacks.
package purchases

import java.lang.reflect.Method

object InAppPurchaseUtils {
    enum class IAPProductType { INAPP, SUBS }
}

fun interface QueryBuilder {
    fun query(type: InAppPurchaseUtils.IAPProductType?, ids: List<String>?): Any?
}

class PurchaseQueryHandler(
    @JvmField val listenerClass: Class<*>?,
    @JvmField val queryBuilder: QueryBuilder?,
    @JvmField val clientClass: Class<*>?,
    @JvmField val queryMethod: Method?,
    @JvmField val client: Any?,
)

class PurchaseQueryExecutor(
    @JvmField val listenerClass: Class<*>?,
    @JvmField val clientClass: Class<*>?,
    @JvmField val queryMethod: Method?,
    @JvmField val client: Any?,
    private val builder: QueryBuilder,
) {
    fun query(type: InAppPurchaseUtils.IAPProductType?, ids: List<String>?): Any? = builder.query(type, ids)
}

object ReflectionUtils {
    @JvmStatic
    fun invoke(owner: Class<*>?, target: Any?, method: Method?, vararg args: Any?): Any? =
        com.facebook.appevents.iap.InAppPurchaseUtils.invokeMethod(owner!!, method!!, target, *args)
}
