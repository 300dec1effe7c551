/*
 * Exposes one contact by id from the contact repository. The identity map only retypes each item
 * as the nullable Contact the interface declares.
 */
package com.renbevia.servicesimpl.services.implementations

import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.models.Contact
import com.renbevia.repositoriesimpl.repositories.ContactRepository
import com.renbevia.servicesimpl.services.ContactService

import rx.Observable

class ContactServiceImpl :
        BaseServiceImpl(),
        ContactService {

    //region Properties

    private val contactRepo: ContactRepository = RepositoryLocator.contactRepository

    //endregion

    //region ContactService

    override fun monitorContact(id: Long): Observable<Contact?> = contactRepo.monitorContact(id).map { it }

    //endregion
}
