/*
 * Pairs one date with its view count; equality compares both values.
 */
package com.renbevia.repositoriesimpl.routes

import java.util.Date

data class ViewsByDay(val date: Date, val count: Int)
