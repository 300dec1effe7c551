/*
 * Hands out one shared instance of each repository interface from a Kotlin object, so every caller
 * reading a property gets the same implementation object for the life of the process. Each
 * property is a `by lazy` delegate: the first read runs its block, later reads return the stored
 * instance, and lazy's default synchronized mode makes concurrent first reads build only one.
 * Eighteen of the twenty implementations receive the same restHttpClient; the other two take no
 * arguments.
 */
package com.renbevia.repositoriesimpl

import com.renbevia.repositoriesimpl.repositories.AggregateRepository
import com.renbevia.repositoriesimpl.repositories.CachedImageUrlRepository
import com.renbevia.repositoriesimpl.repositories.CommentRepository
import com.renbevia.repositoriesimpl.repositories.ContactRepository
import com.renbevia.repositoriesimpl.repositories.FlightStatusRepository
import com.renbevia.repositoriesimpl.repositories.LogRepository
import com.renbevia.repositoriesimpl.repositories.PushRepository
import com.renbevia.repositoriesimpl.repositories.TaskRepository
import com.renbevia.repositoriesimpl.repositories.TeamRepository
import com.renbevia.repositoriesimpl.repositories.RenbeviaHubRepository
import com.renbevia.repositoriesimpl.repositories.TripDayRepository
import com.renbevia.repositoriesimpl.repositories.TripEventRepository
import com.renbevia.repositoriesimpl.repositories.TripIdeaRepository
import com.renbevia.repositoriesimpl.repositories.TripMemberRepository
import com.renbevia.repositoriesimpl.repositories.TripReportRepository
import com.renbevia.repositoriesimpl.repositories.TripRepository
import com.renbevia.repositoriesimpl.repositories.TripWorkspaceRepository
import com.renbevia.repositoriesimpl.repositories.UsageEventRepository
import com.renbevia.repositoriesimpl.repositories.UserDefaultsRepository
import com.renbevia.repositoriesimpl.repositories.UserRepository
import com.renbevia.repositoriesimpl.repositories.implementations.AggregateRepositoryImpl
import com.renbevia.repositoriesimpl.repositories.implementations.CachedImageUrlRepositoryImpl
import com.renbevia.repositoriesimpl.repositories.implementations.CommentRepositoryImpl
import com.renbevia.repositoriesimpl.repositories.implementations.ContactRepositoryImpl
import com.renbevia.repositoriesimpl.repositories.implementations.FlightStatusRepositoryImpl
import com.renbevia.repositoriesimpl.repositories.implementations.LogRepositoryImpl
import com.renbevia.repositoriesimpl.repositories.implementations.PushRepositoryImpl
import com.renbevia.repositoriesimpl.repositories.implementations.TaskRepositoryImpl
import com.renbevia.repositoriesimpl.repositories.implementations.TeamRepositoryImpl
import com.renbevia.repositoriesimpl.repositories.implementations.RenbeviaHubRepositoryImpl
import com.renbevia.repositoriesimpl.repositories.implementations.TripDayRepositoryImpl
import com.renbevia.repositoriesimpl.repositories.implementations.TripEventRepositoryImpl
import com.renbevia.repositoriesimpl.repositories.implementations.TripIdeaRepositoryImpl
import com.renbevia.repositoriesimpl.repositories.implementations.TripMemberRepositoryImpl
import com.renbevia.repositoriesimpl.repositories.implementations.TripReportRepositoryImpl
import com.renbevia.repositoriesimpl.repositories.implementations.TripRepositoryImpl
import com.renbevia.repositoriesimpl.repositories.implementations.TripWorkspaceRepositoryImpl
import com.renbevia.repositoriesimpl.repositories.implementations.UsageEventRepositoryImpl
import com.renbevia.repositoriesimpl.repositories.implementations.UserDefaultsRepositoryImpl
import com.renbevia.repositoriesimpl.repositories.implementations.UserRepositoryImpl

