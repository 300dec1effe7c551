/*
 * Keeps locally stored trip events in step with the server and exposes live queries over them. The
 * monitor methods must run on the main thread, query MainRealm.mainRealm and return observables
 * built by the query helpers. The refresh methods fetch events over HTTP with optional user
 * tokens, then write them on a background thread inside one Realm transaction. parseTripEvent
 * merges one network event into the stored object with the same id, moves it to the right TripDay
 * and relinks its comments. refreshTripEvents does the same for a whole day, after first deleting
 * the day's events that the response no longer contains.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.HttpClient
import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.getTripIdentifier
import com.renbevia.repositoriesimpl.extensions.createObjectWithPrimaryKey
import com.renbevia.repositoriesimpl.extensions.findById
import com.renbevia.repositoriesimpl.extensions.monitorSingleAsync
import com.renbevia.repositoriesimpl.extensions.monitorSortedAsync
import com.renbevia.repositoriesimpl.models.Comment
import com.renbevia.repositoriesimpl.models.TripDay
import com.renbevia.repositoriesimpl.models.TripEvent
import com.renbevia.repositoriesimpl.models.delete
import com.renbevia.repositoriesimpl.models.mergeWithNetwork
import com.renbevia.repositoriesimpl.repositories.TripEventRepository
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.failOnBackgroundThread
import com.renbevia.travefycommon.failOnMainThread
import com.renbevia.travefycommon.unwrap
import io.realm.Realm
import rx.Observable

/**
 * Passes TripEvent::class to the base repository, whose where(realm) starts every monitor query
 * below.
 */
