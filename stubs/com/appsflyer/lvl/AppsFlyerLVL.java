// Stand-in for AppsFlyer's optional licence-verification module (com.appsflyer:lvl, not served
// here), whose names the AppsFlyer SDK links against. It never verifies: every check fails.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("licence verification is not available"));
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }
}
