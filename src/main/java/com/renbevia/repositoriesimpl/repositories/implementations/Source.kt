/*
 * Names where data came from: memory, database, network, or a cache miss.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

enum class Source {
	MEMORY,
	DATABASE,
	NETWORK,
	CACHE_MISS
}
