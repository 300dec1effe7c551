// Stand-in for Amplify Android's Auth category (com.amplifyframework.auth.AuthCategory) with its
// Cognito plugin: sign-up, sign-in with its next steps, MFA, password reset, sessions, user
// attributes and sign-out against the in-memory StandInUserPool. The signed-in session is kept in
// SharedPreferences, as the SDK keeps its credentials; callbacks run on the calling thread.
package com.amplifyframework.auth

import android.content.Context
import android.content.SharedPreferences
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.cognito.StandInUserPool
import com.amplifyframework.auth.cognito.StandInUserPool.Mfa
import com.amplifyframework.auth.cognito.exceptions.service.CodeMismatchException
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignOutResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthNextSignUpStep
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.auth.result.step.AuthSignUpStep
import com.amplifyframework.core.Action
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.Consumer
import com.amplifyframework.core.category.CategoryConfiguration
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent

class AuthCategory internal constructor() {
    private var plugin: AWSCognitoAuthPlugin? = null
    private var prefs: SharedPreferences? = null

    /** A sign-in waiting for the answer to its challenge. */
    private class Pending(val user: StandInUserPool.User, val step: AuthSignInStep)
    @Volatile private var pending: Pending? = null

    internal fun addPlugin(plugin: AWSCognitoAuthPlugin) {
        this.plugin = plugin
    }

    internal fun configure(configuration: CategoryConfiguration, context: Context) {
        val plugin = plugin ?: return
        plugin.configure(configuration.getPluginConfig(plugin.pluginKey))
        prefs = context.getSharedPreferences("com.amplifyframework.auth.cognito.session", Context.MODE_PRIVATE)
    }

    fun signUp(username: String, password: String, options: AuthSignUpOptions, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) =
        call(onSuccess, onError) {
            StandInUserPool.checkPolicy(password)
            val attributes = options.userAttributes.filter { it.value != null }.associate { it.key.keyString to it.value!! }
            val user = StandInUserPool.addUser(username, password, attributes, confirmed = false)
            val details = StandInUserPool.sendCode(user, StandInUserPool.SIGN_UP, "email")
            AuthSignUpResult(false, AuthNextSignUpStep(AuthSignUpStep.CONFIRM_SIGN_UP_STEP, emptyMap(), details), user.sub)
        }

    fun confirmSignUp(username: String, confirmationCode: String, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) =
        call(onSuccess, onError) {
            val user = existing(username)
            if (user.confirmed) throw NotAuthorizedException("User cannot be confirmed. Current status is CONFIRMED", "Sign in instead.")
            StandInUserPool.checkCode(user, StandInUserPool.SIGN_UP, confirmationCode)
            user.confirmed = true
            user.attributes["email_verified"] = "true"
            StandInUserPool.onConfirmSignUp?.invoke(user)
            AuthSignUpResult(true, AuthNextSignUpStep(AuthSignUpStep.DONE, emptyMap(), null), user.sub)
        }

    fun resendSignUpCode(username: String, onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>) =
        call(onSuccess, onError) {
            val user = existing(username)
            if (user.confirmed) throw AuthException("User is already confirmed.", "Sign in instead.")
            StandInUserPool.sendCode(user, StandInUserPool.SIGN_UP, "email")
        }

    fun signIn(username: String?, password: String?, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) =
        call(onSuccess, onError) { plugin ->
            if (signedInUser() != null) throw AuthException("There is already a user signed in.", "Sign out before signing in again.")
            val user = StandInUserPool.checkPassword(username.orEmpty(), password.orEmpty())
                ?: throw NotAuthorizedException("Incorrect username or password.")
            pending = null
            when {
                !user.confirmed -> AuthSignInResult(false, AuthNextSignInStep(AuthSignInStep.CONFIRM_SIGN_UP, emptyMap(), null))
                user.mfa == Mfa.SMS -> challenge(user, AuthSignInStep.CONFIRM_SIGN_IN_WITH_SMS_MFA_CODE, "phone_number")
                user.mfa == Mfa.CUSTOM -> challenge(user, AuthSignInStep.CONFIRM_SIGN_IN_WITH_CUSTOM_CHALLENGE, "phone_number")
                else -> signedIn(plugin, user)
            }
        }

    /** Answers the pending challenge; to a custom challenge "SEND_EMAIL" asks for the code by email. */
    fun confirmSignIn(challengeResponse: String, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) =
        call(onSuccess, onError) { plugin ->
            val pending = pending ?: throw AuthException("Sign in is not in progress.", "Call signIn first.")
            if (pending.step == AuthSignInStep.CONFIRM_SIGN_IN_WITH_CUSTOM_CHALLENGE) {
                if (challengeResponse == "SEND_EMAIL") return@call challenge(pending.user, pending.step, "email")
                try {
                    StandInUserPool.checkCode(pending.user, StandInUserPool.MFA, challengeResponse)
                } catch (e: CodeMismatchException) {
                    return@call AuthSignInResult(false, AuthNextSignInStep(pending.step, emptyMap(), null))
                }
            } else {
                StandInUserPool.checkCode(pending.user, StandInUserPool.MFA, challengeResponse)
            }
            signedIn(plugin, pending.user)
        }

