// Stand-in for Amplify Android's com.amplifyframework.core.AmplifyConfiguration: reads the
// amplifyconfiguration JSON from a raw resource.
package com.amplifyframework.core

import android.content.Context
import com.amplifyframework.AmplifyException
import com.amplifyframework.core.category.CategoryConfiguration
import com.amplifyframework.core.category.CategoryType
import org.json.JSONObject

class AmplifyConfiguration private constructor(private val json: JSONObject) {

    fun forCategoryType(categoryType: CategoryType): CategoryConfiguration =
        CategoryConfiguration(json.optJSONObject(categoryType.configurationKey)?.optJSONObject("plugins") ?: JSONObject())

    companion object {
        @JvmStatic
        fun fromConfigFile(context: Context, configFileResourceId: Int): AmplifyConfiguration = try {
            val text = context.resources.openRawResource(configFileResourceId).bufferedReader().use { it.readText() }
            AmplifyConfiguration(JSONObject(text))
        } catch (e: Exception) {
            throw AmplifyException("Failed to read the configuration file $configFileResourceId.", "Ship a valid amplifyconfiguration in res/raw.", e)
        }
    }
}
