package com.renbevia.repositoriesimpl.repositories.implementations

import com.google.gson.JsonObject

/**
 * A hub relay message: the changed model's type name and its JSON.
 */
data class SignalRData(val type: String?, val content: JsonObject)
