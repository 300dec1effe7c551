/*
 * Integer codes for client platforms, which are 0, 1, 2 and 4.
 */
package com.renbevia.repositoriesimpl.models

enum class Platform(val value: Int) {
    NONE(0),
    WEB(1),
    IOS(2),
    ANDROID(4)
}