class TripEventRepositoryImpl internal constructor(httpClient: RestHttpClient) :
    BaseRepositoryImpl<TripEvent>(TripEvent::class, httpClient), TripEventRepository {
    /**
     * Must run inside a write transaction, since it creates and mutates Realm objects;
     * refreshTripEvent calls it from executeTransaction. A null tripDayId or id throws through the
     * !! operators.
     */
    fun parseTripEvent(event: TripEvent, realm: Realm) {
        val tripDayId = event.tripDayId!!
        // The TripDay must already be stored, otherwise error() throws and the surrounding
        // transaction is abandoned.
        val tripDay = realm.findById(TripDay::class, tripDayId).unwrap().unwrapped ?: error("Couldn't find tripDay for trip event")

        // An event is matched by id across all days, so an event moved to another day keeps its object.
        val existingEventToUpdate = realm.findById(TripEvent::class, event.id!!).unwrap().unwrapped

        val tripEvent: TripEvent
        if(existingEventToUpdate != null) {
            tripEvent = existingEventToUpdate
            // The old day is read before the merge, so it can be compared with the target day
            // afterwards.
            val previousTripDay = tripEvent.tripDay
            tripEvent.mergeWithNetwork(event, realm)
            // Example: an event stored under day 5 arrives with day 7, so it leaves day 5's list,
            // points at day 7 and is appended there; if both ids match, the list is left alone and
            // gets no duplicate entry.
            if(previousTripDay?.id != tripDay.id) {
                previousTripDay?.tripEvents?.remove(tripEvent)
                tripEvent.tripDay = tripDay
                tripDay.tripEvents?.add(tripEvent)
            }
        } else {
            tripEvent = realm.createObjectWithPrimaryKey(TripEvent::class)
            tripEvent.mergeWithNetwork(event, realm)
            tripEvent.tripDay = tripDay
            tripDay.tripEvents?.add(tripEvent)
        }

        // Relinks every stored comment whose parent fields name this event, so comments stored on
        // their own get the object reference; a comment already linked is simply set to the same
        // value.
        val allCommentsForThisEvent = realm
            .where(Comment::class.java)
            .equalTo("parentItemType", "tripEvent")
            .equalTo("parentItemId", tripEvent.id!!)
            .findAll()

        for (comment in allCommentsForThisEvent) {
            comment.tripEvent = tripEvent
        }
    }

    /**
     * The observable's type allows null, which covers an id with no stored event.
     */
    override fun monitorTripEvent(id: Long): Observable<TripEvent?> {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")

        val realm = MainRealm.mainRealm

        val query = where(realm).equalTo("id", id)
        return query.monitorSingleAsync()
    }

    override fun monitorTripEvents(tripDayId: Long): Observable<List<TripEvent>> {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")

        val realm = MainRealm.mainRealm

        // Filters through the tripDay link, so only events attached to that day match.
        val query = where(realm).equalTo("tripDay.id", tripDayId)
        return query.monitorSortedAsync("ordinal")
    }

    override fun monitorTripEventsByTrip(tripId: Long): Observable<List<TripEvent>> {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")

        val realm = MainRealm.mainRealm

        // Matches every day of the trip but sorts only by ordinal, so events from different days
        // interleave by ordinal.
        val query = where(realm).equalTo("tripDay.tripId", tripId)
        return query.monitorSortedAsync("ordinal")
    }

    /**
     * The emitted value is the Unit returned once the transaction finishes, so subscribers learn
     * that the write completed, not what was written.
     */
    override fun refreshTripEvent(authorization: TripAuthorization, tripEventId: Long) =
            HttpClient.optionalUserTokensForRequest().flatMap { tokens ->
                httpClient.tripEventRoutes
                    .getTripEvent(authorization.getTripIdentifier(), tokens.renbeviaAuthToken, tokens.cognitoToken, tripEventId)
                    .map { tripEvent ->
                        failOnMainThread("All writes must be done on a background thread")
                        // use() closes this Realm instance once the transaction ends, even if
                        // parsing throws.
                        Realm.getDefaultInstance().use { realm ->
                            realm.executeTransaction {
                                parseTripEvent(tripEvent, it)
                            }
                        }
                    }
            }

    override fun refreshTripEvents(authorization: TripAuthorization, tripDayId: Long, includeEventIdeas: Boolean) =
        HttpClient.optionalUserTokensForRequest().flatMap { tokens ->
            httpClient.tripEventRoutes
                .getTripEvents(authorization.getTripIdentifier(), tokens.renbeviaAuthToken, tokens.cognitoToken, tripDayId, includeEventIdeas = includeEventIdeas)
                .map { tripEvents ->
                    failOnMainThread("All writes must be done on a background thread")
                    Realm.getDefaultInstance().use { realm ->
                        realm.executeTransaction { realm ->
                            val tripDay =
                                realm.findById(TripDay::class, tripDayId).unwrap().unwrapped
                                    ?: error("Couldn't find tripDay for trip events")

                            // Drop local events that the server no longer returns for this day
                            tripDay.tripEvents?.toList()?.forEach { event ->
                                if(tripEvents.none { event.id!! == it.id!! }) {
                                    // The loop walks a toList() snapshot, so removing from the
                                    // live list doesn't disturb it; example: stored ids 1, 2 and 3
                                    // with a response of 2 and 4 drop 1 and 3.
                                    tripDay.tripEvents?.remove(event)
                                    event.delete()
                                }
                            }

                            for(tripEvent in tripEvents) {
                                // An event is matched by id across all days, as in parseTripEvent,
                                // so an event moved here from another day keeps its object. Any id
                                // left unmatched gets a new object.
                                val existingEventToUpdate = realm.findById(TripEvent::class, tripEvent.id!!).unwrap().unwrapped
                                // Mirrors parseTripEvent, except the target day is always the
                                // requested tripDayId, not each event's own tripDayId.
                                val realmTripEvent: TripEvent
                                if(existingEventToUpdate != null) {
                                    realmTripEvent = existingEventToUpdate
                                    val previousTripDay = realmTripEvent.tripDay
                                    realmTripEvent.mergeWithNetwork(tripEvent, realm)
                                    // An event found under another day is moved here; one already
                                    // on this day keeps its place in the list.
                                    if(previousTripDay?.id != tripDay.id) {
                                        previousTripDay?.tripEvents?.remove(realmTripEvent)
                                        realmTripEvent.tripDay = tripDay
                                        tripDay.tripEvents?.add(realmTripEvent)
                                    }
                                } else {
                                    // Ids not stored anywhere, such as 4 in the example above, get
                                    // a fresh object appended to the day.
                                    realmTripEvent = realm.createObjectWithPrimaryKey(TripEvent::class)
                                    realmTripEvent.mergeWithNetwork(tripEvent, realm)
                                    realmTripEvent.tripDay = tripDay
                                    tripDay.tripEvents?.add(realmTripEvent)
                                }
                                // Comments are relinked for every returned event, both updated and
                                // new, as in parseTripEvent.
                                val allCommentsForThisEvent = realm
                                    .where(Comment::class.java)
                                    .equalTo("parentItemType", "tripEvent")
                                    .equalTo("parentItemId", realmTripEvent.id!!)
                                    .findAll()
                                for(comment in allCommentsForThisEvent) {
                                    comment.tripEvent = realmTripEvent
                                }
                            }
                        }
                    }
                }
        }
}
