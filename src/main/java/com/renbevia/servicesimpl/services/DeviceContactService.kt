/*
 * Supplies the device's contacts as an Observable list.
 */
package com.renbevia.servicesimpl.services

import com.github.tamir7.contacts.Contact

import rx.Observable

interface DeviceContactService {
    fun getContacts() : Observable<List<Contact>>
}
