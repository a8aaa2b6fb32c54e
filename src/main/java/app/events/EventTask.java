/*
 * Runs one deferred action for AldabexManager as a Function0. Kind 0 sends the wrapped SdkEvent
 * through the manager's deviceInfoProvider, and any other kind returns whatever
 * owner.dispatchEvent gives. The kind is fixed at construction.
 */
package app.events;

import device.DeviceInfoProvider;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class EventTask implements Function0
{
    public final int kind;
    public final AldabexManager owner;
    public final SdkEvent request;

    public EventTask( final AldabexManager owner, final SdkEvent request, final int kind )
    {
        super();
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object invoke()
    {
        switch ( this.kind )
        {
            case 0:
                final AldabexManager manager = this.owner;
                final SdkEvent event = this.request;

                manager.isConfigValid();
                JSONObject data;
                try
                {
                    // Returns TRUE only when a provider exists and the send did not throw. A
                    // missing provider or any Exception, including a failed cast, yields FALSE.
                    if ( !( manager.deviceInfoProvider == null ) )
                    {
                        // Routing uses the enum ordinal. Ordinal 1 posts to directPath with a null
                        // signature, and 2 passes the event to sendSignal and needs a
                        // DeviceInfoSignal. Ordinal 3 needs a PageViewEvent, and it and every
                        // other ordinal post to basePath + "/data" signed over the same JSON text.
                        switch ( event.eventType.ordinal() )
                        {
                            case 1:
                                final DeviceInfoProvider provider1 = manager.deviceInfoProvider;
                                final String type1 = event.eventType.a;
                                data = provider1.toJson( event );
                                final String relativeUrl = DeviceInfoProvider.directPath;
                                Objects.toString( event.toJsonObject() );
                                provider1.post( relativeUrl, data, data.toString(), null );
                                break;
                            case 2:
                                manager.deviceInfoProvider.sendSignal( (DeviceInfoSignal) event );
                                break;
                            case 3:
                                final DeviceInfoProvider provider3 = manager.deviceInfoProvider;
                                final PageViewEvent event3 = (PageViewEvent) event;
                                final String type3 = event3.eventType.a;
                                Objects.toString( event3.navigationType );
                                data = provider3.toJson( event3 );
                                final String dataName3 = "DATA";
                                // Lowercasing "DATA" gives "data", so a basePath of "/v1" yields
                                // "/v1/data".
                                final String relativeUrl3 = DeviceInfoProvider.basePath + '/' + dataName3.toLowerCase();
                                provider3.post( relativeUrl3, data, data.toString(), provider3.sign( data.toString() ) );
                                break;
                            default:
                                final DeviceInfoProvider provider = manager.deviceInfoProvider;
                                final String name = event.eventType.a;
                                data = provider.toJson( event );
                                final String dataName = "DATA";
                                final String relativeUrl4 = DeviceInfoProvider.basePath + '/' + dataName.toLowerCase();
                                provider.post( relativeUrl4, data, data.toString(), provider.sign( data.toString() ) );
                        }
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                }
                catch ( final Exception e )
                {
                    e.getMessage();
                    return Boolean.FALSE;
                }
            default:
                // Non-zero kinds skip the provider check and the exception handling above.
                return owner.dispatchEvent( request );
        }
    }
}
