package com.renbevia.renbevia.core.managers

/**
 * RxBus event that carries a refreshed Firebase messaging token to subscribers.
 */
data class TokenRefreshed(val token: String)
