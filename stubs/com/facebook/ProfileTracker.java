package com.facebook;

import java.util.function.BiConsumer;

/**
 * Stand-in for the Facebook SDK's profile tracker, which is not rebuilt here: it tracks from creation
 * until stopTracking.
 */
public abstract class ProfileTracker {
    private final BiConsumer<Profile, Profile> tracker = this::onCurrentProfileChanged;

    public ProfileTracker() {
        Profile.CURRENT.trackers.add(tracker);
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void stopTracking() {
        Profile.CURRENT.trackers.remove(tracker);
    }
}
