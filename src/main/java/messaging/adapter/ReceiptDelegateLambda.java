/*
 * Captures a theme, a receipt, two flags, a direction and a status, and forwards them with the
 * invoke argument to an AdapterDelegatesHelper method. Case 0 expects a MessageReceiptRendering
 * and calls a; any other value expects a MessageReceiptState and calls f. Both calls receive the
 * same six stored values in the same order.
 */
package messaging.adapter;

import app.lorlavex.model.MessageStatus;
import app.receipt.MessageReceiptRendering;
import app.receipt.MessageReceiptState;

import kotlin.jvm.functions.Function1;

import zendesk.core.ui.android.internal.model.MessageDirection;
import zendesk.messaging.android.internal.conversationscreen.delegates.AdapterDelegatesHelper;
import zendesk.messaging.android.internal.model.MessageReceipt;
import zendesk.messaging.android.internal.model.MessagingTheme;

public final class ReceiptDelegateLambda implements Function1 {
    public final int caseIndex;
    public final MessageStatus content;
    public final MessageReceipt direction;
    public final boolean isGrouped;
    public final MessageDirection receipt;
    /**
     * Holds the MessagingTheme, which is passed first to either helper.
     */
    public final MessagingTheme showTimestamp;
    /**
     * Holds the first boolean from the constructor. It travels third, between the receipt and the
     * direction, while isGrouped travels sixth.
     */
    public final boolean theme;

    /**
     * Parameters are stored under differently named fields, but they reach the helper in the same
     * order they arrive here, before caseIndex.
     */
    public ReceiptDelegateLambda(MessagingTheme messagingTheme, MessageReceipt messageReceipt, boolean themeFlag, MessageDirection messageDirection, MessageStatus messageStatus, boolean isGrouped, int caseIndex) {
        this.caseIndex = caseIndex;
        this.showTimestamp = messagingTheme;
        this.direction = messageReceipt;
        this.theme = themeFlag;
        this.receipt = messageDirection;
        this.content = messageStatus;
        this.isGrouped = isGrouped;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                MessageReceiptRendering receiptRendering = (MessageReceiptRendering) obj;
                return AdapterDelegatesHelper.a(this.showTimestamp, this.direction, this.theme, this.receipt, this.content, this.isGrouped, receiptRendering);
            default:
                MessageReceiptState it = (MessageReceiptState) obj;
                return AdapterDelegatesHelper.f(this.showTimestamp, this.direction, this.theme, this.receipt, this.content, this.isGrouped, it);
        }
    }
}
