/*
 * Routes each accepted event by kind. Kind 0 offers the event to the target, treated as a channel,
 * through the send-loop helper. Any other kind treats the target as an EventManager and the event
 * as an EventFailure for the failure callback. If a target or event does not match its kind, the
 * cast throws ClassCastException.
 */
package app.storage;

import callback.Consumer;

import com.aldabex.mobile.common.ChannelSendLoop;
import com.aldabex.mobile.fortersdk.EventCallbacks;

import app.events.EventFailure;
import app.events.EventManager;

public final class Dispatcher implements Consumer {
    public final int kind;
    public final Object target;

    public Dispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object event) {
        switch (kind) {
            case 0:
                ChannelSendLoop.offerIfNotNull((kotlinx.coroutines.channels.s_2) target, event);
                return;
            default:
                EventCallbacks.onFailure((EventManager) target, (EventFailure) event);
                return;
        }
    }
}
