/*
 * Empty marker interface for Realm model classes; it declares no members.
 */
package com.renbevia.repositoriesimpl.models

interface BaseModel
