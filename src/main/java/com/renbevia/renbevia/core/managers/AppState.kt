/*
 * Two-state app visibility that AppStateManager emits to its subscribers.
 */
package com.renbevia.renbevia.core.managers

enum class AppState {
    BACKGROUND, FOREGROUND
}
