/*
 * A request body that holds one mutable timezone identifier string.
 */
package com.renbevia.repositoriesimpl.routes

class SetTimezoneBody(var timezoneId: String)
