package com.facebook;

/**
 * Stand-in for the Facebook SDK's access token, which is not rebuilt here: a token and its user's id.
 */
public class AccessToken {
    static final Current<AccessToken> CURRENT = new Current<>();
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return CURRENT.value;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        CURRENT.set(accessToken);
    }
}
