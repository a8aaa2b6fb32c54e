/*
 * Builds a JSON report of MediaDrm properties and metrics for one crypto scheme. A config object
 * lists which props and metrics to read. collectDrmInfo checks that the scheme is usable, opens
 * MediaDrm instances and passes each one to collectDrmData. collectDrmData calls addProperties
 * once with the MediaDrm for props and once with its metrics bundle. addProperties reads each
 * entry through readDrmProperty or the bundle getters and writes it with AndroidUtils.putProperty.
 * All of them fill the single drmInfo object created in collectDrmInfo, and each MediaDrm opened
 * there is released before the next one is created.
 */
package app.events;

import android.media.MediaDrm;
import android.os.BaseBundle;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Base64;

import app.storage.AppUtils;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class DrmInfoCollector
{
    /**
     * Scheme identifiers for MediaDrm; inside this class only SCHEME_UUID_B is compared, to decide
     * whether collection is repeated for each configured security level.
     */
    public static final UUID SCHEME_UUID_A = new UUID( -2129748144642739255L, 8654423357094679310L );    // ClearKey
    public static final UUID SCHEME_UUID_B = new UUID( -1301668207276963122L, -6645017420763422227L );    // Widevine
    public static final UUID SCHEME_UUID_C = new UUID( -7348484286925749626L, -6083546864340672619L );    // PlayReady


    /**
     * Reads one named property as text. "str" returns the string value and "bArr" returns the
     * bytes as unwrapped Base64, with "" when the property reads as null. Any other type, or any
     * throwable from the read, yields null, which addProperties treats as "skip this entry".
     */
    public static String readDrmProperty( final MediaDrm drm, final String name, final String type )
    {
        try
        {
            if ( "str".equals( type ) )
            {
                final String value = drm.getPropertyString( name );
                return ( value != null ) ? value : "";
            }

            if ( "bArr".equals( type ) )
            {
                final byte[] value = drm.getPropertyByteArray( name );
                return ( value != null ) ? Base64.encodeToString( value, Base64.NO_WRAP ) : "";
            }
        }
        catch ( final Throwable ignored ) {}

        return null;
    }

    /**
     * Never returns null. An "error" string is added when the scheme is unsupported, or when
     * opening or reading throws and the per-level loop collected nothing. If props and metrics are
     * both missing or empty, nothing is read and an empty object is returned with no error.
     */
    public static JSONObject collectDrmInfo( final JSONObject config, final UUID uuid, final int minSdkVersion )
    {
        final JSONObject drmInfo = new JSONObject();
        String error = null;
        try
        {
            // Below minSdkVersion, or when the device lacks this scheme, no MediaDrm is opened and
            // the else branch records "not supported".
            if ( ( Build.VERSION.SDK_INT >= minSdkVersion ) && MediaDrm.isCryptoSchemeSupported( uuid ) )
            {
                final JSONArray props = config.optJSONArray( "props" );
                final JSONArray metrics = config.optJSONArray( "metrics" );
                final JSONArray securityLevels = config.optJSONArray( "securityLevels" );

                if ( !AppUtils.isNullOrEmpty( props ) || !AppUtils.isNullOrEmpty( metrics ) )
                {
                    MediaDrm drm = null;
                    // Per-level collection runs only for SCHEME_UUID_B with a non-empty
                    // securityLevels array; every other case goes straight to the single pass
                    // below.
                    if ( SCHEME_UUID_B.equals( uuid ) && !AppUtils.isNullOrEmpty( securityLevels ) )
                    {
                        // need to run on every security level available for this drm
                        for ( int i = 0; i < securityLevels.length(); ++i )
                        {
                            try
                            {
                                // Blank entries are skipped; drm is still null at this point, so
                                // the release in finally does nothing.
                                final String securityLevel = securityLevels.optString( i );
                                if ( AppUtils.isNullOrEmpty( securityLevel ) )
                                {
                                    continue;
                                }

                                // all of this is required in order to set the security level of the drm
                                drm = new MediaDrm( uuid );

                                // If the current level cannot be read, this level is released
                                // without collecting anything.
                                String secLevel = null;
                                try
                                {
                                    secLevel = drm.getPropertyString( "securityLevel" );
                                }
                                catch ( final Throwable ignored )
                                {
                                }

                                if ( secLevel != null )
                                {
                                    // A set is tried only when the current level differs, and
                                    // success is judged by reading the property back. Example:
                                    // current "X", requested "Y" means set, then re-read; only a
                                    // read-back of "Y" leads to collection.
                                    boolean isLevelSet = securityLevel.equals( secLevel );
                                    if ( !isLevelSet )
                                    {
                                        try
                                        {
                                            drm.setPropertyString( "securityLevel", securityLevel );
                                            String newSecLevel = null;
                                            try
                                            {
                                                newSecLevel = drm.getPropertyString( "securityLevel" );
                                            }
                                            catch ( final Throwable ignored )
                                            {
                                            }
                                            isLevelSet = securityLevel.equals( newSecLevel );
                                        }
                                        catch ( final Throwable ignored )
                                        {
                                        }
                                    }

                                    if ( isLevelSet )
                                    {
                                        // The requested level goes down to
                                        // AndroidUtils.putProperty with each value read in this
                                        // pass.
                                        collectDrmData( drm, props, metrics, drmInfo, securityLevel );
                                    }
                                }
                            }
                            catch ( final Throwable th )
                            {
                                // A throwable from opening or configuring a MediaDrm ends the loop
                                // for all remaining levels.
                                error = th.toString();
                                break;
                            }
                            finally
                            {
                                // Runs on every iteration, including after break or continue;
                                // resetting drm stops a later finally from releasing the same
                                // instance again.
                                releaseDrm( drm );
                                drm = null;
                            }
                        }

                        // If any level produced data, the method returns here. The default pass is
                        // skipped and any error from the loop is not written; only an empty result
                        // falls through.
                        final boolean isDrmInfoEmpty = ( drmInfo.length() == 0 );
                        if ( !isDrmInfoEmpty )
                        {
                            // there are some props defined, we want to go through and check if some
                            // props return the same value in all sec levels

                            if ( config.optBoolean( "cleanProps" ) )
                            {
                                // Each top-level key except "metrics" whose value is a JSONObject
                                // with all-equal values collapses to that one value. Example:
                                // {"a":"1","b":"1"} becomes "1", while {"a":"1","b":"2"}, an empty
                                // object or a non-object value stay unchanged.
                                final Iterator<String> propsKeysIterator = drmInfo.keys();
                                while ( propsKeysIterator.hasNext() )
                                {
                                    final String key = propsKeysIterator.next();
                                    if ( "metrics".equals( key ) )
                                    {
                                        // metrics are not compared across sec levels
                                        continue;
                                    }
                                    final JSONObject object = drmInfo.optJSONObject( key );
                                    Object sameValue = null;
                                    if ( object != null )
                                    {
                                        final Iterator<String> objectIterator = object.keys();
                                        while ( objectIterator.hasNext() )
                                        {
                                            final Object value = object.opt( objectIterator.next() );
                                            // sameValue holds the first value seen; any later
                                            // unequal value clears it and ends the scan.
                                            if ( ( sameValue != null ) && !sameValue.equals( value ) )
                                            {
                                                // key does not have a constant value in all sec levels
                                                sameValue = null;
                                                break;
                                            }
                                            sameValue = value;
                                        }
                                    }
                                    if ( sameValue != null )
                                    {
                                        // key has same value in all sec levels
                                        try
                                        {
                                            drmInfo.put( key, sameValue );
                                        }
                                        catch ( final JSONException ignored )
                                        {
                                        }
                                    }
                                }
                            }
                            return drmInfo;
                        }
                    }
                    // Reached when per-level collection did not apply, or it gathered nothing
                    // without error; null is passed as the level.
                    if ( error == null )
                    {
                        try
                        {
                            drm = new MediaDrm( uuid );
                            collectDrmData( drm, props, metrics, drmInfo, null );
                        }
                        catch ( final Throwable th )
                        {
                            error = th.toString();
                        }
                        finally
                        {
                            releaseDrm( drm );
                            drm = null;
                        }
                    }
                }
            }
            else
            {
                error = "not supported";
            }
            if ( ( error != null ) )
            {
                try
                {
                    drmInfo.put( "error", error );
                }
                catch ( final JSONException ignored )
                {
                }
            }
        }
        catch ( final Throwable ignored )
        {
        }

        // A throwable escaping the block above, such as one caused by a null config, is swallowed,
        // and the partly filled object is returned without an error key.
        return drmInfo;
    }

    /**
     * Does nothing for null, so callers may pass a drm that is still null after a failed
     * constructor.
     */
    public static void releaseDrm( final MediaDrm drm )
    {
        if ( drm != null )
        {
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P )
            {
                drm.release();
            }
            else
            {
                drm.release();
            }
        }
    }

    /**
     * Reads props from drm and, on API 28 and later, metrics from drm.getMetrics(). The existing
     * "metrics" object is fetched first, so calls for several levels add to one object. Metric
     * failures are swallowed and leave props already written in place.
     */
    public static void collectDrmData( final MediaDrm drm,
                                       final JSONArray props,
                                       final JSONArray metrics,
                                       final JSONObject drmInfo,
                                       final String securityLevel )
    {
        if ( !AppUtils.isNullOrEmpty( props ) )
        {
            addProperties( drm, props, drmInfo, securityLevel );
        }

        if ( !AppUtils.isNullOrEmpty( metrics ) )
        {
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P )
            {
                try
                {
                    final PersistableBundle drmMetrics = drm.getMetrics();
                    if ( drmMetrics != null )
                    {
                        JSONObject metricsJSON = drmInfo.optJSONObject( "metrics" );
                        if ( metricsJSON == null )
                        {
                            metricsJSON = new JSONObject();
                        }

                        addProperties( drmMetrics, metrics, metricsJSON, securityLevel );

                        drmInfo.put( "metrics", metricsJSON );
                    }
                }
                catch ( final Throwable ignored )
                {
                }
            }
        }
    }

    /**
     * One Object parameter serves both sources: a MediaDrm accepts "str" and "bArr", and a
     * PersistableBundle (API 28 and later) accepts "long" and "lArr". An entry without a name,
     * with a disallowed type, rejected by AndroidUtils.isApplicable or reading as null is skipped
     * without stopping the loop.
     */
    public static void addProperties( final Object persistableBundle,
                                      final JSONArray props,
                                      final JSONObject driInfo,
                                      final String securityLevel )
    {
        for ( int i = 0; i < props.length(); ++i )
        {
            final JSONObject prop = props.optJSONObject( i );
            if ( prop == null )
            {
                continue;
            }

            final String name = prop.optString( "name" );
            final String type = prop.optString( "type" );
            if ( TextUtils.isEmpty( name ) )
            {
                continue;
            }

            boolean isValidType = false;
            if ( persistableBundle instanceof MediaDrm )
            {
                isValidType = "str".equals( type ) || "bArr".equals( type );
            }
            else if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && persistableBundle instanceof PersistableBundle )
            {
                isValidType = "long".equals( type ) || "lArr".equals( type );
            }
            if ( !isValidType )
            {
                continue;
            }
            if ( !AndroidUtils.isApplicable( prop ) )
            {
                continue;
            }

            Object value = null;
            if ( persistableBundle instanceof MediaDrm )
            {
                value = readDrmProperty( (MediaDrm) persistableBundle, name, type );
            }
            else if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                    persistableBundle instanceof PersistableBundle )
            {
                final BaseBundle persistedBundle = (PersistableBundle) persistableBundle;

                try
                {
                    if ( "long".equals( type ) )
                    {
                        // A missing key yields -1, which is then written rather than skipped.
                        value = persistedBundle.getLong( name, -1L );
                    }
                    else if ( "lArr".equals( type ) )
                    {
                        final long[] longArr = persistedBundle.getLongArray( name );
                        // A missing array is written as [].
                        value = ( longArr != null ) ? new JSONArray( longArr ) : new JSONArray();
                    }
                }
                catch ( final Throwable ignored )
                {
                    value = null;
                }
            }
            if ( value == null )
            {
                // invalid prop or failed to read value
                continue;
            }

            // value is non-null here: a String, a Long or a JSONArray.
            AndroidUtils.putProperty( name, value, type, securityLevel, prop, driInfo );
        } // props
    }
}
