package app.events;

import app.storage.ValueCallback;

import com.aldabex.mobile.fortersdk.SdkState;

public final class ErrorCallback implements ValueCallback
{

    public final AldabexManager owner;

    public ErrorCallback( final AldabexManager owner )
    {
        this.owner = owner;
    }

    /**
     * The value is ignored; every call sets the SDK state to ERROR.
     */
    @Override
    public final void accept( final Object value )
    {
        final AldabexManager manager = this.owner;

        manager.getState().setState( SdkState.ERROR );
    }
}
