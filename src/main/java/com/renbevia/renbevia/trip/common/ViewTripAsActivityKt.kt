/*
 * Intent extra key for the picker's ViewAsViewType, written by the intent builders and read in
 * onCreate.
 */
@file:JvmName("ViewTripAsActivityKt")

package com.renbevia.renbevia.trip.common

const val EXTRA_VIEW_AS_VIEW_TYPE = "viewAsViewType"
