/*
 * Binds a message direction and three ints into a function over LinearLayout.LayoutParams. It
 * forwards them, together with the params, to an AdapterDelegatesHelper method chosen by the case
 * index: 0 calls b and any other value calls g.
 */
package messaging.adapter;

import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

import zendesk.core.ui.android.internal.model.MessageDirection;
import zendesk.messaging.android.internal.conversationscreen.delegates.AdapterDelegatesHelper;

public final class LayoutParamsLambda implements Function1 {
    public final int caseIndex;
    public final MessageDirection content;
    public final int direction;
    public final int receipt;
    public final int theme;

    /**
     * The three ints reach the helper in constructor order, direction then receipt then theme.
     * Swapping arguments here changes what the helper receives.
     */
    public LayoutParamsLambda(MessageDirection messageDirection, int direction, int receipt, int theme, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = messageDirection;
        this.direction = direction;
        this.receipt = receipt;
        this.theme = theme;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The argument must be a LinearLayout.LayoutParams; a non-null value of another
                // type makes the cast throw.
                LinearLayout.LayoutParams cellContainerLayoutParams = (LinearLayout.LayoutParams) obj;
                return AdapterDelegatesHelper.b(this.content, this.direction, this.receipt, this.theme, cellContainerLayoutParams);
            default:
                LinearLayout.LayoutParams receiptLayoutParams = (LinearLayout.LayoutParams) obj;
                return AdapterDelegatesHelper.g(this.content, this.direction, this.receipt, this.theme, receiptLayoutParams);
        }
    }
}
