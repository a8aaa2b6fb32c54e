/*
 * Captures a message, two ints and a file message container, with no function. On invoke it casts
 * its argument to ContainerHolder and forwards all five values to a file message container view
 * holder method.
 */
package messaging.adapter;

import app.lorlavex.model.FileMessage;
import app.lorlavex.model.MediaMessage;
import app.lorlavex.model.Message;

import container.ContainerHolder;

import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationscreen.delegates.FileMessageContainerAdapterDelegate;
import zendesk.messaging.android.internal.model.MessageLogEntry;

public final class FileHolderLambda implements Function1 {
    /**
     * 0 casts the message to FileMessage and calls i; any other value casts it to MediaMessage and
     * calls e. The index must therefore agree with the message's runtime type.
     */
    public final int caseIndex;
    public final Message content;
    public final MessageLogEntry.FileMessageContainer direction;
    public final int receipt;
    public final int theme;

    public FileHolderLambda(Message message, int receipt, int theme, MessageLogEntry.FileMessageContainer fileMessageContainer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = message;
        this.receipt = receipt;
        this.theme = theme;
        this.direction = fileMessageContainer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ContainerHolder it = (ContainerHolder) obj;
                return FileMessageContainerAdapterDelegate.ViewHolder.i((FileMessage) this.content, this.receipt, this.theme, this.direction, it);
            default:
                ContainerHolder holder = (ContainerHolder) obj;
                return FileMessageContainerAdapterDelegate.ViewHolder.e((MediaMessage) this.content, this.receipt, this.theme, this.direction, holder);
        }
    }
}
