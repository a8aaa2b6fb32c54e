package zendesk.ui.compose.android.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.teltalio.halara.R
import zendesk.ui.compose.android.common.model.LoadMoreStatus

/** The load-more and retry-error rows of the message list. */
object a_2 {
    /** Load-more row: while LOADING a progress indicator; when FAILED the text and a retry icon, and a tap calls onRetryClick. */
    @JvmStatic fun c(
        text: String, status: LoadMoreStatus, textColor: Long, iconColor: Long, loadingIndicatorColor: Long,
        onRetryClick: () -> Unit, modifier: Modifier?, verticalPadding: Float, composer: j_2, changed: Int, defaultFlags: Int,
    ) {
        val c = composer as n_2
        c.b0(1529381346)
        val failed = status == LoadMoreStatus.FAILED
        Row((modifier ?: Modifier).padding(vertical = verticalPadding.dp).clickable(enabled = failed, onClick = onRetryClick),
            verticalAlignment = Alignment.CenterVertically) {
            if (failed) {
                Text(text = text, color = Color(textColor))
                Icon(painterResource(R.drawable.zuic_ic_retry), contentDescription = null, tint = Color(iconColor))
            } else {
                CircularProgressIndicator(color = Color(loadingIndicatorColor))
            }
        }
        c.u()
    }

    /** Retry-error row: the title over the retry label; a tap calls onRetryClick. */
    @JvmStatic fun e(
        title: String, retryLabel: String, titleColor: Long, labelColor: Long, iconColor: Long,
        onRetryClick: () -> Unit, modifier: Modifier?, composer: j_2, changed: Int, defaultFlags: Int,
    ) {
        val c = composer as n_2
        c.b0(-1261460127)
        Column((modifier ?: Modifier).clickable(onClick = onRetryClick), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = title, color = Color(titleColor))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(R.drawable.zuic_ic_retry), contentDescription = null, tint = Color(iconColor))
                Text(text = retryLabel, color = Color(labelColor))
            }
        }
        c.u()
    }
}
