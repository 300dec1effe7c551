/*
 * Sets up the app's REST networking: a shared OkHttp client, a Gson instance tuned for Realm
 * models, and a Retrofit wrapper that exposes one proxy per route interface. Each request first
 * passes through an application interceptor that numbers it, logs it, stamps client and time-zone
 * headers and logs its status and duration. Cookies persist across launches in a jar held by the
 * shared client, which `RestHttpClient` can clear or query. JSON arrays of numbers or strings are
 * collapsed into single joined strings on Realm array holders. Dates travel as fixed-pattern
 * strings, and an unparsable or epoch value becomes null.
 */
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
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.renbevia.repositoriesimpl.models.RealmIntArray
import com.renbevia.repositoriesimpl.models.RealmLongArray
import com.renbevia.repositoriesimpl.models.RealmStringArray
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.appIdentifier
import com.renbevia.travefycommon.appVersionCode
import com.renbevia.travefycommon.globalContext
import com.renbevia.travefycommon.isBeta
import com.renbevia.travefycommon.isTesting
import com.renbevia.travefycommon.extensions.UTC
import io.realm.RealmObject
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Thin holder over one Retrofit instance, with all route proxies and the cookie helpers drawing on
 * the shared top-level `okHttpClient`.
 */
class RestHttpClient() : HttpClient() {
    /**
     * Built eagerly at construction, so the first instance also triggers the lazy `okHttpClient`
     * and `realmGson`. Observables returned by the routes subscribe on `Schedulers.io()` unless
     * the caller picks another scheduler.
     */
    private var retrofit: Retrofit? =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(realmGson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
            .client(okHttpClient)
            .build()

    /**
     * Each route proxy is created by Retrofit on first access and then reused by this instance.
     * The default `lazy` is synchronized, so concurrent first accesses still produce a single
     * proxy.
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
     * The safe cast makes this a no-op if the jar is ever something other than a
     * `PersistentCookieJar`. As built below, it always is one, so both the in-memory cache and the
     * persisted cookies are cleared.
     */
    fun clearCookies() {
        (okHttpClient.cookieJar as? PersistentCookieJar)?.clear()
    }

    /**
     * Returns the cookies the jar would attach to a request for `url`, using the same matching the
     * client applies when sending.
     */
    fun getCookiesForUrl(url: okhttp3.HttpUrl): List<okhttp3.Cookie> {
        return okHttpClient.cookieJar.loadForRequest(url)
    }
}

/**
 * Process-wide sequence number that ties each request's log line to its response line.
 * `incrementAndGet` keeps the IDs unique across threads.
 */
private val counter = AtomicLong()

/**
 * Adds one application interceptor and returns the same builder for chaining. Application
 * interceptors run once per call, even when OkHttp follows redirects.
 */
internal fun OkHttpClient.Builder.addRenbeviaHeaders(): OkHttpClient.Builder {
    addInterceptor(object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val count = counter.incrementAndGet()
            val startTime = System.nanoTime()
            val url = chain.request().url.toUrl()
            // Only whether a token exists is logged, never its value.
            RenbeviaLog.v("Network - ID=${count},Token=${HttpClient.token != null},URL=${chain.request().method}: $url")
            // Headers are added to a copy of the request; `chain.request()` itself stays
            // unchanged.
            val request = chain.request().newBuilder()

            request.addHeader("RENBEVIA-CLIENT-PLATFORM-ID", "com.renbevia.android")
            request.addHeader("RENBEVIA-CLIENT-PLATFORM-BUILD-ID", appVersionCode.toString())
            request.addHeader("RENBEVIA-CLIENT-PLATFORM-APP-ID", appIdentifier)

            val timeZone = TimeZone.getDefault()
            // The offset includes daylight saving at the current instant and is converted from ms
            // to minutes. Integer division truncates toward zero: +5:30 gives 19,800,000 / 1000 /
            // 60 = 330, and −5:00 gives −300.
            val raw = timeZone.getOffset(System.currentTimeMillis()) / 1000 / 60

            request.addHeader("timezoneOffsetInMinutes", raw.toString())

            // A route that already sets this header keeps its own version; every other route gets
            // `APIVersion.USERLESSTRIPS`.
            if (chain.request().header("X-TRAVEFYAPIVERSION") == null) {
                request.addHeader("X-TRAVEFYAPIVERSION", APIVersion.USERLESSTRIPS.value)
            }

            if (isTesting) {
                // Throttle key used when testing
                request.addHeader("X-Throttle-Key", "THROTTLE_KEY_PLACEHOLDER")
            }

            // Any exception from the rest of the chain propagates to the caller, so no completion
            // line is logged for failed calls.
            val response = chain.proceed(request.build())

            // Elapsed nanoseconds are divided into whole milliseconds, truncating: 2,750,000 ns
            // logs as 2.
            RenbeviaLog.v("Network - ID=${count},TimeMs=${(System.nanoTime() - startTime) / 1000000},StatusCode=${response.code}")

            return response
        }
    })

    return this
}

