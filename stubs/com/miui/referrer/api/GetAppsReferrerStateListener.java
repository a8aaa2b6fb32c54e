// Stand-in for the listener type of Xiaomi's GetApps install-referrer API (not served here), which
// the AppsFlyer SDK links against. Its client is absent, so the SDK never starts that lookup.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
