// Stand-in only (Amplify has no such class): the in-memory Cognito user pool that the stand-in
// Auth category (com.amplifyframework.auth.AuthCategory) works against. Codes it sends are
// written to the log (tag CognitoStandIn) for the user of the run to type in.
// The REST API stand-in shares it: addUser seeds a user, find tells whether a user is in the pool
// and its password now, userForAccessToken tells who holds a token, and
// onConfirmSignUp gives a newly confirmed user its attributes (a post-confirmation trigger).
package com.amplifyframework.auth.cognito

import android.util.Log
import com.amplifyframework.auth.AWSCognitoUserPoolTokens
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.exceptions.service.CodeExpiredException
import com.amplifyframework.auth.cognito.exceptions.service.CodeMismatchException
import com.amplifyframework.auth.cognito.exceptions.service.InvalidPasswordException
import org.json.JSONObject
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object StandInUserPool {
    /** SMS: Cognito SMS MFA. CUSTOM: a custom auth challenge whose code goes by SMS, or by email after "SEND_EMAIL". */
    enum class Mfa { SMS, CUSTOM }

    class User internal constructor(val username: String, @Volatile var password: String, val attributes: MutableMap<String, String>) {
        @Volatile var confirmed = false
        @Volatile var mfa: Mfa? = null
        val sub: String get() = attributes.getValue("sub")
    }

    private class Code(val value: String, val expiresAt: Long)

    const val SIGN_UP = "SIGN_UP"
    const val RESET_PASSWORD = "RESET_PASSWORD"
    const val MFA = "MFA"
    private val users = ConcurrentHashMap<String, User>()
    private val codes = ConcurrentHashMap<String, Code>()
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()
    private val signingKey = ByteArray(32).also { random.nextBytes(it) }

    @Volatile var onConfirmSignUp: ((User) -> Unit)? = null

    /** Adds a user; email defaults to the username and is verified when the user is confirmed. */
    @JvmStatic
    @JvmOverloads
    fun addUser(username: String, password: String, attributes: Map<String, String> = emptyMap(), confirmed: Boolean = true, mfa: Mfa? = null): User {
        val defaults = mapOf("sub" to UUID.randomUUID().toString(), "email" to username, "email_verified" to confirmed.toString())
        val user = User(username, password, ConcurrentHashMap(defaults + attributes))
        user.confirmed = confirmed
        user.mfa = mfa
        if (users.putIfAbsent(username.lowercase(), user) != null) throw AuthException("User already exists", "Sign in instead.")
        return user
    }

    @JvmStatic fun find(username: String): User? = users[username.lowercase()]

    @JvmStatic fun checkPassword(username: String, password: String): User? = find(username)?.takeIf { it.password == password }

    /**
     * There is no exp check here: a token stays mapped until revoke, unlike Cognito, which rejects
     * expired access tokens.
     */
    @JvmStatic fun userForAccessToken(accessToken: String): User? = accessTokens[accessToken]?.let { find(it) }

    @JvmStatic fun forgotPassword(username: String): AuthCodeDeliveryDetails =
        sendCode(find(username) ?: throw AuthException("Username/client id combination not found.", "Check the username."), RESET_PASSWORD, "email")

    internal fun checkPolicy(password: String) {
        if (password.length < 8) throw InvalidPasswordException("Password did not conform with policy: Password not long enough")
    }

    /** Makes a new 6-digit code for [purpose] and "delivers" it to the attribute by writing it to the log. */
    internal fun sendCode(user: User, purpose: String, attributeName: String): AuthCodeDeliveryDetails {
        val code = String.format("%06d", random.nextInt(1_000_000))
        val lifetime = when (purpose) { MFA -> 3 * 60_000L; RESET_PASSWORD -> 3_600_000L; else -> 86_400_000L }
        codes["${user.username.lowercase()}|$purpose"] = Code(code, System.currentTimeMillis() + lifetime)
        val destination = user.attributes[attributeName] ?: user.username
        val medium = if (attributeName == "phone_number") AuthCodeDeliveryDetails.DeliveryMedium.SMS else AuthCodeDeliveryDetails.DeliveryMedium.EMAIL
        Log.i("CognitoStandIn", "Code for ${user.username} ($purpose), sent by $medium to $destination: $code")
        return AuthCodeDeliveryDetails(destination, medium, attributeName)
    }

    /** Accepts the last code sent for [purpose] once, unless it has expired. */
    internal fun checkCode(user: User, purpose: String, code: String) {
        val key = "${user.username.lowercase()}|$purpose"
        val sent = codes[key]
        if (sent == null || sent.value != code.trim()) throw CodeMismatchException("Invalid verification code provided, please try again.")
        if (System.currentTimeMillis() > sent.expiresAt) throw CodeExpiredException("Invalid code provided, please request a code again.")
        codes.remove(key)
    }

    internal fun issueTokens(user: User, clientId: String, issuer: String): AWSCognitoUserPoolTokens {
        val now = System.currentTimeMillis() / 1000
        val common = mapOf("sub" to user.sub, "iss" to issuer, "iat" to now, "auth_time" to now, "exp" to now + 3600)
        val access = jwt(common + mapOf("token_use" to "access", "client_id" to clientId, "username" to user.username))
        // Attribute values go in as strings, so email_verified is "true" here, where Cognito's ID
        // token carries a JSON boolean.
        val id = jwt(user.attributes + common + mapOf("token_use" to "id", "aud" to clientId, "cognito:username" to user.username))
        accessTokens[access] = user.username.lowercase()
        // The refresh token is a random UUID, not the encrypted token Cognito issues, and nothing
        // in this object redeems it.
        return AWSCognitoUserPoolTokens(access, id, UUID.randomUUID().toString())
    }

    internal fun revoke(accessToken: String?) {
        accessToken?.let { accessTokens.remove(it) }
    }

    /**
     * Signs with HS256 and a key made fresh for each process, while Cognito signs RS256 with keys
     * it publishes for the pool, so nothing outside this process can verify these tokens.
     */
    private fun jwt(claims: Map<String, Any>): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val body = encoder.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".toByteArray()) + "." +
            encoder.encodeToString(JSONObject(claims).toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }
        return body + "." + encoder.encodeToString(mac.doFinal(body.toByteArray()))
    }
}
