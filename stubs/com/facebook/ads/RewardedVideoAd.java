// Stand-in for Facebook Audience Network's RewardedVideoAd: the served SDK only loads a dex at run time, which a JVM cannot run. Called members only.
// An ad "loads" at once, shows nothing, and reports through its listener.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    /**
     * Context and placement id are ignored here, while the SDK requests an ad with them.
     */
    public RewardedVideoAd(Context context, String placementId) {}

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    /**
     * onAdLoaded runs before this returns and onError never runs; the SDK answers later, once its
     * request ends.
     */
    public void loadAd(RewardedVideoLoadAdConfig config) {
        listener = config == null ? null : config.listener;
        loaded = true;
        if (listener != null) listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() { return loaded; }

    /** Shows nothing: reports completed then closed. Not loaded afterwards, so a listener may reload. */
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        RewardedVideoAdListener l = listener;
        if (l != null) {
            l.onRewardedVideoCompleted();
            l.onRewardedVideoClosed();
        }
        return true;
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }

    public static final class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener listener;

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(listener);
        }
    }

    public static final class RewardedVideoLoadAdConfig {
        final RewardedVideoAdListener listener;

        RewardedVideoLoadAdConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }
}
