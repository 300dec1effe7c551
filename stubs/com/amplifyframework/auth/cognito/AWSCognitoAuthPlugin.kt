// Stand-in for Amplify Android's com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin: reads the
// user pool settings of amplifyconfiguration. The pool itself is StandInUserPool, in memory.
package com.amplifyframework.auth.cognito

import com.amplifyframework.AmplifyException
import org.json.JSONException
import org.json.JSONObject

class AWSCognitoAuthPlugin {
    val pluginKey = "awsCognitoAuthPlugin"
    internal lateinit var clientId: String
    internal lateinit var issuer: String

    internal fun configure(pluginConfiguration: JSONObject) {
        try {
            // Reads only PoolId, AppClientId and Region; Amplify's plugin also reads further
            // settings, such as AppClientSecret.
            val pool = pluginConfiguration.getJSONObject("CognitoUserPool").getJSONObject("Default")
            clientId = pool.getString("AppClientId")
            issuer = "https://cognito-idp.${pool.getString("Region")}.amazonaws.com/${pool.getString("PoolId")}"
        } catch (e: JSONException) {
            throw AmplifyException("Invalid $pluginKey configuration.", "Give CognitoUserPool.Default a PoolId, AppClientId and Region.", e)
        }
    }
}
