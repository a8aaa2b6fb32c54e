/*
 * Registers receiver with context and the filter W3.b only while receiver.a is false, setting a to
 * true first. The check and the set happen under the receiver's own lock. A null context does
 * nothing.
 */
package app.events;

import android.content.Context;

import com.aldabex.mobile.fortersdk.W3;

public final class ReceiverRegistrar implements Startable
{
    public final Context context;
    public final W3 receiver;

    public ReceiverRegistrar( final Context context, final W3 receiver )
    {
        this.context = context;
        this.receiver = receiver;
    }

    @Override
    public final void start()
    {
        final W3 receiver = this.receiver;
        final Context context = this.context;
        synchronized ( receiver )
        {
            if ( context != null )
            {
                if ( !receiver.a )
                {
                    receiver.a = true;
                    context.registerReceiver( receiver, W3.b );
                }
            }
        }
    }
}
