/*
 * Copies a Builder's callback and header state into typed fields; each cast throws if the builder
 * holds another type.
 */
package app.conversation

import app.builder.Builder

public class HeaderConfig(builder: Builder) {

    public val callback: Function1<*, *>

    public val state: ConversationExtensionHeaderState

    init {
        this.callback = builder.callback as Function1<*, *>
        this.state = builder.state as ConversationExtensionHeaderState
    }
}
