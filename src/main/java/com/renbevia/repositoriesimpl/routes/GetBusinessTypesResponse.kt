/*
 * Response holding business types; the list is null when not set.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.travefycommon.models.BusinessType

class GetBusinessTypesResponse {
    var businessTypes: List<BusinessType>? = null
}
