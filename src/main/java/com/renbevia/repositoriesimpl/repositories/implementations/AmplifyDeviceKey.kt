package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.extensions.mapFromJson
import java.util.Base64

private object AmplifyDeviceKey : (String?) -> String? {
    override fun invoke(accessToken: String?): String? {
        // The device key is read from the JWT payload section of the token
        val rawPayload = accessToken?.split(".")?.get(1) ?: return null
        // Uses the basic decoder, so payloads with URL-safe characters or padding that differs
        // from what it expects will throw.
        val bytes = Base64.getDecoder().decode(rawPayload)
        val stringPayload = bytes.toString(Charsets.UTF_8)
        val map = stringPayload.mapFromJson()
        return map["device_key"]
    }
}
