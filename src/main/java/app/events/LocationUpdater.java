/*
 * Registers a LocationForwarder for GPS updates when the manager's configuration allows it, using
 * configured time and distance intervals. A missing permission is reported as a
 * LocationPermissionEvent through the manager. start reads the configuration once and passes the
 * last known fix on at once.
 */
package app.events;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.aldabex.mobile.fortersdk.Z2;

import app.location.LocationForwarder;
import configuration.Config;

import java.util.concurrent.TimeUnit;

public final class LocationUpdater implements Startable
{

    public final Context context;
    public final LocationForwarder listener;

    public LocationUpdater( final Context context, final LocationForwarder listener )
    {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void start()
    {
        final AldabexManager appManager = AldabexManager.Companion.getINSTANCE();
        final Config config;
        // The snapshot is taken under the manager's lock, and its settings are read afterwards
        // outside the lock.
        synchronized ( appManager )
        {
            config = appManager.getConfigSnapshot();
        }
        if ( !config.settings.getBoolean( Z2.SHOULD_REGISTER_FOR_LOCATION_UPDATES ) )
        {
            return;
        }

        final LocationForwarder listener = this.listener;
        final Context context = this.context;
        final int refreshSecs = config.settings.getInt( Z2.LOCATION_REFRESH_RATIO_SECONDS );
        final int refreshMeters = config.settings.getInt( Z2.LOCATION_REFRESH_RATIO_METERS );

        try
        {
            // checkPermission returns 0 for granted, so the event is sent only when neither fine
            // nor coarse location is granted; either one is enough to try registering.
            if ( ( context.checkPermission( "android.permission.ACCESS_FINE_LOCATION", Process.myPid(),
                                            Process.myUid() ) != 0 ) &&
                    ( context.checkPermission( "android.permission.ACCESS_COARSE_LOCATION", Process.myPid(),
                                               Process.myUid() ) != 0 ) )
            {
                appManager.sendEvent( new LocationPermissionEvent() );
            }
            else
            {
                final LocationManager locationManager =
                    (LocationManager) AndroidUtils.getSystemService( context, LocationManager.class, "location" );

                if ( locationManager != null )
                {
                    // Seconds are converted to milliseconds, e.g. 30 becomes 30000, with
                    // refreshMeters as the minimum distance; callbacks run on the main looper.
                    locationManager.requestLocationUpdates( LocationManager.GPS_PROVIDER,
                                                            TimeUnit.SECONDS.toMillis( refreshSecs ), refreshMeters,
                                                            listener, Looper.getMainLooper() );

                    final Location last_location = locationManager.getLastKnownLocation( LocationManager.GPS_PROVIDER );
                    if ( last_location != null )
                    {
                        // Gives the listener a fix without waiting for the first update.
                        listener.onLocationChanged( last_location );
                    }
                }
                else
                {
                    final String message = "Failed to register for location updates, location manager == null";
                    Log.v( "LocationChangesListener", message );
                }
            }
        }
        catch ( final Throwable th )
        {
            Log.v( "LocationChangesListener", "Failed to register for location updates, th: " + th );
            // A SecurityException from registration or from the last-location read also counts as
            // a missing permission; other failures are only logged.
            if ( ( th instanceof SecurityException ) )
            {
                appManager.sendEvent( new LocationPermissionEvent() );
            }
        }
    }
}
