/*
 * Named trip member roles, each paired with a numeric code.
 */
package com.renbevia.repositoriesimpl.models

enum class TripMemberRole(val value: Int) {
	UNKNOWN(0),
	CLIENT(1),
	COLLABORATOR(2);
}
