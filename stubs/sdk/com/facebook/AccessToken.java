// Stand-in for the Facebook SDK (AccessToken), written for this project.
package com.facebook;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A login's token. The account it was granted for (the profile fields the login result carried)
 * stays with it, so that graph requests made with it can be answered without a network.
 */
public class AccessToken {
    private static AccessToken current;

    private final String token;
    private final String userId;
    private final Set<String> permissions;
    final JSONObject account;
    boolean revoked;

    public AccessToken(String token, String userId, Set<String> permissions, JSONObject account) {
        this.token = token;
        this.userId = userId;
        this.permissions = Collections.unmodifiableSet(new HashSet<>(permissions));
        this.account = account;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    @Override
    public String toString() {
        return "{AccessToken token:" + token + " userId:" + userId + " permissions:" + permissions + "}";
    }
}
