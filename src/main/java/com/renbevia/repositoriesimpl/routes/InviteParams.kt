/*
 * Invite request made of one email invitee, a CC flag and a custom message.
 */
package com.renbevia.repositoriesimpl.routes

data class InviteParams(val invite: EmailInvite, val ccOnInvite: Boolean, val customMessage: String)
