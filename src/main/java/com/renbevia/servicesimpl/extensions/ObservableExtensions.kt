package com.renbevia.servicesimpl.extensions

import com.renbevia.repositoriesimpl.models.PrimaryKeyModel
import com.renbevia.servicesimpl.QueryDiff

import rx.Observable

import difflib.DiffUtils

/**
 * Emits a QueryDiff per list emission, carrying the ids that vanished since the previous list; the
 * first emission has no baseline, so it carries no deletions.
 */
fun <T : PrimaryKeyModel> Observable<List<T>>.monitorDiff(): Observable<QueryDiff<T>> {
    return Observable.defer<QueryDiff<T>> {
    // Ids of the previous emission for this subscription; null until the first list arrives, which is emitted without a diff
    var currentIds: List<Long>? = null

    map { items ->
        val oldIds = currentIds
        if (oldIds != null) {
            // Every item must already have a realm id; an unsaved item with a null id throws here
            // and errors the stream.
            val newIds = items.map { it._realmId!! }

            val diff = DiffUtils.diff(oldIds, newIds)
            // Baseline moves to this list only after diffing, so each diff compares adjacent
            // emissions.
            currentIds = newIds

            QueryDiff(
                items = items,
                deltas = diff.deltas,
            )
        } else {
            currentIds = items.map { it._realmId!! }

            QueryDiff(
                items = items,
                deltas = null,
            )
        }
    }
    }
}
