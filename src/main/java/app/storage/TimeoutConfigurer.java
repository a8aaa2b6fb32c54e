/*
 * Sets an HTTPS connection's connect timeout from SDK configuration and a shared retry state. Each
 * setting is read from the SdkManager's configuration snapshot under its lock, in a separate
 * locked read. If the snapshot changes mid-call, the settings may therefore come from different
 * snapshots. The computed timeout is written back to the retry state, so successive calls
 * compound.
 */
package app.storage;

import com.aldabex.mobile.fortersdk.ConfigKey;

import core.SdkManager;

import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

public final class TimeoutConfigurer extends com.facebook.appevents.internal.e_2 {
    public final com.google.firebase.messaging.s_2 owner;
    public final network.RetryState backoffState;

    public TimeoutConfigurer(com.google.firebase.messaging.s_2 owner, network.RetryState backoffState) {
        this.owner = owner;
        this.backoffState = backoffState;
    }

    // Sets the connect timeout: the configured initial timeout on the first attempt, grown by the backoff multiplier on retries.
    @Override
    public final void S(HttpsURLConnection conn) {
        ((com.google.android.material.search.b_2) this.owner.b).getClass();

        // The multiplier stays 1.0 with no config or when the config lacks the key.
        // A non-numeric value throws NumberFormatException.
        float backoffMultiplier = 1.0f;
        SdkManager manager = SdkManager.INSTANCE;
        configuration.Config config;
        synchronized (manager) {
            config = manager.configSnapshot;
        }
        if (config != null) {
            ConfigKey key = ConfigKey.NETWORK_TIMEOUT_BACKOFF_MULTIPLIER;
            String multiplierValue = (String) ((HashMap) config.settings.values).get(key);
            backoffMultiplier = multiplierValue != null ? Float.valueOf(multiplierValue).floatValue() : 1.0f;
        }

        // 5000 ms applies only without a config; with one, the configured initial socket timeout
        // replaces it.
        int timeoutDefault = 5000;
        synchronized (manager) {
            config = manager.configSnapshot;
        }
        if (config != null) {
            timeoutDefault = config.settings.getInt(ConfigKey.NETWORK_INITIAL_SOCKET_TIMEOUT);
        }

        network.RetryState backoffState = this.backoffState;
        int attempts = backoffState.a.get();
        float currentTimeout = backoffState.b;

        // E.g. initial 5000 and multiplier 1.0: attempt 0 gives 5000, and later attempts give
        // 10000 then 20000, each adding the multiplier times the stored value; a negative count
        // keeps the stored value.
        if (attempts == 0) {
            currentTimeout = timeoutDefault;
        } else if (attempts > 0) {
            currentTimeout += backoffMultiplier * currentTimeout;
        }

        backoffState.b = currentTimeout;
        // Rounded to whole milliseconds because setConnectTimeout takes an int.
        conn.setConnectTimeout(Math.round(currentTimeout));

        synchronized (manager) {
            config = manager.configSnapshot;
        }
        if (config != null) {
            config.settings.getInt(ConfigKey.NETWORK_MAX_RETRIES);
        }
    }
}
