/*
 * Names the three kinds of item a task can be linked to, each with the raw string that update
 * params carry. Two lookups turn type names back into a kind without regard to case.
 */
package com.renbevia.renbevia.tasks

enum class TaskAssociatedItemType(val rawValue: String) {
    TRIP("Trip"),
    CONTACT("Contact"),
    TRIPWORKSPACE("TripWorkspace");
    companion object {
        fun fromTypeName(typeName: String?): TaskAssociatedItemType? {
            return when (typeName?.lowercase()) {
                "trip" -> TRIP
                "contact" -> CONTACT
                "tripworkspace" -> TRIPWORKSPACE
                else -> null
            }
        }
        /**
         * Matches only the plural names, such as "contacts"; any other text, including the
         * singular forms, gives null.
         */
        fun fromAutocompleteTypeName(type: String): TaskAssociatedItemType? {
            return when (type.lowercase()) {
                "tripreports" -> TRIP
                "contacts" -> CONTACT
                "tripworkspaces" -> TRIPWORKSPACE
                else -> null
            }
        }
    }
}
