// Stand-in for Facebook Audience Network's RewardedVideoAdListener: the served SDK only loads a dex at run time, which a JVM cannot run. Called members only.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
