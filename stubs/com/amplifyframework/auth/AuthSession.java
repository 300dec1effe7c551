// Stand-in for Amplify Android's com.amplifyframework.auth.AuthSession.
package com.amplifyframework.auth;

public class AuthSession {
    private final boolean signedIn;

    public AuthSession(boolean signedIn) {
        this.signedIn = signedIn;
    }

    public boolean isSignedIn() {
        return signedIn;
    }
}
