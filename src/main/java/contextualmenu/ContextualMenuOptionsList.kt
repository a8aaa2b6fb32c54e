package contextualmenu

import app.ui.util.ContextualMenuOption

/** The options of a message's contextual menu, in display order. */
class ContextualMenuOptionsList(val options: List<ContextualMenuOption>)
