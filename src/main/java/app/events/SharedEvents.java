/*
 * Process-wide shared state: an event flow that replays the latest value to new collectors, has no
 * extra buffer, and makes emitters suspend when collectors lag behind.
 */
package app.events;

public final class SharedEvents
{

    public static final SharedEvents INSTANCE = new SharedEvents();
    public static final kotlinx.coroutines.flow.MutableSharedFlow eventFlow;
    /** Where ClientInitTask publishes the fetched configuration. */
    public static final RuntimeConfig runtimeConfig = RuntimeConfig.INSTANCE;

    static
    {

        eventFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow( 1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND );
    }
}
