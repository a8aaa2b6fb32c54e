// Stand-in for the classic Support SDK's ticket screen (zendesk.support.request.RequestActivity, not
// served): its builder keeps the subject and tags, and show() starts the screen with them.
package zendesk.support.request

import android.content.Context
import android.content.Intent
import zendesk.configurations.Configuration

class RequestActivity {
    data class Config(val requestSubject: String, val tags: List<String>) : Configuration

    class Builder {
        private var subject = ""
        private var tags = listOf<String>()

        fun withRequestSubject(subject: String) = apply { this.subject = subject }

        fun withTags(vararg tags: String?) = apply { this.tags = tags.filterNotNull() }

        fun config(): Configuration = Config(subject, tags)

        fun show(context: Context, vararg configurations: Configuration) {
            context.startActivity(
                Intent(ACTION_SHOW_REQUEST).setPackage(context.packageName)
                    .putExtra("ZENDESK_CONFIGURATION", configurations.lastOrNull() ?: config())
            )
        }
    }

    companion object {
        const val ACTION_SHOW_REQUEST = "zendesk.support.request.SHOW_REQUEST"

        @JvmStatic
        fun builder() = Builder()
    }
}
