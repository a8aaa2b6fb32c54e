/*
 * Captures a message, two ints, a file message container and a function. On invoke it casts its
 * argument to ContainerEntry and forwards everything to a file message container view holder
 * method. The case index decides both the target and how the stored message is cast: 0 treats it
 * as a FileMessage and calls j, and any other value treats it as a MediaMessage and calls g.
 */
package messaging.adapter;

import app.lorlavex.model.FileMessage;
import app.lorlavex.model.MediaMessage;
import app.lorlavex.model.Message;

import container.ContainerEntry;

import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationscreen.delegates.FileMessageContainerAdapterDelegate;
import zendesk.messaging.android.internal.model.MessageLogEntry;

public final class FileContainerLambda implements Function1 {
    /**
     * Must match the runtime type of the stored message. A mismatch makes the cast in invoke throw
     * ClassCastException.
     */
    public final int caseIndex;
    public final Message content;
    public final MessageLogEntry.FileMessageContainer direction;
    public final Function1 isGrouped;
    public final int receipt;
    public final int theme;

    /**
     * Stored values are forwarded in this constructor's order, with the invoke argument appended
     * last.
     */
    public FileContainerLambda(Message message, int receipt, int theme, MessageLogEntry.FileMessageContainer fileMessageContainer, Function1 function1, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = message;
        this.receipt = receipt;
        this.theme = theme;
        this.direction = fileMessageContainer;
        this.isGrouped = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ContainerEntry containerAdapterDelegate = (ContainerEntry) obj;
                int theme = this.theme;
                return FileMessageContainerAdapterDelegate.ViewHolder.j((FileMessage) this.content, this.receipt, theme, this.direction, this.isGrouped, containerAdapterDelegate);
            default:
                ContainerEntry containerAdapterDelegate2 = (ContainerEntry) obj;
                int otherTheme = this.theme;
                return FileMessageContainerAdapterDelegate.ViewHolder.g((MediaMessage) this.content, this.receipt, otherTheme, this.direction, this.isGrouped, containerAdapterDelegate2);
        }
    }
}
