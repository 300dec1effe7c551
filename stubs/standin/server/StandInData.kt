// Stand-in for the data store behind the app's REST API server and live-chat hub, which can't be
// had here: the seed data file (stubs/standin/seed.json) held in memory, plus what callers post.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

/** The app's wire date format (RestHttpClient's realmGson): UTC, no zone suffix. */
internal fun dateFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").apply { timeZone = TimeZone.getTimeZone("UTC") }

internal fun JsonObject.value(key: String): JsonElement? = get(key)?.takeUnless { it.isJsonNull }
internal fun JsonObject.long(key: String): Long? = value(key)?.asLong
internal fun JsonObject.str(key: String): String? = value(key)?.asString
internal fun JsonObject.bool(key: String): Boolean? = value(key)?.asBoolean
internal fun JsonObject.date(key: String): Date? = str(key)?.let { dateFormat().parse(it) }
internal fun JsonObject.array(key: String): JsonArray = value(key)?.asJsonArray ?: JsonArray()
internal fun json(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply { pairs.forEach { (k, v) -> add(k, toJson(v)) } }
internal fun toJson(v: Any?): JsonElement = when (v) {
    null -> com.google.gson.JsonNull.INSTANCE
    is JsonElement -> v
    is Date -> JsonPrimitive(dateFormat().format(v))
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Iterable<*> -> JsonArray().apply { v.forEach { add(toJson(it)) } }
    else -> JsonPrimitive(v.toString())
}

/** A user of the stand-in, as the sign-in stand-in needs it: name, password, REST user id, kind. */
data class StandInUser(val id: Long, val username: String, val password: String, val fullName: String?, val isPro: Boolean, val cognito: Boolean)

/**
 * The stand-in's data: one list of JSON objects (in the app's JSON shape) per collection of the
 * seed file, the tokens it has issued, and the posted things that no route reads back.
 */
internal class StandInData(seedFile: File) {
    private val tables = HashMap<String, MutableList<JsonObject>>()
    /** Token (X-AUTH or the Authorization access token) to user id. */
    val tokens = HashMap<String, Long>()
    /** Negotiated hub connection tokens to their connection ids. */
    val hubConnections = HashMap<String, String>()
    val pushRegistrations = mutableListOf<JsonObject>()
    val logUploads = mutableListOf<String>()
    /** Uploaded user images by id: content type and bytes. */
    val images = HashMap<Long, Pair<String, ByteArray>>()
    private val nextId = AtomicLong(100_000)

    init {
        val today = Date(System.currentTimeMillis() / DAY * DAY)
        val relative = Regex("today([+-]\\d+)?")
        // "today+N" / "today-N" in the seed stands for midnight UTC that many days from today.
        fun resolve(e: JsonElement): JsonElement = when {
            e.isJsonObject -> JsonObject().apply { e.asJsonObject.entrySet().forEach { (k, v) -> add(k, resolve(v)) } }
            e.isJsonArray -> JsonArray().apply { e.asJsonArray.forEach { add(resolve(it)) } }
            e.isJsonPrimitive && e.asJsonPrimitive.isString && relative.matches(e.asString) ->
                toJson(Date(today.time + (relative.matchEntire(e.asString)!!.groupValues[1].ifEmpty { "0" }.toLong()) * DAY))
            else -> e
        }
        val seed = resolve(JsonParser.parseString(seedFile.readText())).asJsonObject
        seed.entrySet().filter { it.value.isJsonArray }.forEach { (name, rows) -> tables[name] = rows.asJsonArray.map { it.asJsonObject }.toMutableList() }
    }

    fun all(table: String): MutableList<JsonObject> = tables.getOrPut(table) { mutableListOf() }
    fun find(table: String, id: Long?, key: String = "id"): JsonObject? = id?.let { all(table).find { row -> row.long(key) == id } }
    fun newId(): Long = nextId.incrementAndGet()
    fun issueToken(userId: Long): String = UUID.randomUUID().toString().also { tokens[it] = userId }

    fun user(id: Long?) = find("users", id)
    fun userByName(username: String) = all("users").find { it.str("username").equals(username.trim(), ignoreCase = true) }
    fun isPro(user: JsonObject) = user.value("subscriptionProfile") != null && user.long("teamId") != null
    fun standInUser(u: JsonObject) = StandInUser(u.long("id")!!, u.str("username")!!, u.str("password") ?: "", u.str("fullName"), isPro(u), u.bool("cognito") == true)

    /** Creates a registered user; null when the user name is taken. */
    fun createUser(username: String, password: String, fullName: String, pro: Boolean, cognito: Boolean): JsonObject? {
        if (userByName(username) != null) return null
        val id = newId()
        val user = json("id" to id, "username" to username.trim(), "password" to password, "cognito" to cognito, "fullName" to fullName,
            "isRegistered" to true, "isEmailConfirmed" to cognito, "isGuest" to false, "hasPassword" to true,
            "iconInitials" to fullName.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1).uppercase() })
        if (pro) {
            val teamId = newId()
            all("teams").add(json("id" to teamId, "name" to "$fullName's team"))
            user.addProperty("teamId", teamId)
            user.add("subscriptionProfile", json("id" to newId(), "subscriptionStatus" to 1, "subscriptionType" to "pro", "planName" to "Pro trial",
                "subscriptionPeriodEnd" to Date(System.currentTimeMillis() + 14 * DAY), "hasNativeApps" to true, "hasSelectedPlan" to false, "cancellationPending" to false))
            user.add("permissions", json("id" to newId(), "canJoinTeamTrips" to true))
        }
        all("users").add(user)
        return user
    }

    companion object {
        const val DAY = 24L * 60 * 60 * 1000
    }
}
