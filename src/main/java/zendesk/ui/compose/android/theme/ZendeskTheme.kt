package zendesk.ui.compose.android.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/** Font size of small labels such as receipts. */
val smallFontSize = 12.sp

/** The messaging UI's theme around content. */
@Composable
fun ZendeskTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)
