// Stand-in for Facebook Audience Network's InterstitialAdListener: the served SDK only loads a dex at run time, which a JVM cannot run. Called members only.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
