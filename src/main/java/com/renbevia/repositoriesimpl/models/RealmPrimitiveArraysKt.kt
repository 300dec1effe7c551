/*
 * Decodes the joined strings of the Realm array wrappers back into lists, and a null string gives
 * an empty list.
 */
package com.renbevia.repositoriesimpl.models

/**
 * "1,,2" gives [1, 2] because blank parts are skipped.
 */
fun RealmIntArray.toList(): List<Int> =
    joinedInts?.split(",")
        ?.filter { it.isNotBlank() }
        ?.map { it.toInt() } ?: listOf()

fun RealmLongArray.toList(): List<Long> =
    joinedLongs?.split(",")
        ?.filter { it.isNotBlank() }
        ?.map { it.toLong() } ?: listOf()

fun RealmStringArray.toList(): List<String> =
    joinedStrings?.split(",,,,") ?: listOf()
