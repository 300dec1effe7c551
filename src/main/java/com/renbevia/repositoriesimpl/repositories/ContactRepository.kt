/*
 * Declares a single stream of a Contact looked up by id, with a non-null element type.
 */
package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.Contact

import rx.Observable

interface ContactRepository {
    fun monitorContact(contactId: Long): Observable<Contact>
}