/**
 * A single client is shared by every `RestHttpClient` and anything else that reads it. It is built
 * on first access, which needs `globalContext` to be set already for the cookie persistor.
 */
internal val okHttpClient: OkHttpClient by lazy {
    val builder = OkHttpClient.Builder().addRenbeviaHeaders()

    // Network interceptors run for each actual network exchange, after the application interceptor
    // has added its headers.
    builder.addNetworkInterceptor(ErrorInterceptor())

    // The persistor saves cookies in SharedPreferences, so sessions survive restarts. The cache
    // merges Set-Cookie updates in memory.
    val cookieJar: ClearableCookieJar = PersistentCookieJar(
            SetCookieCache(), SharedPrefsCookiePersistor(globalContext))

    builder.cookieJar(cookieJar)
    
    // The `if` is the lazy's result expression, so whichever branch runs supplies the built
    // client. Non-beta builds keep OkHttp's default TLS configuration.
    if (!isBeta) {
        builder.build()
    } else {
        // Create a trust manager that does not validate certificate chains
        val trustAllCerts: Array<TrustManager> = arrayOf(
                object : X509TrustManager {
                    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
                    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
                    override fun getAcceptedIssuers(): Array<X509Certificate> {
                        return arrayOf()
                    }
                }
        )

        // Install the all-trusting trust manager
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustAllCerts, SecureRandom())
        // Create an ssl socket factory with our all-trusting manager
        val sslSocketFactory = sslContext.socketFactory

        RenbeviaLog.v("======== Network Debugging. Accepting all SSL certs =========")

        builder.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
        builder.hostnameVerifier { _, _ -> true }

        builder.build()
    }
}

