/*
 * Keeps one SignalR hub connection per trip and writes the records pushed over it into Realm.
 * establishConnection builds and starts a connection when its Observable is subscribed, and stores
 * it in hubMap by trip id. stopConnection stops that connection and drops the entry. Each
 * "mobileRelay" message is parsed into SignalRData and sent by its type to handleComment or
 * handleTripUser. Each handler parses the content and merges it into the default Realm inside a
 * transaction on the io scheduler.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.google.gson.JsonObject
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.renbevia.repositoriesimpl.models.Comment
import com.renbevia.repositoriesimpl.models.TripUser
import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.models.mergeWithNetwork
import com.renbevia.repositoriesimpl.extensions.createObjectWithPrimaryKey
import com.renbevia.repositoriesimpl.extensions.findById
import com.renbevia.repositoriesimpl.realmGson
import com.renbevia.repositoriesimpl.repositories.RenbeviaHubRepository
import com.renbevia.travefycommon.Stages
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.baseUrl
import com.renbevia.travefycommon.extensions.safeSubscribe
import com.renbevia.travefycommon.failOnMainThread
import com.renbevia.travefycommon.unwrap

import rx.Observable

import io.realm.Realm

import rx.schedulers.Schedulers

class RenbeviaHubRepositoryImpl : RenbeviaHubRepository {
    /**
     * Holds the open connection for each trip id. An entry is added only after start() has been
     * called and is removed only by stopConnection, so it decides whether establishConnection
     * builds a new connection.
     */
    private val hubMap: MutableMap<Long, HubConnection> = HashMap()

    override fun establishConnection(
        tripId: Long,
        tripUserId: Long?
    ): Observable<String?> {
        // The map is checked when this method is called, not when the returned Observable is
        // subscribed. A trip that already has an entry completes at once with nothing emitted.
        return if (hubMap.containsKey(tripId)) {
            Observable.empty()
        } else {
            // Nothing is built until subscription. The Observable never emits a value and
            // completes right after start() is called, without waiting on start()'s result.
            Observable.create<String?> { emitter ->
                RenbeviaLog.v("SignalR[$tripId] - Starting Connection")
                // For tripId 7 and tripUserId 3 the query string is "?tripId=7&tripUserId=3"; a
                // null tripUserId leaves "?tripId=7".
                var url = "?tripId=$tripId"
                tripUserId?.let {
                    url += "&tripUserId=$it"
                }
                val stages = Stages.values()
                val urls = mutableListOf<String>()
                stages.map { stage ->
                    urls.add(stage.url)
                }
                // When baseUrl is one of the stage URLs, the hub address is baseUrl with its last
                // "/" segment cut off, plus port 225 and the hub path. Any other baseUrl uses a
                // fixed hub host.
                val connection = if (urls.contains(baseUrl)) {
                    HubConnectionBuilder
                        .create("${com.renbevia.travefycommon.baseUrl.substringBeforeLast("/")}:225/signalr/v2/renbeviaSignalRHub$url")
                        .build()
                } else {
                    HubConnectionBuilder
                        .create("https://hub.tripapp.example:225/signalr/v2/renbeviaSignalRHub$url")
                        .build()
                }

                connection.onClosed {
                    RenbeviaLog.v("SignalR[$tripId] connection closed")
                }

                // Three typed arguments are registered, but only the JSON message is used; the
                // lambda's tripId and tripUserId shadow the method's parameters.
                connection.on(
                    "mobileRelay", { message: String, tripId: Long, tripUserId: Long ->
                        val data: SignalRData? = realmGson.fromJson(message, SignalRData::class.java)
                        // A payload that Gson parses to null is logged and skipped.
                        if(data == null)
                        {
                            RenbeviaLog.w("[SignalR] Message=\"Failed to parse data\",JSON=$message")
                            return@on
                        }
                        // Any type other than "Comment" or "TripUser" falls through and is
                        // ignored.
                        when (data.type) {
                            "Comment" -> handleComment(data.content)
                            "TripUser" -> handleTripUser(data.content)
                        }
                    },
                    String::class.java, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType
                )

                connection.start()

                hubMap[tripId] = connection
                emitter.onCompleted()
            }
        }
    }

    /**
     * If no connection is stored for the trip, this returns without touching the map. An exception
     * from stopping is swallowed and leaves the entry in place.
     */
    override fun stopConnection(tripId: Long) {
        try {
            val connection = unwrap(hubMap[tripId])
            connection.unwrapped?.stop() ?: return
            hubMap.remove(tripId)
        } catch (e: Exception) {
            // Failures while stopping are ignored
        }
    }

    /**
     * A comment with a stored id is merged into that row. Otherwise a new comment is created only
     * if the TripUser who created it is already stored, and it is then linked to that user.
     */
    private fun handleComment(json: JsonObject)
    {
        val network = realmGson.fromJson(json, Comment::class.java)
        if(network == null)
        {
            RenbeviaLog.w("[SignalR] Message=\"Failed to parse comment\",JSON=$json")
            return
        }
        // The write runs on the io scheduler, so it happens after this method returns.
        // failOnMainThread rejects the main thread.
        Observable.create<Unit> { emitter ->
            failOnMainThread("All writes must be done on a background thread")
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    // network.id and network.createdByTripUserId must be non-null. A null makes !!
                    // throw inside the transaction, and Realm then cancels it.
                    val db = realm.findById(Comment::class, network.id!!)
                    if (db != null) {
                        db.mergeWithNetwork(network, realm)
                    } else {
                        // If we can't find a matching trip user, we've got an integrity error
                        val user = realm.findById(TripUser::class, network.createdByTripUserId!!)
                        if (user == null) {
                            RenbeviaLog.w("[SignalR] Message=\"Failed to find matching trip user\",Comment=${network.id},TripUser=${network.createdByTripUserId}")
                        } else {
                            // The new row is filled from the network copy and then linked to its
                            // user in both directions, so each side can reach the other.
                            val comment = realm.createObjectWithPrimaryKey(Comment::class)
                            comment.mergeWithNetwork(network, realm)
                            comment.tripUser = user
                            user.comments?.add(comment)
                        }
                    }
                }
            }
            emitter.onCompleted()
        }.subscribeOn(Schedulers.io())
            .safeSubscribe()
    }

    /**
     * Follows the same flow as handleComment. A new TripUser needs its parent Trip, and it is
     * appended only to that trip's tripUsers list.
     */
    private fun handleTripUser(json: JsonObject) {
        val network = realmGson.fromJson(json, TripUser::class.java)
        if(network == null)
        {
            RenbeviaLog.w("[SignalR] Message=\"Failed to parse TripUser\",JSON=$json")
            return
        }
        Observable.create<Unit> { emitter ->
            failOnMainThread("All writes must be done on a background thread")
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val db = realm.findById(TripUser::class, network.id!!)
                    if (db != null) {
                        db.mergeWithNetwork(network, realm)
                    } else {
                        // If we can't find a matching trip, we've got an integrity error
                        val trip = unwrap(realm.findById(Trip::class, network.tripId!!))
                        if (trip.unwrapped == null) {
                            RenbeviaLog.w("[SignalR] Message=\"Failed to find matching trip\", TripUser=${network.id}")
                        } else {
                            val tripUser = realm.createObjectWithPrimaryKey(TripUser::class)
                            tripUser.mergeWithNetwork(network, realm)
                            trip.unwrapped.tripUsers?.add(tripUser)
                        }
                    }
                }
            }
        }.subscribeOn(Schedulers.io()).safeSubscribe()
    }
}
