package app.events;

public final class PollTask implements Runnable
{
    public final SdkManager owner;

    public PollTask( final SdkManager owner )
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        final SdkManager otherOwner = owner;
        // Does nothing until the owner is ready. After the flush, initialized is cleared under the
        // owner's lock.
        if ( otherOwner.isReady() )
        {
            // flush stored events
            otherOwner.flushEventsBuffer();

            synchronized ( otherOwner )
            {
                otherOwner.initialized = false;
            }
        }
    }
}
