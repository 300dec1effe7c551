/*
 * Takes a contact's display name and first email address; construction throws if the contact has
 * no emails.
 */
package com.renbevia.renbevia.trip.invite

import com.github.tamir7.contacts.Contact

class ContactDisplay(
    contact: Contact,
    val name: String? = contact.displayName,
    val email: String = contact.emails.first().address
)