/**
 * Repository locator that lazily creates a single instance of each repository.
 */
object RepositoryLocator {

    /**
     * Shared REST HTTP client instance
     */
    private val restHttpClient: RestHttpClient by lazy {
        // Created on first use, not when the object loads, so code that only touches
        // RenbeviaHubRepository or UserDefaultsRepository never builds an HTTP client.
        RestHttpClient()
    }

    /**
     * Reading this property, or any other property here that passes restHttpClient, also forces
     * the lazy client to be built if it does not exist yet. If either constructor throws, the
     * exception reaches the caller and the property stays uninitialized, so the next read runs the
     * block again.
     */
    val aggregateRepository: AggregateRepository by lazy {
        AggregateRepositoryImpl(restHttpClient)
    }

    /**
     * Declaration order has no effect on creation order; instances are created in whatever order
     * their properties are first read.
     */
    val commentRepository: CommentRepository by lazy {
        CommentRepositoryImpl(restHttpClient)
    }

    val contactRepository: ContactRepository by lazy {
        ContactRepositoryImpl(restHttpClient)
    }

    val flightStatusRepository: FlightStatusRepository by lazy {
        FlightStatusRepositoryImpl(restHttpClient)
    }

    val logRepository: LogRepository by lazy {
        LogRepositoryImpl(restHttpClient)
    }

    val pushRepository: PushRepository by lazy {
        PushRepositoryImpl(restHttpClient)
    }

    val taskRepository: TaskRepository by lazy {
        TaskRepositoryImpl(restHttpClient)
    }

    /**
     * The client passed here is the same object the other HTTP-backed repositories hold, so they
     * all share its configuration and any state it keeps.
     */
    val cachedImageUrlRepository: CachedImageUrlRepository by lazy {
        CachedImageUrlRepositoryImpl(restHttpClient)
    }

    val teamRepository: TeamRepository by lazy {
        TeamRepositoryImpl(restHttpClient)
    }

    /**
     * One of the two entries built without the shared client, so reading it creates only this
     * repository and nothing else in the object.
     */
    val renbeviaHubRepository: RenbeviaHubRepository by lazy {
        RenbeviaHubRepositoryImpl()
    }

    val tripDayRepository: TripDayRepository by lazy {
        TripDayRepositoryImpl(restHttpClient)
    }

    val tripEventRepository: TripEventRepository by lazy {
        TripEventRepositoryImpl(restHttpClient)
    }

    val tripIdeaRepository: TripIdeaRepository by lazy {
        TripIdeaRepositoryImpl(restHttpClient)
    }

    val tripMemberRepository: TripMemberRepository by lazy {
        TripMemberRepositoryImpl(restHttpClient)
    }

    /**
     * Each trip-related repository is its own instance, but all of them send their requests
     * through the single restHttpClient shown above.
     */
    val tripRepository: TripRepository by lazy {
        TripRepositoryImpl(restHttpClient)
    }

    val tripReportRepository: TripReportRepository by lazy {
        TripReportRepositoryImpl(restHttpClient)
    }

    val tripWorkspaceRepository: TripWorkspaceRepository by lazy {
        TripWorkspaceRepositoryImpl(restHttpClient)
    }

    /**
     * Every repository in this object lives as long as the object itself; nothing here clears or
     * replaces a created instance.
     */
    val usageEventRepository: UsageEventRepository by lazy {
        UsageEventRepositoryImpl(restHttpClient)
    }

    val userRepository: UserRepository by lazy {
        UserRepositoryImpl(restHttpClient)
    }

    /**
     * Built with no arguments, like renbeviaHubRepository. These are read-only vals on a
     * singleton, so tests or callers cannot substitute another implementation without editing this
     * block.
     */
    val userDefaultsRepository: UserDefaultsRepository by lazy {
        UserDefaultsRepositoryImpl()
    }
}
