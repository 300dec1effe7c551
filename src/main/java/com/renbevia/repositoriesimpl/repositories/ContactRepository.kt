package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.Contact

import h9.e_2

/**
 * Emits the contact with the given id as an observable stream.
 */
interface ContactRepository {
    fun monitorContact(contactId: Long): e_2<Contact>
}
