package com.renbevia.renbevia.ui.components

/**
 * Same no-op as AsyncButtonLambda2Click1, but a distinct instance.
 */
object AsyncButtonLambda2Click2 {
    // Cached no-op click handler
    val onClick: () -> Unit = {}
}
