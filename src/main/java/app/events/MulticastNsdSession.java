/*
 * Holds the NSD manager and an optional multicast lock for one service discovery, and filters
 * resolved services before passing them to a coroutine channel. The constructor throws y3_2 when
 * either system service is unavailable.
 */
package app.events;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Process;

import com.aldabex.mobile.fortersdk.y3_2;

import java.util.LinkedHashSet;

import kotlinx.coroutines.channels.SendChannel;

public final class MulticastNsdSession
{
    public final String serviceType;
    public final NsdManager nsdManager;
    /**
     * Stays null unless a lock was requested and CHANGE_WIFI_MULTICAST_STATE is granted; it is
     * created here but not acquired.
     */
    public WifiManager.MulticastLock multicastLock;
    public final int port;
    public final LinkedHashSet registered;

    public MulticastNsdSession( final Context context,
                                final String serviceType,
                                final boolean requireMulticastLock,
                                final int servicePort )
        throws y3_2
    {

        super();
        final WifiManager wifiManager =
            (WifiManager) AndroidUtils.getSystemService( context, WifiManager.class, "wifi" );
        if ( wifiManager == null )
        {
            throw new y3_2( "WifiManager" );
        }
        final NsdManager serviceDiscovery =
            (NsdManager) AndroidUtils.getSystemService( context, NsdManager.class, "servicediscovery" );
        if ( serviceDiscovery == null )
        {
            throw new y3_2( "NsdManager" );
        }
        this.serviceType = serviceType;
        this.port = servicePort;
        this.nsdManager = serviceDiscovery;
        this.registered = new LinkedHashSet();
        if ( requireMulticastLock &&
                context.checkPermission( "android.permission.CHANGE_WIFI_MULTICAST_STATE", Process.myPid(),
                                         Process.myUid() ) == 0 )
        {
            this.multicastLock = wifiManager.createMulticastLock( "multicastLock" );
            if ( multicastLock != null )
            {
                // With reference counting, each acquire must be matched by a release before the
                // lock is let go.
                multicastLock.setReferenceCounted( true );
            }
        }
    }

    /**
     * Hands a resolved service to the discovery's channel, once per service name and at most
     * port (the configured maximum) services per session.
     */
    public final void onServiceResolved( final NsdServiceInfo serviceInfo, final SendChannel channel )
    {
        synchronized ( registered )
        {
            // The size check runs before add, so the set never grows past port, and add returns
            // false for a name already seen. With port 2, a third distinct name is ignored.
            if ( registered.size() >= port || !registered.add( serviceInfo.getServiceName() ) )
            {
                return;
            }
        }
        // The offer happens outside the lock; the name stays registered even when the channel is
        // closed or offer does not take the service.
        if ( !channel.isClosedForSend() )
        {
            channel.offer( serviceInfo );
        }
    }
}
