/*
 * Reads the device's contacts into an Observable that emits one list and then completes. Only the
 * display name and email fields are requested from the contacts library.
 */
package com.renbevia.servicesimpl.services.implementations

import com.github.tamir7.contacts.Contact
import com.github.tamir7.contacts.Contacts
import com.renbevia.servicesimpl.services.DeviceContactService
import com.renbevia.travefycommon.globalContext

import rx.Observable

class DeviceContactServiceImpl : BaseServiceImpl(),
                                 DeviceContactService {

    //region Init

    // Initializes the contacts library once, when the class is loaded
    private companion object {
        val initialize = Contacts.initialize(globalContext)
    }

    //endregion

    //region DeviceContactService

    override fun getContacts() : Observable<List<Contact>> {
        return Observable.create { sub ->
            val contacts = Contacts.getQuery().include(Contact.Field.DisplayName, Contact.Field.Email).find().toList()
            sub.onNext(contacts)
            sub.onCompleted()
        }
    }

    //endregion
}