// Create a Gson object that ignores realm specific fields
val realmGson: Gson by lazy {
    // Type tokens capture exact `Type` objects, so each adapter below is bound to exactly that
    // type. The `Date` adapter therefore applies to every `Date` field Gson handles.
    val RealmInteger = object : TypeToken<RealmIntArray>() {}.type
    val RealmLong = object : TypeToken<RealmLongArray>() {}.type
    val RealmString = object : TypeToken<RealmStringArray>() {}.type
    val CreateDate = object : TypeToken<Date>() {}.type
    val voidType = object : TypeToken<Unit>() {}.type

    GsonBuilder()
            .setExclusionStrategies(object : ExclusionStrategy {
                // Only fields declared directly on `RealmObject` are skipped. Fields declared on
                // model subclasses are still serialized.
                override fun shouldSkipField(field: FieldAttributes?): Boolean {
                    return field?.declaringClass == RealmObject::class.java
                }

                override fun shouldSkipClass(clazz: Class<*>): Boolean {
                    // No class is excluded as a whole; filtering happens only per field.
                    return false
                }
            })
            .registerTypeAdapter(RealmInteger, object : TypeAdapter<RealmIntArray>() {
                // Reads a JSON array of ints and stores the values joined with commas, dropping
                // nulls. For example, `[1, null, 3]` becomes "1,3". A non-array token makes
                // `beginArray` throw.
                override fun read(reader: JsonReader?): RealmIntArray? {
                    reader?.let {
                        val x = RealmIntArray()
                        val ints = mutableListOf<Int>()
                        it.beginArray()
                        while (it.hasNext()) {
                            // The null must be consumed with `skipValue`, otherwise `hasNext`
                            // would loop on the same token.
                            if (it.peek() == JsonToken.NULL) {
                                it.skipValue()
                            } else {
                                ints.add(it.nextInt())
                            }
                        }
                        it.endArray()
                        x.joinedInts = ints.joinToString(separator = ",")
                        return x
                    }
                    return null
                }

                override fun write(out: JsonWriter?, value: RealmIntArray?) {
                    // Not needed
                    return
                }
            })
            .registerTypeAdapter(RealmLong, object : TypeAdapter<RealmLongArray>() {
                // Same as the int adapter but parses longs: `[7, null, 9]` becomes "7,9".
                override fun read(reader: JsonReader?): RealmLongArray? {
                    reader?.let {
                        val x = RealmLongArray()
                        val ints = mutableListOf<Long>()
                        it.beginArray()
                        while (it.hasNext()) {
                            if (it.peek() == JsonToken.NULL) {
                                it.skipValue()
                            } else {
                                ints.add(it.nextLong())
                            }
                        }
                        it.endArray()
                        x.joinedLongs = ints.joinToString(separator = ",")
                        return x
                    }
                    return null
                }

                override fun write(out: JsonWriter?, value: RealmLongArray?) {
                    // Not needed
                    return
                }
            })
            .registerTypeAdapter(RealmString, object : TypeAdapter<RealmStringArray>() {
                // Joins strings with a four-comma separator, so `["a", "b"]` becomes "a,,,,b".
                override fun read(reader: JsonReader?): RealmStringArray? {
                    reader?.let {
                        val x = RealmStringArray()
                        val ints = mutableListOf<String>()
                        it.beginArray()
                        while (it.hasNext()) {
                            ints.add(it.nextString())
                        }
                        it.endArray()
                        x.joinedStrings = ints.joinToString(separator = ",,,,")
                        return x
                    }
                    return null
                }

                override fun write(out: JsonWriter?, value: RealmStringArray?) {
                    // Not needed
                    return
                }
            })
            .registerTypeAdapter(voidType, object : TypeAdapter<Unit>() {
                // Reads nothing and returns `Unit`, letting routes declared with a `Unit` body
                // accept a response without inspecting it.
                override fun read(reader: JsonReader?) {
                    return
                }

                override fun write(out: JsonWriter?, value: Unit?) {
                    return
                }
            })
            .registerTypeAdapter(CreateDate, object : TypeAdapter<Date>() {
                // Reads a string in pattern `yyyy-MM-dd'T'HH:mm:ss.SSS` using the formatter from
                // the `UTC()` extension. It returns null when the JSON value is null, when parsing
                // fails, or when the result falls on the epoch day.
                override fun read(reader: JsonReader?): Date? {
                    reader?.let {
                        if (it.peek() != JsonToken.NULL) {
                            val dateString = it.nextString()

                            try {
                                // A new formatter per call avoids sharing `SimpleDateFormat`,
                                // which is not thread-safe. `parse` reads from the start of the
                                // string and ignores any trailing characters after a match.
                                val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").UTC().parse(dateString)

                                if (date == null) {
                                    RenbeviaLog.e("Failed to parse date from string $dateString")
                                    return null
                                }

                                // `Calendar.getInstance()` uses the device's default time zone, so
                                // the year, month and day come from the local calendar view of the
                                // parsed instant.
                                val calendar = Calendar.getInstance()
                                calendar.time = date

                                val year = calendar.get(Calendar.YEAR)
                                val month = calendar.get(Calendar.MONTH) // 0 == January
                                val day = calendar.get(Calendar.DAY_OF_MONTH)

                                // The epoch date is treated as a failed parse
                                if (year == 1970 && month == 0 && day == 1) {
                                    RenbeviaLog.e("Failed to parse date from string $dateString")
                                    return null
                                }

                                return date
                            } catch (e: ParseException) {
                                RenbeviaLog.e("Failed to parse date from string $dateString")
                                return null
                            }
                        } else {
                            // Consumes the JSON null so the reader stays positioned for the next
                            // field.
                            it.skipValue()
                            return null
                        }
                    }

                    return null
                }

                // Writes a non-null date with the same pattern and formatter setup that `read`
                // uses, so a written date can be read back. A null date is written as JSON null.
                override fun write(writer: JsonWriter?, date: Date?) {
                    if (date != null && writer != null) {
                        val dateString = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").UTC().format(date)
                        writer.value(dateString)
                    } else {
                        writer?.nullValue()
                    }
                }
            })
            .create()
}
