/*
 * Annotates model fields with the server property they map to, so other code can find those fields
 * by name.
 */
package com.renbevia.repositoriesimpl.models

/**
 * Marks a model field that the server sends; [names] says which server property it stands for
 * where that is one of [ServerPropertyName].
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class ServerProperty(vararg val names: ServerPropertyName)

/**
 * The server properties a field can be tagged with.
 */
enum class ServerPropertyName {
    Id,
    HostId,
    TripId,
    Agent
}
