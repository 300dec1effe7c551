package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.extensions.mapFromJson
import java.util.Base64

private object AmplifyDeviceKey : (String?) -> String? {
    override fun invoke(accessToken: String?): String? {
        // The device key is read from the JWT payload section of the token
        val rawPayload = accessToken?.split(".")?.get(1) ?: return null
        // Uses the URL-safe decoder, as JWT sections are base64url encoded and padding is optional.
        val bytes = Base64.getUrlDecoder().decode(rawPayload)
        val stringPayload = bytes.toString(Charsets.UTF_8)
        val map = stringPayload.mapFromJson()
        return map["device_key"]
    }
}
