package com.renbevia.renbevia.ui.components

/**
 * Click handler that does nothing, shared wherever a button needs one.
 */
object AsyncButtonLambda2Click1 {
    // Cached no-op click handler
    val onClick: () -> Unit = {}
}
