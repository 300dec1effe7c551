package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.models.Contact

import h9.e_2

interface ContactService {
    /**
     * Emits null when no contact matches the id.
     */
    fun monitorContact(contactId: Long): e_2<Contact?>
}
