// Stand-in for Amplify Android's com.amplifyframework.auth.cognito.AWSCognitoAuthSession (the
// session the stand-in Auth category hands out; Java so that callers may use getters or properties).
package com.amplifyframework.auth.cognito;

import com.amplifyframework.auth.AWSCognitoUserPoolTokens;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.result.AuthSessionResult;

/**
 * Carries only the user-sub and token results, while Amplify's session also carries
 * identityIdResult and awsCredentialsResult.
 */
public class AWSCognitoAuthSession extends AuthSession {
    private final AuthSessionResult<String> userSubResult;
    private final AuthSessionResult<AWSCognitoUserPoolTokens> userPoolTokensResult;

    public AWSCognitoAuthSession(boolean signedIn, AuthSessionResult<String> userSubResult,
                                 AuthSessionResult<AWSCognitoUserPoolTokens> userPoolTokensResult) {
        super(signedIn);
        this.userSubResult = userSubResult;
        this.userPoolTokensResult = userPoolTokensResult;
    }

    public AuthSessionResult<String> getUserSubResult() {
        return userSubResult;
    }

    public AuthSessionResult<AWSCognitoUserPoolTokens> getUserPoolTokensResult() {
        return userPoolTokensResult;
    }

    @Override
    public String toString() {
        return "AWSCognitoAuthSession(isSignedIn=" + isSignedIn() + ", userSubResult=" + userSubResult
                + ", userPoolTokensResult=" + userPoolTokensResult + ")";
    }
}
