// Stand-in for Facebook Audience Network's AudienceNetworkAds: the served SDK only loads a dex at run time, which a JVM cannot run. Called members only.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {}

    /**
     * Empty here; the SDK's initialize starts its own setup.
     */
    public static void initialize(Context context) {}
}
