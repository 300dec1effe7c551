package com.renbevia.renbevia.trip.itinerary.idea

import com.renbevia.repositoriesimpl.models.IdeaDetail
import com.renbevia.repositoriesimpl.models.IdeaDetailSource
import com.renbevia.repositoriesimpl.models.TripIdea
import com.renbevia.repositoriesimpl.models.toList as realmToList
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.core.extensions.fromHtmlCompat
import com.renbevia.renbevia.core.uibases.BaseTripPresenter
import com.renbevia.travefycommon.extensions.safeSubscribe
import com.renbevia.travefycommon.unwrap
import com.renbevia.travefycommon.unwraps

import rx.Subscription

import java.util.concurrent.TimeUnit

class TripIdeaPresenter(interactor: TripIdeaInteractor) :
    BaseTripPresenter<TripIdeaInteractor>(interactor) {

    // region     ----| Properties

    private var tripIdea: TripIdea? = null
    private var ideaDetail: IdeaDetail? = null
    private var ideaDetailSubscription: Subscription? = null
    private var ideaDetailId: Long? = null
    private val tripIdeaService = ServiceLocator.getTripIdeaService()

    // endregion ----| Properties

    // region     ----| Private Methods

    private fun checkForIdeaDetail() {
        // Nothing to do when the loaded detail or the pending request already matches the idea
        if (this.ideaDetail?.id == this.tripIdea?.ideaDetailId
                || this.ideaDetailId == this.tripIdea?.ideaDetailId) { return }

        this.ideaDetailId = this.tripIdea?.ideaDetailId
        val detailId = this.tripIdea?.ideaDetailId ?: return
        fetchIdeaDetail(detailId)
    }

    private fun fetchIdeaDetail(detailId: Long) {
        this.ideaDetailSubscription?.unsubscribe()

        val ideaDetailObservable = this.tripIdeaService.monitorIdeaDetailAsync(detailId = detailId)
            .debounce(200, TimeUnit.MILLISECONDS)

        this.ideaDetailSubscription = ideaDetailObservable.subscribeOnLifecycle(
            onNext = { result ->
                setIdeaDetail(result)
            })

        this.tripIdeaService
            .refreshIdeaDetail(
                tripAuthorization = this.tripAuthorization,
                detailId = detailId,
                ideaId = this.interactor!!.tripIdeaId
            )
            .safeSubscribe()
    }

    private fun setIdeaDetail(detail: IdeaDetail?) {
        this.ideaDetail = detail
        this.updatePhotoInfo(detail = detail, idea = tripIdea)
        this.updateReviewInfo(detail = detail)
        this.updatesForBoth()
    }

    private fun setTripIdea(idea: TripIdea?) {
        this.tripIdea = idea

        this.checkForIdeaDetail()
        this.updatePhotoInfo(detail = this.ideaDetail, idea = idea)
        this.updateHeaderInfo(idea = idea)
        this.updateMapsInfo(idea = idea)
        this.updatesForBoth()
    }

    private fun updateAttributes(idea: TripIdea?, detail: IdeaDetail?) {
        val rating = detail?.ratings?.firstOrNull()?.let { rating ->
            Rating(
                rating = rating.rating,
                maxRating = rating.maxRating
            )
        }
        val hours = detail?.hours?.map { hours ->
            Hours(
                days = hours.days,
                renderedTime = hours.renderedTime?.realmToList()
            )
        }
        val attributes = detail?.attributes?.mapNotNull { attribute ->
            val name = attribute.name
            val value = attribute.value

            if (name != null && value != null) {
                Attribute(
                    name = name,
                    value = value
                )
            } else {
                null
            }
        }

        val details = mutableListOf<DetailDisplay>().apply {
            if (idea?.address?.isNotBlank() == true) {
                val address = listOfNotNull(idea.address, idea.city, idea.state, idea.country, idea.zipCode)
                    .joinToString()
                add(
                    DetailDisplay(
                        title = "Address",
                        text = address
                    )
                )
            }

            if (idea?.description?.isNotBlank() == true) {
                add(
                    DetailDisplay(
                        title = "Description",
                        text = idea.description!!
                    )
                )
            }

            if (detail?.categoryDisplay?.isNotBlank() == true) {
                add(
                    DetailDisplay(
                        title = "Category",
                        text = detail.categoryDisplay!!
                    )
                )
            }

            detail?.price?.tier?.let { tier ->
                val activeDollarSigns = "<b>${"\$".repeat(tier.coerceAtLeast(0))}</b>"

                val inactiveDollarSigns = "\$".repeat((4 - tier).coerceAtLeast(0))

                val textHtml = activeDollarSigns + inactiveDollarSigns

                add(
                    DetailDisplay(
                        title = "Price",
                        textHtml = textHtml.fromHtmlCompat()
                    )
                )
            }

            val hoursText = buildString {
                if ((hours?.size ?: 0) > 0) {
                    hours?.forEach { dateSet ->

                        if (dateSet.days != null) {
                            append(dateSet.days)
                        }

                        if ((dateSet.renderedTime?.size ?: 0) > 0) {
                            val times = dateSet.renderedTime?.joinToString(separator = "\n")
                            append(" $times")
                        }

                        append("\n")
                    }
                }
            }.trim()

            if ((hours?.size ?: 0) > 0) {
                add(
                    DetailDisplay(
                        title = "Hours",
                        text = hoursText
                    )
                )
            }

            if (!detail?.menu?.url.isNullOrBlank()) {
                add(
                    DetailDisplay(
                        title = "Menu",
                        text = detail!!.menu!!.url!!
                    )
                )
            }

            if (rating != null) {
                val text = buildString {
                    append(rating.rating)
                    append(" / ${rating.maxRating}")
                }

                add(
                    DetailDisplay(
                        title = "Rating",
                        text = text
                    )
                )
            }

            attributes?.forEach { attribute ->
                add(
                    DetailDisplay(
                        title = attribute.name,
                        textHtml = attribute.value.fromHtmlCompat()
                    )
                )
            }
        }

        this.interactor?.updateDetails(details)
    }

    private fun updateButtonInfo(idea: TripIdea?) {
        this.interactor?.updateButtonInfo(
            ButtonInfo(
                idea = idea
            )
        )
    }

    private fun updateHeaderInfo(idea: TripIdea?) {
        if (idea != null) {
            this.interactor?.updateHeaderInfo(
                HeaderInfo(
                    tripIdea = idea
                )
            )
        } else {
            this.interactor?.updateHeaderInfo(null)
        }
    }

    private fun updateMapsInfo(idea: TripIdea?) {
        val unwrapped = unwraps(idea?.latitude, idea?.longitude).unwrapped

        if (unwrapped == null) {
            this.interactor?.updateMapsInfo(null)
            return
        }

        val (latitude, longitude) = unwrapped.requireNoNulls()

        val label = unwrap(idea?.name).unwrapped

        if (label == null) {
            this.interactor?.updateMapsInfo(null)
            return
        }

        this.interactor?.updateMapsInfo(
            MapsInfo(
                latitude = latitude,
                longitude = longitude,
                name = label
            )
        )
    }

    private fun updatePhotoInfo(detail: IdeaDetail?, idea: TripIdea?) {
        val photosFromDetail = detail
            ?.photoInfo
            ?.photos
            ?.filterNot { it.photoUrl.isNullOrEmpty() }
            ?.map { Photo(it) }

        val photosFromIdea = idea
            ?.images
            ?.filterNot { it.imageUrl.isNullOrEmpty() }
            ?.map { Photo(it) }

        val photos = mutableListOf<Photo>().apply {
            if (photosFromDetail != null) { addAll(photosFromDetail) }
            if (photosFromIdea != null) { addAll(photosFromIdea) }
        }.distinctBy { photo ->
            photo.imageUrl
        }

        if (photos.isNotEmpty()) {
            this.interactor?.updatePhotoInfo(
                PhotoInfo(
                    photos = photos
                )
            )
        } else {
            this.interactor?.updatePhotoInfo(null)
        }
    }

    private fun updateReviewInfo(detail: IdeaDetail?) {
        val collection = detail?.reviewCollection ?: return

        this.interactor?.updateReviewInfo(
            ReviewInfo(
                webUrl = collection.webUrl,
                ratingImageUrl = collection.ratingImageUrl,
                numberOfReviews = collection.numberOfReviews,
                reviews = collection.reviews?.map { Review(it.text, it.publishedDate, it.rating, it.title, it.ratingImageUrl, it.username, it.url) } ?: emptyList(),
                reviewsSource = collection.reviewsSource ?: IdeaDetailSource.UNKNOWN.value
            )
        )
    }

    private fun updatesForBoth() {
        if (!(this.tripIdea?.isValid ?: true)
                || !(this.ideaDetail?.isValid ?: true)) { return }

        this.updateButtonInfo(idea = this.tripIdea)
        this.updateAttributes(idea = this.tripIdea, detail = this.ideaDetail)
    }

    // endregion ----| Private Methods

    // region     ----| Lifecycle Methods

    override fun onViewCreated() {
        val tripIdeaObservable = this.tripIdeaService
            .monitorTripIdeaAsync(
                tripIdeaId = this.interactor!!.tripIdeaId
            )
            .debounce(200, TimeUnit.MILLISECONDS)

        tripIdeaObservable.subscribeOnLifecycle(
            onNext = { tripIdea ->
                setTripIdea(idea = tripIdea)
            }
        )
    }

    override fun onViewDestroyed() {
        this.ideaDetailSubscription?.unsubscribe()
    }

    // endregion ----| Lifecycle Methods

    // region     ----| Public Methods

    internal fun refresh() {
        val id = unwrap(this.interactor?.tripIdeaId).unwrapped ?: return

        this.tripIdeaService.refreshTripIdea(
            tripAuthorization = this.tripAuthorization,
            ideaId = id
        ).subscribeOnLifecycle(
            onError = {
                this.interactor?.endRefreshing()
            },
            onCompleted = {
                this.interactor?.endRefreshing()
            }
        )
    }

    // endregion ----| Public Methods
}
