/*
 * Streams one contact by id; the value is nullable, so emissions may be null.
 */
package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.models.Contact

import rx.Observable

interface ContactService {
    fun monitorContact(id: Long): Observable<Contact?>
}
