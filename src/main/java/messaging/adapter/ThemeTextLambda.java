/*
 * Binds a string and a messaging theme into a one-argument function routed to
 * AdapterDelegatesHelper. Case 0 casts the argument to TypingMessage and calls e; any other value
 * casts it to TypingPayload and calls c. Each call receives the string, the theme and the
 * argument.
 */
package messaging.adapter;

import kotlin.jvm.functions.Function1;

import typing.TypingMessage;
import typing.TypingPayload;

import zendesk.messaging.android.internal.conversationscreen.delegates.AdapterDelegatesHelper;
import zendesk.messaging.android.internal.model.MessagingTheme;

public final class ThemeTextLambda implements Function1 {
    public final int caseIndex;
    public final MessagingTheme content;
    public final String receipt;

    /**
     * The string is stored in receipt and the theme in content, and they are passed on in that
     * order.
     */
    public ThemeTextLambda(String text, MessagingTheme messagingTheme, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receipt = text;
        this.content = messagingTheme;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                TypingMessage typingThemeEntry = (TypingMessage) obj;
                return AdapterDelegatesHelper.e(this.receipt, this.content, typingThemeEntry);
            default:
                TypingPayload cellEntry = (TypingPayload) obj;
                return AdapterDelegatesHelper.c(this.receipt, this.content, cellEntry);
        }
    }
}
