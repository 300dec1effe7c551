/*
 * Serves contacts from the main-thread Realm. monitorContact checks that it runs on the main
 * thread, then queries by id and returns the observable from monitorSingleAsync.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.extensions.monitorSingleAsync
import com.renbevia.repositoriesimpl.models.Contact
import com.renbevia.repositoriesimpl.repositories.ContactRepository
import com.renbevia.travefycommon.failOnBackgroundThread
import rx.Observable

internal class ContactRepositoryImpl(httpClient: RestHttpClient) : BaseRepositoryImpl<Contact>(Contact::class, httpClient), ContactRepository {
    /**
     * The check runs before the query, because mainRealm belongs to the main thread.
     */
    override fun monitorContact(id: Long): Observable<Contact> = failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread").let {
        mainRealm.where()
                .equalTo("id", id)
                .monitorSingleAsync()
    }
}
