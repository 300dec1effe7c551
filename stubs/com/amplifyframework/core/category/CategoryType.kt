// Stand-in for Amplify Android's com.amplifyframework.core.category (CategoryType,
// CategoryConfiguration).
package com.amplifyframework.core.category

import org.json.JSONObject

enum class CategoryType(val configurationKey: String) {
    /**
     * Unlike Amplify's, this enum holds only AUTH.
     */
    AUTH("auth"),
}

/** The "plugins" object of one category in amplifyconfiguration. */
class CategoryConfiguration(private val plugins: JSONObject) {
    fun getPluginConfig(pluginKey: String): JSONObject = plugins.getJSONObject(pluginKey)
}
