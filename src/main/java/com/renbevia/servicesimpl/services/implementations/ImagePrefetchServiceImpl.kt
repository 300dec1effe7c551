/*
 * Downloads every image for a trip's ideas into Picasso's cache and skips URLs already recorded as
 * cached. Ideas come from TripIdeaRepository, and their URLs are flattened and ordered with main
 * images first. Cached URLs are filtered out on the main thread, where CachedImageUrlRepository
 * must be queried. The rest are fetched one at a time, and each URL is recorded after its fetch
 * completes.
 */
package com.renbevia.servicesimpl.services.implementations

import com.squareup.picasso.Picasso
import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.repositories.CachedImageUrlRepository
import com.renbevia.repositoriesimpl.repositories.TripIdeaRepository
import com.renbevia.servicesimpl.services.ImagePrefetchService
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.globalContext
import com.renbevia.travefycommon.extensions.observeOnMainThread

import rx.Observable

class ImagePrefetchServiceImpl :
        BaseServiceImpl(),
        ImagePrefetchService {

    //region Properties

    private val ideaRepo: TripIdeaRepository
    private val cachedImageUrlRepo: CachedImageUrlRepository

    //endregion

    //region Init

    init {
        RepositoryLocator.apply {
            ideaRepo = tripIdeaRepository
            cachedImageUrlRepo = cachedImageUrlRepository
        }
    }

    //endregion

    //region ImagePrefetchService

    override fun prefetchAllImages(authorization: TripAuthorization, tripId: Long) : Observable<Unit> {
        return ideaRepo
                .fetchAllTripIdeas(tripId)
                .onBackpressureBuffer()
                .observeOnMainThread()
                .map { ideas ->
                    ideas.map { idea ->
                        idea.ideaDetails?.photoInfo?.photos?.mapNotNull { it.photoUrl}?.map { it to 2 }.orEmpty().toMutableList()
                                .apply { idea.imageUrl?.let { add(it to 1) } }
                    }
                }
                .map { it.flatten() }
                .map { it.sortedBy { it.second } }
                .map { it.map { it.first } }
                .map { it.filter { !cachedImageUrlRepo.isCached(it) } }
                .doOnNext { RenbeviaLog.v("Prefetching ${it.size} images") }
                .flatMap { Observable.from(it) }
                .concatMap {
                    RenbeviaLog.v("Prefetching $it")
                    Picasso.with(globalContext).load(it).rx_fetch().doOnCompleted { cachedImageUrlRepo.didCache(it) }
                }
    }

    //endregion
}
