/*
 * Binds a messaging theme into a one-argument function for the typing indicator view holder. Case
 * 0 casts the argument to TypingThemeEntry and calls a; any other value casts it to
 * TypingThemeHolder and calls d. Both calls receive the theme first.
 */
package messaging.adapter;

import kotlin.jvm.functions.Function1;

import typingtheme.TypingThemeEntry;
import typingtheme.TypingThemeHolder;

import zendesk.messaging.android.internal.conversationscreen.delegates.TypingIndicatorContainerAdapterDelegate;
import zendesk.messaging.android.internal.model.MessagingTheme;

public final class TypingThemeLambda implements Function1 {
    public final int caseIndex;
    public final MessagingTheme content;

    public TypingThemeLambda(MessagingTheme messagingTheme, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = messagingTheme;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return TypingIndicatorContainerAdapterDelegate.ViewHolder.a(this.content, (TypingThemeEntry) obj);
            default:
                return TypingIndicatorContainerAdapterDelegate.ViewHolder.d(this.content, (TypingThemeHolder) obj);
        }
    }
}
