// Stand-in for tamir7 Contacts (com.github.tamir7.contacts, not served by the registry): queries
// the device's contacts through the ContentResolver for display names and email addresses.
package com.github.tamir7.contacts

import android.annotation.SuppressLint
import android.content.Context
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Data

class Email internal constructor(val address: String)

class Contact internal constructor(val id: Long) {
    var displayName: String? = null
        internal set
    val emails: List<Email> get() = emailList
    internal val emailList = mutableListOf<Email>()

    /**
     * Just two fields here, while the library's Field enum also covers phone numbers, addresses
     * and more.
     */
    enum class Field(internal val mimeType: String) {
        DisplayName(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE),
        Email(CommonDataKinds.Email.CONTENT_ITEM_TYPE),
    }
}

class Query internal constructor(private val context: Context) {
    private val fields = mutableSetOf<Contact.Field>()

    fun include(vararg fields: Contact.Field) = apply { this.fields += fields }

    /** The contacts that have data of the included fields (all fields when none are included), by name. */
    fun find(): List<Contact> {
        val mimeTypes = fields.ifEmpty { Contact.Field.values().toSet() }.map { it.mimeType }
        val contacts = LinkedHashMap<Long, Contact>()
        val cursor = context.contentResolver.query(
            Data.CONTENT_URI, arrayOf(Data.CONTACT_ID, Data.MIMETYPE, Data.DISPLAY_NAME, Data.DATA1),
            "${Data.MIMETYPE} IN (${mimeTypes.joinToString { "?" }})", mimeTypes.toTypedArray(), Data.DISPLAY_NAME,
        ) ?: return emptyList()
        cursor.use {
            while (it.moveToNext()) {
                val contact = contacts.getOrPut(it.getLong(0)) { Contact(it.getLong(0)) }
                when (it.getString(1)) {
                    Contact.Field.DisplayName.mimeType -> contact.displayName = it.getString(2)
                    Contact.Field.Email.mimeType -> it.getString(3)?.let { address -> contact.emailList += Email(address) }
                }
            }
        }
        return contacts.values.toList()
    }
}

@SuppressLint("StaticFieldLeak")
object Contacts {
    private var context: Context? = null

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getQuery() = Query(context ?: throw IllegalStateException("Contacts library not initialized"))
}