    fun fetchAuthSession(onSuccess: Consumer<AuthSession>, onError: Consumer<AuthException>) =
        call(onSuccess, onError) {
            val user = signedInUser()
            if (user == null) {
                val signedOut = AuthException("You are currently signed out.", "Sign in first.")
                AWSCognitoAuthSession(false, AuthSessionResult.failure(signedOut), AuthSessionResult.failure(signedOut))
            } else {
                val prefs = prefs!!
                // These are the tokens stored at sign-in, returned unchanged; Amplify's
                // fetchAuthSession refreshes expired tokens, which this stub never does.
                val tokens = AWSCognitoUserPoolTokens(prefs.getString("accessToken", null), prefs.getString("idToken", null), prefs.getString("refreshToken", null))
                AWSCognitoAuthSession(true, AuthSessionResult.success(user.sub), AuthSessionResult.success(tokens))
            }
        }

    fun resetPassword(username: String, onSuccess: Consumer<AuthResetPasswordResult>, onError: Consumer<AuthException>) =
        call(onSuccess, onError) {
            StandInUserPool.forgotPassword(username)
            AuthResetPasswordResult(false)
        }

    fun confirmResetPassword(username: String, newPassword: String, confirmationCode: String, onSuccess: Action, onError: Consumer<AuthException>) =
        call({ onSuccess.call() }, onError) {
            val user = existing(username)
            StandInUserPool.checkPolicy(newPassword)
            StandInUserPool.checkCode(user, StandInUserPool.RESET_PASSWORD, confirmationCode)
            user.password = newPassword
        }

    fun fetchUserAttributes(onSuccess: Consumer<List<AuthUserAttribute>>, onError: Consumer<AuthException>) =
        call(onSuccess, onError) {
            signedInUserOrThrow().attributes.map { AuthUserAttribute(AuthUserAttributeKey(it.key), it.value) }
        }

    fun confirmUserAttribute(attributeKey: AuthUserAttributeKey, confirmationCode: String, onSuccess: Action, onError: Consumer<AuthException>) =
        call({ onSuccess.call() }, onError) {
            val user = signedInUserOrThrow()
            StandInUserPool.checkCode(user, "VERIFY:${attributeKey.keyString}", confirmationCode)
            user.attributes["${attributeKey.keyString}_verified"] = "true"
        }

    fun resendUserAttributeConfirmationCode(attributeKey: AuthUserAttributeKey, onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>) =
        call(onSuccess, onError) {
            StandInUserPool.sendCode(signedInUserOrThrow(), "VERIFY:${attributeKey.keyString}", attributeKey.keyString)
        }

    fun signOut(onComplete: Consumer<AuthSignOutResult>) {
        pending = null
        val wasSignedIn = signedInUser() != null
        StandInUserPool.revoke(prefs?.getString("accessToken", null))
        prefs?.edit()?.clear()?.apply()
        if (wasSignedIn) Amplify.Hub.publish(HubChannel.AUTH, HubEvent.create(AuthChannelEventName.SIGNED_OUT))
        onComplete.accept(AuthSignOutResult())
    }

    /** Runs [block] with the configured plugin and hands its result to onSuccess, or its AuthException to onError. */
    private fun <T> call(onSuccess: Consumer<T>, onError: Consumer<AuthException>, block: (AWSCognitoAuthPlugin) -> T) {
        val result = try {
            val plugin = plugin?.takeIf { prefs != null } ?: throw AuthException("Auth category is not configured.", "Call Amplify.configure() first.")
            block(plugin)
        } catch (e: AuthException) {
            return onError.accept(e)
        }
        onSuccess.accept(result)
    }

    private fun existing(username: String) =
        StandInUserPool.find(username) ?: throw AuthException("Username/client id combination not found.", "Check the username.")

    private fun signedInUser() = prefs?.getString("username", null)?.let { StandInUserPool.find(it) }

    private fun signedInUserOrThrow() = signedInUser() ?: throw AuthException("You are currently signed out.", "Sign in first.")

    private fun challenge(user: StandInUserPool.User, step: AuthSignInStep, attributeName: String): AuthSignInResult {
        val details = StandInUserPool.sendCode(user, StandInUserPool.MFA, attributeName)
        pending = Pending(user, step)
        return AuthSignInResult(false, AuthNextSignInStep(step, mapOf("deliveryMedium" to details.deliveryMedium.name), details))
    }

    private fun signedIn(plugin: AWSCognitoAuthPlugin, user: StandInUserPool.User): AuthSignInResult {
        pending = null
        val tokens = StandInUserPool.issueTokens(user, plugin.clientId, plugin.issuer)
        prefs!!.edit().putString("username", user.username).putString("accessToken", tokens.accessToken)
            .putString("idToken", tokens.idToken).putString("refreshToken", tokens.refreshToken).apply()
        Amplify.Hub.publish(HubChannel.AUTH, HubEvent.create(AuthChannelEventName.SIGNED_IN))
        return AuthSignInResult(true, AuthNextSignInStep(AuthSignInStep.DONE, emptyMap(), null))
    }
}
