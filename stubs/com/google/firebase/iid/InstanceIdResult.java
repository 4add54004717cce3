package com.google.firebase.iid;

/**
 * Stand-in for Firebase's instance id result, which is not served here.
 */
public class InstanceIdResult {
    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
