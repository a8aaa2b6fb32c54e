/*
 * Parses a remote configuration JSON array, classifies it by its "globalConfiguration" section,
 * and merges a pending Config into it on first read.
 */
package app.events;

import configuration.Config;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteConfig
{

    public Config pendingConfig = null;
    public Config config = null;
    /**
     * 4 means not parsed (default constructor or parse failure), 3 means no globalConfiguration
     * section, 1 means the section priority is flagged, and 2 covers everything else.
     */
    public int configStatus = 4;
    public JSONArray configArray = null;
    public boolean bypassCache = false;

    public RemoteConfig()
    {
    }

    public RemoteConfig( final String rawConfig )
    {
        super();

        try
        {
            configArray = new JSONArray( rawConfig );
            FeatureConfig section = findSection( "globalConfiguration" );

            if ( section == null )
            {
                configStatus = 3;
            }
            else if ( AndroidUtils.isFlagged( section.priority ) )
            {
                configStatus = 1;
            }
            else
            {
                configStatus = 2;
            }
        }
        catch ( final Throwable th )
        {
        }
    }

    public final FeatureConfig findSection( final String section )
    {
        if ( configArray == null )
        {
            return null;
        }
        final JSONObject configJSON = AndroidUtils.findByName( configArray, section );
        if ( configJSON == null )
        {
            return null;
        }
        return new FeatureConfig( configJSON );
    }

    public final synchronized Config getConfig()
    {
        // With bypassCache set, pendingConfig is returned unmerged and the cache is left
        // untouched.
        if ( bypassCache )
        {
            return pendingConfig;
        }
        // The merge happens once; after that the cached config is returned, and a later
        // pendingConfig is not merged while config is non-null.
        if ( ( pendingConfig != null ) && ( config == null ) )
        {
            config = AndroidUtils.mergeConfig( pendingConfig, configArray );
            pendingConfig = null;
        }
        return config;
    }
}
