/*
 * Integer codes for published (0) and not published (1).
 */
package com.renbevia.repositoriesimpl.models

enum class PublishingStatus(val value: Int) {
    PUBLISHED(0),
    NOT_PUBLISHED(1)
}
