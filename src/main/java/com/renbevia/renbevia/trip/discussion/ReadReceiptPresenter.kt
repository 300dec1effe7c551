/*
 * Shows who has and hasn't read a trip discussion comment, turning user IDs into display names for
 * the view. Trip members, fetched names and the read-by list each go into a field and a
 * PublishSubject. A merged stream of those subjects recomputes the unread set whenever any of them
 * changes. It then pushes both name lists to the interactor.
 */
package com.renbevia.renbevia.trip.discussion

import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.TripService
import com.renbevia.servicesimpl.services.UserService
import com.renbevia.renbevia.core.uibases.BaseTripUserPresenter
import com.renbevia.travefycommon.extensions.takeIfNotNull
import rx.Observable
import rx.subjects.PublishSubject

class ReadReceiptPresenter(
        interactor: ReadReceiptInteractor
) : BaseTripUserPresenter<ReadReceiptInteractor>(interactor) {


    private val tripService: TripService = ServiceLocator.tripService
    private val userService: UserService = ServiceLocator.userService


    private var readByUserIds: List<Long> = emptyList()
    private val readByUserIdsSubject = PublishSubject.create<List<Long>>()

    private var unreadByUserIds: List<Long> = emptyList()
    private val unreadByUserIdsSubject = PublishSubject.create<List<Long>>()

    private var allUserIds: List<Long> = emptyList()
    private val allUserIdsSubject = PublishSubject.create<List<Long>>()

    private var userNamesByUserId: MutableMap<Long, String> = mutableMapOf()
    private val userNamesByUserIdSubject = PublishSubject.create<Map<Long, String>>()


    private fun updateReadReceiptStatuses() {
        updateUnreadUserIds()

        // IDs with no fetched name yet are dropped, so the lists fill in as names arrive; e.g.
        // read-by [2,3] with only user 2 named yields one name.
        val readBy = readByUserIds.mapNotNull { userNamesByUserId[it] }
        val unread = unreadByUserIds.mapNotNull { userNamesByUserId[it] }

        interactor?.updateReadReceiptStatus(readBy, unread)
    }

    private fun updateUnreadUserIds() {
        // Everyone on the trip who is not in the read-by list
        val currentSet = allUserIds.subtract(readByUserIds)
        // subtract yields a set in allUserIds order, so all [1,2,3] minus read [2] gives unread
        // [1,3], with duplicates collapsed.
        unreadByUserIds = currentSet.toList()
        unreadByUserIdsSubject.onNext(unreadByUserIds)
    }


    override fun onViewCreated() {
        super.onViewCreated()

        subscribeOnLifecycle(tripService.monitorTripUsers(tripId)) { tripUsers ->
            this.allUserIds = tripUsers.map { it.userId!! }.filter { it != userId }
            allUserIdsSubject.onNext(allUserIds)
        }

        val sharedAllUserIds = allUserIdsSubject
                .asObservable()
                .onBackpressureBuffer()

        // Each new member list triggers a fresh user fetch, and every returned user becomes one
        // (id, name) pair.
        val userNames = sharedAllUserIds
                .flatMap { userService.getUsersAsync(it, tripUserAuthorization) }
                .takeIfNotNull { it.data }
                .flatMap { Observable.from(it) }
                .map {
                    // Falls back to username when fullName is null; throws if both are null.
                    val name = it.fullName ?: it.username!!
                    it.id!! to name
                }

        subscribeOnLifecycle(userNames) {
            // Entries are added or overwritten but never removed, and each pair triggers a
            // recompute of the receipts.
            this.userNamesByUserId[it.first] = it.second
            userNamesByUserIdSubject.onNext(userNamesByUserId)
        }


        // The read-by IDs come from the interactor once, when the view is created; a null result
        // is ignored below.
        val readBy = Observable.just(interactor?.getCommentReadByUserIds())

        subscribeOnLifecycle(readBy) {
            if (it != null) {
                this.readByUserIds = it
                readByUserIdsSubject.onNext(readByUserIds)
            }
        }



        // If any of these values change, update the read receipts
        val sharedObservable = Observable.merge(
                readByUserIdsSubject.asObservable(),
                allUserIdsSubject.asObservable(),
                userNamesByUserIdSubject.asObservable()
        ).onBackpressureBuffer()

        subscribeOnLifecycle(sharedObservable) {
            updateReadReceiptStatuses()
        }
    }

    override fun onViewDestroyed() {



    }

}
