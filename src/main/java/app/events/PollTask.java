package app.events;

public final class PollTask implements Runnable
{
    public final AldabexManager owner;

    public PollTask( final AldabexManager owner )
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        final AldabexManager otherOwner = owner;
        // Does nothing until the owner is ready. After the flush, the pending-flush mark is cleared
        // under the owner's lock.
        if ( otherOwner.isReady() )
        {
            // flush stored events
            otherOwner.flushEventsBuffer();

            synchronized ( otherOwner )
            {
                otherOwner.setFlushScheduled( false );
            }
        }
    }
}
