/*
 * Lists sockets of other apps found in a /proc/net table, with an optional connect check for TCP,
 * and groups them into loopback and non-loopback JSON arrays. collectSockets first parses every
 * row into HostAddress records, then filters and describes them. isIgnoredEndpoint checks each
 * candidate against the fixed ignoredEndpoints list.
 */
package app.events;

import android.content.Context;
import android.os.Looper;
import android.os.Process;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class NetworkSocketScanner
{

    /**
     * Entries with a colon match "address:port" keys. Entries with a space match "address uid" or
     * "address:port uid" keys.
     */
    public static final ArrayList ignoredEndpoints;

    static
    {
        final ArrayList ignoredEndpointsList = new ArrayList( 15 );
        ignoredEndpointsList.add( "0.0.0.0:5555" );
        ignoredEndpointsList.add( "0.0.0.0:22468" );
        ignoredEndpointsList.add( "0.0.0.0:9101" );
        ignoredEndpointsList.add( "0.0.0.0:9551" );
        ignoredEndpointsList.add( "0.0.0.0:9552" );
        ignoredEndpointsList.add( "10.0.2.15:5555" );
        ignoredEndpointsList.add( "127.0.0.1:5037" );
        ignoredEndpointsList.add( "0.0.0.0 1020" );
        ignoredEndpointsList.add( "0.0.0.0 10000" );
        ignoredEndpointsList.add( "127.0.0.1 10000" );
        ignoredEndpointsList.add( ":: 1002" );
        ignoredEndpointsList.add( ":: 1020" );
        ignoredEndpointsList.add( "0.0.0.0:7275" );
        ignoredEndpointsList.add( ":::5555" );
        ignoredEndpointsList.add( ":::7275" );
        ignoredEndpoints = ignoredEndpointsList;
    }

    /**
     * type names the file under /proc/net, and a name starting with "tcp" selects TCP handling.
     * Returns an empty object when the file is unreadable or yields no rows; otherwise only the
     * "remotely" and "locally" keys that would hold non-empty arrays are present.
     */
    public static JSONObject collectSockets( final Context context, final String type, final boolean fetch )
    {
        final JSONObject sockets = new JSONObject();
        final File sockFile =
            new File( "/proc/net/" + type );

        boolean isMainThread;
        if ( sockFile.canRead() )
        {
            final ArrayList<HostAddress> addrs = new ArrayList<>();
            try ( Scanner scanner = new Scanner( sockFile ) )
            {
                // A single try wraps the whole scan, so the first malformed row ends parsing but
                // keeps the rows already collected; the scanner is closed either way.
                while ( scanner.hasNextLine() )
                {
                    final String line = scanner.nextLine().trim();
                    if ( line.startsWith( "sl" ) )
                    {
                        // header
                        continue;
                    }
                    final String[] fields = line.split( "\\s+" );
                    if ( fields.length < 12 )
                    {
                        continue;
                    }

                    // FIELDS: local address, state, uid
                    final String host = fields[3];
                    // After the whitespace split, column 1 is hex "address:port", 3 is the state
                    // and 7 is the uid. The port is hex, e.g. "15B3" gives 5555.
                    final int host_uid = Integer.parseInt( fields[7] );
                    final InetAddress address = HostAddress.parseHexAddress( fields[1].split( ":" )[0] );
                    final int port = Integer.parseInt( fields[1].split( ":" )[1], 16 );

                    addrs.add( new HostAddress( host, port, address, host_uid ) );
                }
            }
            catch ( final Throwable th )
            {
            }

            if ( !addrs.isEmpty() )
            {
                final boolean isTCP = type.startsWith( "tcp" );
                // Computed once; no connection is attempted on the main thread.
                isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();

                JSONArray openAdrs = null;
                JSONArray openLocalAdrs = null;
                for ( HostAddress ha : addrs )
                {
                    final String hostAdr = ha.address.getHostAddress();
                    final String hostAdrPort = hostAdr + ":" + ha.port;
                    final String hostAdrUid = hostAdr + " " + ha.sequence;
                    final String hostAdrPortUid = hostAdrPort + " " + ha.sequence;

                    if ( ha.sequence == Process.myUid() )
                    {
                        // ignore our own
                        continue;
                    }

                    // Only rows whose state column is "0A" for TCP tables, or "07" for other
                    // tables, are kept.
                    if ( !( ( isTCP ? "0A" : "07" ).equals( ha.host ) ) )
                    {
                        continue;
                    }

                    if ( ( isIgnoredEndpoint( hostAdrPort ) || isIgnoredEndpoint( hostAdrUid ) ) ||
                            isIgnoredEndpoint( hostAdrPortUid ) )
                    {
                        continue;
                    }

                    // When fetch is true, a TCP endpoint that refuses the connection or does not
                    // answer within 5 seconds is dropped; the socket is closed after a successful
                    // connect.
                    if ( fetch && !isMainThread && isTCP )
                    {
                        try
                        {
                            try ( final Socket client = new Socket() )
                            {
                                final InetSocketAddress addr = new InetSocketAddress( ha.address, ha.port );
                                client.connect( addr, 5_000 );
                            }
                        }
                        catch ( final IOException e )
                        {
                            continue;
                        }
                    }

                    try
                    {
                        final JSONObject socketData = new JSONObject();
                        socketData.put( "addr", ha.address.getHostAddress() );
                        socketData.put( "port", ha.port );
                        socketData.put( "uid", ha.sequence );
                        // A uid with no known packages is reported as "[unknown]"; otherwise the
                        // list is stored as its toString text, not as a JSON array.
                        final String[] pkgs = context.getPackageManager().getPackagesForUid( ha.sequence );
                        socketData.put( "pkgs", ( pkgs == null ) ? "[unknown]" : Arrays.asList( pkgs ).toString() );

                        // Loopback addresses go to "locally" and all others to "remotely"; each
                        // array is created on first use.
                        if ( ha.address.isLoopbackAddress() )
                        {
                            if ( openLocalAdrs == null )
                            {
                                openLocalAdrs = new JSONArray();
                            }
                            openLocalAdrs.put( socketData );
                        }
                        else
                        {
                            if ( openAdrs == null )
                            {
                                openAdrs = new JSONArray();
                            }
                            openAdrs.put( socketData );
                        }
                    }
                    catch ( final JSONException e )
                    {
                    }
                }

                try
                {
                    if ( openAdrs != null )
                    {
                        sockets.put( "remotely", openAdrs );
                    }
                    if ( openLocalAdrs != null )
                    {
                        sockets.put( "locally", openLocalAdrs );
                    }
                }
                catch ( final JSONException e )
                {
                }
            }
        }

        return sockets;
    }

    public static boolean isIgnoredEndpoint( final String hostAdr )
    {
        for ( final String ignore : (ArrayList<String>) ignoredEndpoints )
        {
            // Pattern.quote makes each entry literal, so this is an exact whole-string comparison.
            if ( Pattern.matches( Pattern.quote( ignore ), hostAdr ) )
            {
                return true;
            }
        }

        return false;
    }
}
