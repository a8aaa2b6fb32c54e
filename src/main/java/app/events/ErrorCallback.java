package app.events;

import app.storage.ValueCallback;

import com.aldabex.mobile.fortersdk.A4;

public final class ErrorCallback implements ValueCallback
{

    public final SdkManager owner;

    public ErrorCallback( final SdkManager owner )
    {
        this.owner = owner;
    }

    /**
     * The value is ignored; every call reports A4.ERROR to the state listener.
     */
    @Override
    public final void accept( final Object value )
    {
        final SdkManager manager = this.owner;

        manager.stateListener.onStateChanged( A4.ERROR );
    }
}
