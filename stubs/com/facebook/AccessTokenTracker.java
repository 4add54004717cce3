package com.facebook;

import java.util.function.BiConsumer;

/**
 * Stand-in for the Facebook SDK's token tracker, which is not rebuilt here: it tracks from creation
 * until stopTracking.
 */
public abstract class AccessTokenTracker {
    private final BiConsumer<AccessToken, AccessToken> tracker = this::onCurrentAccessTokenChanged;

    public AccessTokenTracker() {
        AccessToken.CURRENT.trackers.add(tracker);
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    public void stopTracking() {
        AccessToken.CURRENT.trackers.remove(tracker);
    }
}
