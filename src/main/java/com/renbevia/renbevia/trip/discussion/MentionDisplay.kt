/*
 * Display form of a mention, with its indices copied into a list and its text; missing indices
 * become an empty list.
 */
package com.renbevia.renbevia.trip.discussion

import com.renbevia.repositoriesimpl.models.Mention
import com.renbevia.repositoriesimpl.models.toList

class MentionDisplay constructor(
		mention: Mention,
		val indices: List<Int> = mention.indices?.toList() ?: emptyList(),
		val text: String? = mention.text
)
