package com.facebook;

import android.net.Uri;

/**
 * Stand-in for the Facebook SDK's user profile, which is not rebuilt here: a name and a picture address.
 */
public class Profile {
    static final Current<Profile> CURRENT = new Current<>();
    private final String name;
    private final Uri pictureUri;

    public Profile(String name, Uri pictureUri) {
        this.name = name;
        this.pictureUri = pictureUri;
    }

    public static void setCurrentProfile(Profile profile) {
        CURRENT.set(profile);
    }

    public String getName() {
        return name;
    }

    public Uri getProfilePictureUri(int width, int height) {
        return pictureUri;
    }
}
