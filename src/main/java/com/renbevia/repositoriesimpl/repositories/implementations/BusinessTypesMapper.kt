/*
 * Maps the business types response to its list, and returns an empty list when the response
 * carries none, so callers never get null.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.routes.GetBusinessTypesResponse
import com.renbevia.travefycommon.models.BusinessType

private object BusinessTypesMapper : (GetBusinessTypesResponse) -> List<BusinessType> {
    override fun invoke(response: GetBusinessTypesResponse): List<BusinessType> {
        return response.businessTypes ?: emptyList()
    }
}
