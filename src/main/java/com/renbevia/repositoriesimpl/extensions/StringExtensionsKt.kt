package com.renbevia.repositoriesimpl.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Parses this JSON string into a map of strings.
 */
fun String.mapFromJson(): Map<String, String> =
        Gson().fromJson(this, object : TypeToken<Map<String, String>>() {}.type)
