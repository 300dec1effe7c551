/*
 * A BaseModel that also exposes a mutable, nullable Long _realmId.
 */
package com.renbevia.repositoriesimpl.models

interface PrimaryKeyModel: BaseModel {
    var _realmId: Long?
}
