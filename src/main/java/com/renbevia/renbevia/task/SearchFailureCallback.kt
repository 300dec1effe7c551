/*
 * Handles a failed item search by logging the search text with the error message. It then tells
 * the fragment to stop loading the search, so that state ends even though no results arrive.
 */
package com.renbevia.renbevia.task

import com.renbevia.travefycommon.RenbeviaLog

class SearchFailureCallback(private val searchText: CharSequence,
                            private val fragment: TaskDetailEditFragment) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        RenbeviaLog.e("Failed task item search with search " +
                "$searchText: ${error.localizedMessage}")

        fragment.stopLoadingSearch()
    }
}
