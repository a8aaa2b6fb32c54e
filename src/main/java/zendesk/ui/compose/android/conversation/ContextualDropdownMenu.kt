/*
 * Shows every option of a contextual options list as an item in an always-open dropdown menu,
 * passing item clicks and dismissal to the caller's callbacks.
 */
package zendesk.ui.compose.android.conversation

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.ui.util.ContextualMenuOption
import contextualmenu.ContextualMenuOptionsList

@Composable
public fun ContextualDropdownMenu(
    contextualMenuOptionsList: ContextualMenuOptionsList,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = {},
    onMenuItemClick: (ContextualMenuOption) -> Unit = {},
) {
    // Because expanded is fixed to true, the menu shows whenever this function is composed, and
    // hiding it is left to the caller through onDismissRequest.
    DropdownMenu(
        expanded = true,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
    ) {
        // Items keep the list's order, and an empty options list gives a menu with no items.
        contextualMenuOptionsList.options.forEach { contextualMenuOption ->
            DropdownMenuItem(
                text = {
                    Text(text = contextualMenuOption.optionTitle)
                },
                // Reports the chosen option, then closes the menu.
                onClick = {
                    onMenuItemClick(contextualMenuOption)
                    onDismissRequest()
                },
            )
        }
    }
}
