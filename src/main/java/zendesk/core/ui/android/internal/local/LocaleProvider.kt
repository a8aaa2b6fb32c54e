package zendesk.core.ui.android.internal.local

import android.content.Context
import javax.inject.Provider
import java.util.Locale

/** The locale the SDK asks the server to answer in: the app's current one. */
class LocaleProvider(private val context: Context) {
    fun getLocale(): Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
}

class LocaleProvider_Factory(private val contextProvider: Provider<*>) : Provider<LocaleProvider> {
    override fun get() = LocaleProvider(contextProvider.get() as Context)

    companion object {
        @JvmStatic
        fun create(contextProvider: Provider<*>) = LocaleProvider_Factory(contextProvider)
    }
}
