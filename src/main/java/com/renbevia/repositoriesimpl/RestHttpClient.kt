package com.renbevia.repositoriesimpl

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.renbevia.repositoriesimpl.routes.AggregateRoutes
import com.renbevia.repositoriesimpl.routes.CommentRoutes
import com.renbevia.repositoriesimpl.routes.FlightStatusRoutes
import com.renbevia.repositoriesimpl.routes.LogRoutes
import com.renbevia.repositoriesimpl.routes.PushRoutes
import com.renbevia.repositoriesimpl.routes.TaskRoutes
import com.renbevia.repositoriesimpl.routes.TeamRoutes
import com.renbevia.repositoriesimpl.routes.TripDayRoutes
import com.renbevia.repositoriesimpl.routes.TripEventRoutes
import com.renbevia.repositoriesimpl.routes.TripIdeaRoutes
import com.renbevia.repositoriesimpl.routes.TripMemberRoutes
import com.renbevia.repositoriesimpl.routes.TripRoutes
import com.renbevia.repositoriesimpl.routes.TripWorkspaceRoutes
import com.renbevia.repositoriesimpl.routes.UsageEventRoutes
import com.renbevia.repositoriesimpl.routes.UserRoutes
import com.renbevia.travefycommon.baseUrl
import rx.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Serves as the single entry point for typed REST route interfaces, all built on the inherited
 * okHttpClient.
 */
class RestHttpClient() : HttpClient() {
    /**
     * Responses go through realmGson. Rx calls subscribe on the IO scheduler by default, so
     * callers must observe on their own thread. The base URL is fixed when the instance is built,
     * so a later change to baseUrl does not reach an existing client.
     */
    private var retrofit: Retrofit? =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(realmGson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
            .client(okHttpClient)
            .build()

    /**
     * Each route interface is created on first use and then reused. Every route shares the same
     * Retrofit, and so the same cookies and base URL. The `!!` throws if retrofit has been set to
     * null before first access.
     */
    internal val userRoutes: UserRoutes by lazy { retrofit!!.create(UserRoutes::class.java) }
    internal val tripRoutes: TripRoutes by lazy { retrofit!!.create(TripRoutes::class.java) }
    internal val tripDayRoutes: TripDayRoutes by lazy { retrofit!!.create(TripDayRoutes::class.java) }
    internal val tripEventRoutes: TripEventRoutes by lazy { retrofit!!.create(TripEventRoutes::class.java) }
    internal val tripIdeaRoutes: TripIdeaRoutes by lazy { retrofit!!.create(TripIdeaRoutes::class.java) }
    internal val logRoutes: LogRoutes by lazy { retrofit!!.create(LogRoutes::class.java) }
    internal val commentRoutes: CommentRoutes by lazy { retrofit!!.create(CommentRoutes::class.java) }
    internal val pushRoutes: PushRoutes by lazy { retrofit!!.create(PushRoutes::class.java) }
    internal val aggregateRoutes: AggregateRoutes by lazy { retrofit!!.create(AggregateRoutes::class.java) }
    internal val flightStatusRoutes: FlightStatusRoutes by lazy { retrofit!!.create(FlightStatusRoutes::class.java) }
    internal val taskRoutes: TaskRoutes by lazy { retrofit!!.create(TaskRoutes::class.java) }
    internal val usageEventRoutes: UsageEventRoutes by lazy { retrofit!!.create(UsageEventRoutes::class.java) }
    internal val tripMemberRoutes: TripMemberRoutes by lazy { retrofit!!.create(TripMemberRoutes::class.java) }
    internal val tripWorkspaceRoutes: TripWorkspaceRoutes by lazy { retrofit!!.create(TripWorkspaceRoutes::class.java) }
    internal val teamRoutes: TeamRoutes by lazy { retrofit!!.create(TeamRoutes::class.java) }

    /**
     * Only a PersistentCookieJar is cleared; any other cookie jar type is left untouched without
     * an error.
     */
    fun clearCookies() {
        (okHttpClient.cookieJar as? PersistentCookieJar)?.clear()
    }

    /**
     * Returns the cookies that the client's cookie jar would send for this URL. The list can be
     * empty, for example after clearCookies() on a persistent jar.
     */
    fun getCookiesForUrl(url: okhttp3.HttpUrl): List<okhttp3.Cookie> {
        return okHttpClient.cookieJar.loadForRequest(url)
    }
}
