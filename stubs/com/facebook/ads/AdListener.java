// Stand-in for Facebook Audience Network's AdListener: the served SDK only loads a dex at run time, which a JVM cannot run. Called members only.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
