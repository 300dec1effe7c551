// Stand-in for the app's REST API server (the routes declared in repositoriesimpl/routes), which
// can't be had here: answers each route from StandInData, checks the X-AUTH / Authorization and
// X-TRIP-TOKEN headers, stores what is posted and tells the hub about chat changes.
package standin.server

import com.amplifyframework.auth.cognito.StandInUserPool
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.URLConnection
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

internal class HttpError(val code: Int, message: String) : Exception(message)

internal class RestApi(private val data: StandInData, private val hub: SignalRHub) : Dispatcher() {
    private class Route(val method: String, val path: Regex, val handle: Call.() -> Any?)
    private val routes = mutableListOf<Route>()

    /** One request: its path match, body, form and query values, and the caller and trip it names. */
    inner class Call(val raw: RecordedRequest, private val match: MatchResult) {
        fun group(index: Int): String = match.groupValues[index]
        val url = raw.requestUrl!!
        val body: String = raw.body.clone().readUtf8()
        val base = "https://${raw.getHeader("Host")}/"
        fun id(): Long = group(1).toLong()
        fun query(name: String): String? = url.queryParameter(name)
        fun form(name: String): String? = body.split('&').map { it.split('=', limit = 2) }
            .find { URLDecoder.decode(it[0], "UTF-8") == name }?.getOrNull(1)?.let { URLDecoder.decode(it, "UTF-8") }
        fun bodyJson(): JsonObject = runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { throw HttpError(400, "A JSON object body is expected") }

        /**
         * The signed-in user named by X-AUTH (a token this server issued) or Authorization (a Cognito
         * access token of the sign-in stand-in's user pool); a token that neither knows answers 401.
         */
        val caller: JsonObject? by lazy {
            val renbevia = raw.getHeader("X-AUTH")?.trim()?.takeIf { it.isNotEmpty() }?.let { data.tokens[it] ?: throw HttpError(401, "Unknown or expired token") }
            val cognito = raw.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }?.let {
                StandInUserPool.userForAccessToken(it)?.attributes?.get(USER_ID)?.toLongOrNull() ?: throw HttpError(401, "Unknown or expired access token")
            }
            (renbevia ?: cognito)?.let { data.user(it) ?: throw HttpError(401, "The user was deleted") }
        }
        val user: JsonObject get() = caller ?: throw HttpError(401, "Sign-in required")
        val userId: Long get() = user.long("id")!!
        /** The team whose rows the Pro screens list; a user without a Pro team reads as one that has nothing (-1 matches no row). */
        val listedTeamId: Long get() = user.long("teamId")?.takeIf { data.isPro(user) } ?: -1
        val teamId: Long get() = listedTeamId.takeIf { it != -1L } ?: throw HttpError(403, "A Pro account is required")

        /** The trip that X-TRIP-TOKEN names by id or trip key: the key opens it, the id only to its members. */
        val trip: JsonObject by lazy {
            val token = raw.getHeader("X-TRIP-TOKEN")?.trim()?.takeIf { it.isNotEmpty() } ?: throw HttpError(401, "X-TRIP-TOKEN required")
            val trip = data.all("trips").find { it.str("tripKey") == token || it.long("id").toString() == token }
                ?: throw HttpError(404, "Unknown trip token")
            if (trip.str("tripKey") != token && !canSee(caller ?: throw HttpError(401, "Sign-in required"), trip)) throw HttpError(403, "Not a member of this trip")
            trip
        }
        val tripId: Long get() = trip.long("id")!!
        /** The caller's trip user on the trip. */
        val tripUser: JsonObject get() = tripUserOf(tripId, userId) ?: throw HttpError(403, "Not a member of this trip")
    }

    private fun route(method: String, path: String, handle: Call.() -> Any?) { routes += Route(method, Regex(path), handle) }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: "/"
        val response = if (path.startsWith(SignalRHub.PATH)) hub.dispatch(request) else try {
            synchronized(data) {
                val (route, match) = routes.firstNotNullOfOrNull { r -> r.path.matchEntire(path)?.takeIf { r.method == request.method }?.let { r to it } }
                    ?: throw HttpError(404, "No route for ${request.method} $path")
                when (val result = route.handle(Call(request, match))) {
                    is MockResponse -> result
                    else -> MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(toJson(result).toString())
                }
            }
        } catch (e: Exception) {
            MockResponse().setResponseCode((e as? HttpError)?.code ?: 500).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(json("message" to (e.message ?: e.toString())).toString())
        }
        println("[stand-in] ${request.method} ${request.path} -> ${response.status.substringAfter(' ')}")
        return response
    }

    // ---- shapes of the answers ------------------------------------------------------------------

    private fun userOut(user: JsonObject) = user.deepCopy().apply { remove("password"); remove("cognito") }
    private fun tripUsersOf(tripId: Long) = data.all("tripUsers").filter { it.long("tripId") == tripId }
    private fun tripUserOf(tripId: Long, userId: Long) = tripUsersOf(tripId).find { it.long("userId") == userId }
    private fun daysOf(tripId: Long) = data.all("tripDays").filter { it.long("tripId") == tripId && it.bool("isActive") != false }.sortedBy { it.value("ordinal")?.asDouble }
    private fun eventsOf(dayId: Long) = data.all("tripEvents").filter { it.long("tripDayId") == dayId && it.bool("isActive") != false }.sortedBy { it.value("ordinal")?.asDouble }
    private fun eventsOfTrip(tripId: Long) = daysOf(tripId).flatMap { eventsOf(it.long("id")!!) }
    private fun tripOfComment(comment: JsonObject) = data.find("tripUsers", comment.long("createdByTripUserId"))?.long("tripId")
    private fun isTeamOf(user: JsonObject?, trip: JsonObject) = user != null && data.isPro(user) && user.long("teamId") == trip.long("teamId")
    private fun canSee(user: JsonObject, trip: JsonObject) =
        tripUserOf(trip.long("id")!!, user.long("id")!!) != null || trip.long("hostId") == user.long("id") || isTeamOf(user, trip)

    private fun loginUser(user: JsonObject, tripId: Long? = null, tripUserId: Long? = null) = json(
        "fullName" to user.str("fullName"), "token" to data.issueToken(user.long("id")!!), "tripId" to tripId, "tripUserId" to tripUserId, "userId" to user.long("id"))

    private fun tripResponse(trip: JsonObject): JsonObject {
        val tripUsers = tripUsersOf(trip.long("id")!!)
        return json("trip" to trip.deepCopy().apply { add("tripUsers", toJson(tripUsers)) },
            "users" to tripUsers.mapNotNull { data.user(it.long("userId")) }.map(::userOut))
    }

    private fun dateDisplay(start: Date?, end: Date?): String? {
        if (start == null || end == null) return null
        val day = SimpleDateFormat("MMM d", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return "${day.format(start)} - ${day.format(end)}, ${SimpleDateFormat("yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(end)}"
    }

    /** The trip report (list row) of a trip as the viewer sees it. */
    private fun report(trip: JsonObject, viewer: JsonObject?, base: String): JsonObject {
        val id = trip.long("id")!!
        val tripUser = viewer?.let { tripUserOf(id, it.long("id")!!) }
        val events = eventsOfTrip(id)
        val start = trip.date("dateStart")
        val end = trip.date("dateEnd")
        return json("id" to id, "tripProStatusId" to trip.value("tripProStatusId"), "verificationKey" to trip.value("verificationKey"),
            "name" to trip.str("name"), "locationDisplay" to trip.str("locationDisplay"), "imageUrl" to trip.str("logoUrl"),
            "lastEventAt" to (events.mapNotNull { it.date("createdOn") }.maxOrNull() ?: trip.date("createdOn")), "eventCount" to events.size,
            "isArchived" to (trip.bool("isArchived") == true), "isCanceled" to (trip.bool("canceled") == true),
            "isItineraryLocked" to ((trip.long("tripFeatures") ?: 0L) and 2L != 0L), "isOrganizer" to (viewer != null && trip.long("hostId") == viewer.long("id")),
            "publishingStatus" to trip.value("publishingStatus"), "dateStart" to start, "dateEnd" to end, "hasUnseenEvents" to false,
            "currentTripUserId" to tripUser?.long("id"), "hostId" to trip.long("hostId"),
            "currentTripUserIsCollaborator" to (tripUser != null && isTeamOf(viewer, trip)), "currentTripUserIsTravelAdvisor" to isTeamOf(viewer, trip),
            "shareableTripUrl" to "${base}trip/${trip.str("tripKey")}", "dateDisplay" to dateDisplay(start, end),
            "isProposal" to (trip.bool("isProposal") == true), "isApproved" to (trip.bool("isApproved") == true), "tripKey" to trip.str("tripKey"),
            "userIds" to tripUsersOf(id).mapNotNull { it.long("userId") })
    }

    private fun eventOut(event: JsonObject, withIdeas: Boolean) = event.deepCopy().apply {
        add("tripEventTripIdeas", toJson(event.array("tripEventTripIdeas").map { link ->
            link.asJsonObject.deepCopy().apply { if (withIdeas) add("tripIdeaEmbedded", toJson(data.find("tripIdeas", link.asJsonObject.long("tripIdeaId")))) }
        }))
    }

    private fun dayOut(day: JsonObject) = day.deepCopy().apply {
        val events = eventsOf(day.long("id")!!)
        add("tripEventIds", toJson(events.map { it.long("id") }))
        add("tripEventTypeIds", toJson(events.mapNotNull { it.long("eventType") }.distinct()))
    }

    private fun newTripUser(tripId: Long, userId: Long, inviteStatus: Int, joined: Boolean) = json(
        "id" to data.newId(), "tripId" to tripId, "userId" to userId, "inviteRole" to if (isTeamOf(data.user(userId), data.find("trips", tripId)!!)) 1 else 4, "inviteStatus" to inviteStatus, "confirmed" to joined,
        "responded" to joined, "isDeclined" to false, "isUndecided" to !joined, "areNotificationsDisabled" to false, "invitedOn" to Date()
    ).also { data.all("tripUsers").add(it) }

    private fun member(tripUser: JsonObject, trip: JsonObject): JsonObject {
        val user = data.user(tripUser.long("userId"))
        return json("id" to tripUser.long("id"), "isActive" to true, "role" to if (isTeamOf(user, trip)) 2 else 1,
            "areNotificationsDisabled" to tripUser.value("areNotificationsDisabled"), "tripId" to tripUser.long("tripId"),
            "tripMemberStatus" to json("id" to tripUser.long("id"), "inviteStatus" to tripUser.value("inviteStatus"), "devicesSeenOn" to 0,
                "invitedOn" to tripUser.value("invitedOn"), "lastSeenCommentId" to tripUser.value("lastSeenCommentId")),
            "user" to user?.let(::userOut), "contact" to user?.let { contactOf(it, trip) })
    }

    /** A member's contact in the trip's team: the team's contact with the member's email, else one made from the user. */
    private fun contactOf(user: JsonObject, trip: JsonObject): JsonObject? {
        val teamId = trip.long("teamId") ?: return null
        val email = user.str("username")
        return data.all("contacts").find { contact ->
            contact.long("teamId") == teamId && contact.array("contactAttributes").any { it.asJsonObject.long("type") == 0L && it.asJsonObject.str("value").equals(email, ignoreCase = true) }
        } ?: json("contactId" to user.long("id"), "teamId" to teamId, "name" to user.str("fullName"),
            "contactAttributes" to listOf(json("contactAttributeId" to user.long("id"), "value" to email, "type" to 0, "isActive" to true)))
    }

    private fun commentTarget(call: Call, comment: JsonObject): JsonObject {
        if (tripOfComment(comment) != call.tripId) throw HttpError(404, "No such comment on this trip")
        return comment
    }

    /** A Pro search page: filters as the query asks, sorts, pages by skip, and counts. */
    private fun Call.searchPage(rows: List<JsonObject>, key: String, visibleTotal: Int, sortKeys: Map<Int, (JsonObject) -> Comparable<*>?>): JsonObject {
        val sortBy = query("sortBy")?.toIntOrNull()
        val sign = if (query("isAscending")?.toBoolean() ?: (sortBy == 1)) 1 else -1
        val sortKey = sortKeys.getValue(sortBy?.takeIf { it in sortKeys } ?: 3)
        // Rows without the sort value come last in either direction.
        @Suppress("UNCHECKED_CAST")
        val sorted = rows.sortedWith { a, b ->
            val x = sortKey(a) as Comparable<Any>?
            val y = sortKey(b)
            if (x == null || y == null) compareValues(x == null, y == null) else sign * x.compareTo(y)
        }
        val skip = query("skip")?.toIntOrNull() ?: 0
        val next = (skip + PAGE).takeIf { it < sorted.size }
        return json(key to sorted.drop(skip).take(PAGE), "meta" to json("total" to visibleTotal, "searchTotal" to sorted.size, "nextPage" to next))
    }

    private fun Call.filterValues(name: String) = query(name)?.split(',')?.mapNotNull { it.trim().toLongOrNull() }?.toSet() ?: emptySet()

    /** 1 Upcoming, 2 InProgress, 3 Past, 4 NoDate, by calendar day (UTC). */
    private fun dateFilterOf(start: Date?, end: Date?): Long {
        val today = System.currentTimeMillis() / StandInData.DAY
        return when {
            start == null || end == null -> 4
            end.time / StandInData.DAY < today -> 3
            start.time / StandInData.DAY > today -> 1
            else -> 2
        }
    }

    private fun Call.matchesFilters(name: String?, ownerId: Long?, memberIds: List<Long>, statusId: Long?, archived: Boolean, start: Date?, end: Date?): Boolean {
        val search = query("search").orEmpty().trim()
        val owners = filterValues("ownerFilters")
        val statuses = filterValues("statusFilters")
        val archivedFilters = filterValues("archivedStatusFilters")
        val dates = filterValues("dateFilters")
        return (search.isEmpty() || name.orEmpty().contains(search, ignoreCase = true)) &&
            (query("isCurrentUserItemsOnly") != "true" || ownerId == userId || userId in memberIds) &&
            (owners.isEmpty() || ownerId in owners) &&
            (statuses.isEmpty() || statusId in statuses) &&
            (archivedFilters.size != 1 || archived == (2L in archivedFilters)) &&
            (dates.isEmpty() || dates.size == 4 || dateFilterOf(start, end) in dates)
    }

    private fun computedTask(task: JsonObject) = task.deepCopy().apply {
        val trip = if (task.str("associatedItemType").equals("Trip", ignoreCase = true)) data.find("trips", task.long("associatedItemId")) else null
        val anchor = when (task.str("computedScheduleDescriptor")) {
            "TripStart" -> trip?.date("dateStart")
            "TripEnd" -> trip?.date("dateEnd")
            else -> null
        }
        add("computedScheduleDate", toJson(anchor?.let { Date(it.time + (task.long("relativeOffsetDurationInDays") ?: 0) * StandInData.DAY) }))
    }

    private fun associated(task: JsonObject, type: String, table: String, key: String = "id"): JsonObject? =
        if (task.str("associatedItemType").equals(type, ignoreCase = true)) data.find(table, task.long("associatedItemId"), key) else null

    private fun Call.taskResponse(task: JsonObject) = json("task" to computedTask(task), "contact" to associated(task, "Contact", "contacts", "contactId"),
        "tripReport" to associated(task, "Trip", "trips")?.let { report(it, user, base) }, "tripWorkspace" to associated(task, "TripWorkspace", "tripWorkspaces"))

    private fun Call.teamTask(): JsonObject = data.find("tasks", id(), "taskId")?.takeIf { it.long("teamId") == teamId } ?: throw HttpError(404, "No such task")

    /** Writes the task fields of a create or update body, checking the assignee and the associated item. */
    private fun Call.writeTask(task: JsonObject, params: JsonObject) {
        val title = params.str("title")?.trim()
        if (title.isNullOrEmpty()) throw HttpError(400, "A task needs a title")
        val assignee = data.user(params.long("assignedtoUserId"))
        if (assignee == null || assignee.long("teamId") != teamId) throw HttpError(400, "The assignee is not on the team")
        val type = params.str("associatedItemType")
        val itemId = params.long("associatedItemId")
        if (type != null && itemId != null) {
            val item = when (type.lowercase()) {
                "trip" -> data.find("trips", itemId)
                "contact" -> data.find("contacts", itemId, "contactId")
                "tripworkspace" -> data.find("tripWorkspaces", itemId)
                else -> null
            }
            if (item?.long("teamId") != teamId) throw HttpError(400, "Unknown associated item")
        }
        task.addProperty("title", title)
        listOf("description", "dueDate", "relativeOffsetDurationInDays", "computedScheduleDescriptor", "dueTimeInMinutes", "associatedItemId", "associatedItemType")
            .forEach { task.add(it, toJson(params.value(it))) }
        listOf("hasReminder", "isActive", "isComplete").forEach { key -> params.value(key)?.let { task.add(key, it) } }
        task.addProperty("assignedToUserId", assignee.long("id"))
        task.addProperty("updatedByUserId", userId)
        task.add("updatedOn", toJson(Date()))
    }

    private fun analytics(user: JsonObject, teamId: Long, currentUserOnly: Boolean, dateRange: Int): JsonObject {
        val days = listOf(7, 30, 90, 365)[dateRange.coerceIn(0, 3)]
        val today = System.currentTimeMillis() / StandInData.DAY
        val views = data.all("usageEvents").filter { view ->
            val trip = data.find("trips", view.long("tripId"))
            if (trip != null) trip.long("teamId") == teamId && (!currentUserOnly || trip.long("hostId") == user.long("id"))
            else view.long("teamId") == teamId && (!currentUserOnly || view.long("userId") == user.long("id"))
        }.map { it.long("type")!! to it.date("on")!!.time / StandInData.DAY }
        val current = views.filter { it.second in (today - days + 1)..today }
        val previous = views.count { it.second in (today - 2 * days + 1)..(today - days) }
        return json("totalTripViews" to current.size,
            "totalTripViewsChangePercentage" to if (previous == 0) (if (current.isEmpty()) 0f else 100f) else (current.size - previous) * 100f / previous,
            "viewsByType" to json(*(1L..4L).map { type -> type.toString() to current.count { it.first == type } }.toTypedArray()),
            "viewsByDay" to ((today - days + 1)..today).map { day -> json("date" to Date(day * StandInData.DAY), "count" to current.count { it.second == day }) })
    }

    private fun recordView(tripId: Long, trackingToken: String?) {
        data.all("usageEvents").add(json("type" to 1, "tripId" to tripId, "on" to Date(), "trackingToken" to trackingToken))
    }

    /** A one-page PDF of the trip's days and events (the trip's export). */
    private fun pdf(lines: List<String>): ByteArray {
        val text = lines.take(40).mapIndexed { i, line ->
            "BT /F1 ${if (i == 0) 16 else 11} Tf 50 ${790 - i * 18} Td (${line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
        }.joinToString("\n")
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length ${text.length} >>\nstream\n$text\nendstream")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    init {
        // ---- users (UserRoutes) ---------------------------------------------------------------------
        route("GET", "/mobile-api/v1/users") {
            user
            json("users" to url.queryParameterValues("ids[]").mapNotNull { data.user(it?.toLongOrNull()) }.map(::userOut))
        }
        route("GET", "/mobile-api/v1/users/(\\d+)") { user; userOut(data.user(id()) ?: throw HttpError(404, "No such user")) }
        route("DELETE", "/mobile-api/v1/users/(\\d+)") {
            if (id() != userId) throw HttpError(403, "Only the user may delete the account")
            data.all("users").remove(user)
            data.tokens.values.removeAll { it == id() }
            JsonObject()
        }
        route("POST", "/mobile-api/v1/users/reset-password") {
            val email = query("email").orEmpty().trim()
            val user = data.userByName(email)
            // A user of the Cognito pool is sent to Cognito (mode 1), whose resetPassword sends the code; others get the server's mail.
            val cognito = StandInUserPool.find(email) != null
            if (!cognito && user != null) println("[stand-in] mail to ${user.str("username")}: reset your password at ${base}account/reset")
            json("mode" to if (cognito) 1 else 0, "success" to (cognito || user != null))
        }
        route("POST", "/mobile-api/v1/users/register(ProUser)?") {
            val username = form("userName")?.trim().orEmpty()
            val password = form("password").orEmpty()
            val fullName = form("fullName")?.trim().orEmpty()
            // Trip plans' sign-up sends no name (its card hides the field).
            if (!username.contains('@') || password.isEmpty()) throw HttpError(400, "userName (an email) and password are required")
            val user = data.createUser(username, password, fullName, pro = raw.path!!.contains("registerProUser"), cognito = false)
                ?: throw HttpError(409, "An account with this email already exists")
            loginUser(user)
        }
        route("POST", "/mobile-api/v1/users/login") {
            val user = data.userByName(form("username").orEmpty())
            val password = form("password")
            // A Cognito user's password is the one the user pool holds now (it may have been reset there).
            val current = if (user?.bool("cognito") == true) StandInUserPool.find(user.str("username")!!)?.password else user?.str("password")
            if (user == null || password.isNullOrEmpty() || current != password) throw HttpError(400, "Invalid username or password")
            loginUser(user)
        }
        route("POST", "/mobile-api/v1/users/login/creep-link") {
            val invitation = data.all("invitations").find { it.str("invitationCode") == form("invitationCode") && it.str("hashKey") == form("hashKey") }
                ?: throw HttpError(400, "Invalid invitation link")
            loginUser(data.user(invitation.long("userId")) ?: throw HttpError(400, "Invalid invitation link"), invitation.long("tripId"), invitation.long("tripUserId"))
        }
        route("POST", "/mobile-api/v1/users/set-timezone") {
            val timezoneId = bodyJson().str("timezoneId") ?: throw HttpError(400, "timezoneId is required")
            if (timezoneId !in TimeZone.getAvailableIDs()) throw HttpError(400, "Unknown time zone $timezoneId")
            user.addProperty("timezoneId", timezoneId)
            json("user" to userOut(user))
        }
        route("GET", "/mobile-api/v1/users/setLegacyWebAuthCookie") {
            val token = raw.getHeader("X-AUTH")?.takeIf { data.tokens[it] == userId } ?: data.issueToken(userId)
            MockResponse().setHeader("Set-Cookie", "RenbeviaAuth=$token; Path=/; Secure; HttpOnly").setHeader("Content-Type", "application/json").setBody("{}")
        }
        route("GET", "/mobile-api/v1/users/businessTypes") { json("businessTypes" to data.all("businessTypes")) }
        route("PUT", "/mobile-api/v1/users/(\\d+)") {
            if (id() != userId) throw HttpError(403, "Only the user may change the account")
            val params = bodyJson().value("user")?.asJsonObject ?: throw HttpError(400, "user is required")
            val fullName = params.str("fullName")?.trim().orEmpty()
            val username = params.str("username")?.trim().orEmpty()
            if (fullName.isEmpty() || !username.contains('@')) throw HttpError(400, "fullName and username (an email) are required")
            if (data.userByName(username).let { it != null && it !== user }) throw HttpError(409, "An account with this email already exists")
            user.addProperty("fullName", fullName)
            user.addProperty("username", username)
            user.add("imageUrl", toJson(params.str("imageUrl")))
            userOut(user)
        }
        route("POST", "/mobile-api/v1/users/(\\d+)/image") {
            if (id() != userId) throw HttpError(403, "Only the user may change the account")
            val boundary = raw.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: throw HttpError(400, "multipart body expected")
            // Latin-1 keeps each byte as one char, so the file's bytes come back unchanged.
            val part = raw.body.readString(Charsets.ISO_8859_1).split("--$boundary").find { it.contains("name=\"image") } ?: throw HttpError(400, "image part expected")
            val type = part.substringBefore("\r\n\r\n").lines().find { it.startsWith("Content-Type:", true) }?.substringAfter(':')?.trim()
            val imageId = data.newId()
            data.images[imageId] = (type ?: "application/octet-stream") to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            json("imageUrl" to "${base}images/$imageId")
        }
        route("GET", "/images/(\\d+)") {
            val (type, bytes) = data.images[id()] ?: throw HttpError(404, "No such image")
            MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
        }
        route("GET", "/attachments/([^/]+)") {
            // Ideas' attachments (attachmentUrl) are the files of stubs/standin/attachments, open to anyone with the link.
            val file = File(StandInServer.dir, "attachments/${group(1)}").takeIf { it.isFile } ?: throw HttpError(404, "No such attachment")
            MockResponse().setHeader("Content-Type", URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").setBody(Buffer().write(file.readBytes()))
        }

        // ---- trips (TripRoutes, AggregateRoutes, UsageEventRoutes) -----------------------------------
        route("GET", "/mobile-api/v1/trips/([^/]+)") {
            val identifier = URLDecoder.decode(group(1), "UTF-8")
            if (identifier != trip.str("tripKey") && identifier != tripId.toString()) throw HttpError(404, "The path and X-TRIP-TOKEN name different trips")
            tripResponse(trip)
        }
        route("GET", "/mobile-api/v1/tripReports/(\\d+)") {
            if (id() != tripId) throw HttpError(404, "The path and X-TRIP-TOKEN name different trips")
            report(trip, caller, base)
        }
        route("POST", "/mobile-api/v1/trips/join") {
            val tripUser = tripUserOf(tripId, userId) ?: newTripUser(tripId, userId, 4, joined = true).also { hub.relay(tripId, "TripUser", it, it.long("id")!!) }
            json("tripUser" to tripUser)
        }
        route("POST", "/mobile-api/v1/trips/joinProTeamTrip") {
            val trip = data.find("trips", bodyJson().long("teamTripId")) ?: throw HttpError(404, "No such trip")
            if (trip.long("teamId") != teamId || user.value("permissions")?.asJsonObject?.bool("canJoinTeamTrips") != true) throw HttpError(403, "Not a trip of your team")
            val tripId = trip.long("id")!!
            val tripUser = tripUserOf(tripId, userId) ?: newTripUser(tripId, userId, 7, joined = true).also { hub.relay(tripId, "TripUser", it, it.long("id")!!) }
            json("tripUser" to tripUser, "tripReport" to report(trip, user, base), "user" to userOut(user))
        }
        route("POST", "/mobile-api/v1/trips/canJoinAnonymous") {
            val email = form("username")?.trim().orEmpty()
            val invited = tripUsersOf(tripId).any { data.user(it.long("userId"))?.str("username").equals(email, ignoreCase = true) }
            json("canJoin" to json("reason" to if (invited) 0 else 1, "success" to invited))
        }
        route("PUT", "/mobile-api/v1/tripMembers/(\\d+)") {
            val tripUser = data.find("tripUsers", id())?.takeIf { it.long("tripId") == tripId } ?: throw HttpError(404, "No such trip member")
            if (tripUser.long("userId") != userId) throw HttpError(403, "Only the member may change these settings")
            tripUser.addProperty("areNotificationsDisabled", bodyJson().bool("areNotificationsDisabled") ?: throw HttpError(400, "areNotificationsDisabled is required"))
            hub.relay(tripId, "TripUser", tripUser, tripUser.long("id")!!)
            json("tripUser" to tripUser)
        }
        route("GET", "/mobile-api/v1/tripMembers") { json("tripMembers" to tripUsersOf(tripId).map { member(it, trip) }) }
        route("GET", "/mobile-api/tripReportProStatuses") { user; json("tripReportProStatuses" to data.all("tripReportProStatuses")) }
        route("GET", "/mobile-api/tripReportSearchResults") {
            val visible = data.all("trips").filter { canSee(user, it) }.map { report(it, user, base) }
            val types = filterValues("typeFilters")
            val hits = visible.filter { r ->
                matchesFilters(r.str("name"), r.long("hostId"), r.array("userIds").map { it.asLong }, r.long("tripProStatusId"), r.bool("isArchived") == true, r.date("dateStart"), r.date("dateEnd")) &&
                    (types.size != 1 || r.bool("isProposal") == (1L in types))
            }
            searchPage(hits, "tripReports", visible.size, mapOf(1 to { r: JsonObject -> r.str("name")?.lowercase() }, 2 to { r: JsonObject -> r.date("dateStart") }, 3 to { r: JsonObject -> r.date("lastEventAt") }))
        }
        route("GET", "/mobile-api/tripWorkspaceSearchResults") {
            val visible = data.all("tripWorkspaces").filter { it.long("teamId") == listedTeamId && it.bool("isActive") != false }
            val hits = visible.filter { w ->
                matchesFilters(w.str("name"), w.long("createdByUserId"), emptyList(), w.long("tripProStatusId"), w.bool("isArchived") == true, w.date("minStartDate"), w.date("maxEndDate"))
            }
            searchPage(hits, "tripWorkspaces", visible.size, mapOf(1 to { w: JsonObject -> w.str("name")?.lowercase() }, 2 to { w: JsonObject -> w.date("minStartDate") }, 3 to { w: JsonObject -> w.date("updatedOn") }))
        }
        route("POST", "/mobile-api/v1/trips/inviteToApp") {
            if (!canSee(user, trip)) throw HttpError(403, "Not a member of this trip")
            val params = bodyJson()
            val invite = params.value("invite")?.asJsonObject ?: throw HttpError(400, "invite is required")
            val email = invite.str("email")?.trim().orEmpty()
            if (!email.contains('@')) throw HttpError(400, "A valid email is required")
            val invitee = data.userByName(email) ?: json("id" to data.newId(), "username" to email, "password" to "", "cognito" to false,
                "fullName" to listOfNotNull(invite.str("firstName"), invite.str("lastName")).joinToString(" ").trim(), "isRegistered" to false, "isGuest" to true)
                .also { data.all("users").add(it) }
            val tripUser = tripUserOf(tripId, invitee.long("id")!!) ?: newTripUser(tripId, invitee.long("id")!!, 1, joined = false)
            println("[stand-in] mail to $email${if (params.bool("ccOnInvite") == true) " (cc ${user.str("username")})" else ""}: join ${trip.str("name")} at ${base}trip/${trip.str("tripKey")} ${params.str("customMessage").orEmpty()}")
            json("tripUsers" to listOf(tripUser), "users" to listOf(userOut(invitee)))
        }
        route("POST", "/mobile-api/v1/trips/exportToPdf") { user; json("pdfPath" to "${base}mobile-api/v1/trips/pdf/${trip.str("tripKey")}.pdf") }
        route("GET", "/mobile-api/v1/trips/pdf/([^/]+)\\.pdf") {
            val trip = data.all("trips").find { it.str("tripKey") == group(1) } ?: throw HttpError(404, "No such trip")
            val lines = listOf(trip.str("name")!!, dateDisplay(trip.date("dateStart"), trip.date("dateEnd")).orEmpty()) +
                daysOf(trip.long("id")!!).flatMap { day -> listOf("", day.str("title").orEmpty()) + eventsOf(day.long("id")!!).map { "  - ${it.str("name")}" } }
            MockResponse().setHeader("Content-Type", "application/pdf").setBody(Buffer().write(pdf(lines)))
        }
        route("GET", "/mobile-api/v2/aggregate/startup") {
            // Opening a trip from a link counts as a view, with the link's tracking token.
            if (!isTeamOf(caller, trip)) recordView(tripId, query("tu"))
            json("comments" to if (query("includeComments") == "true") commentsOfTrip(tripId) else null,
                "tripDays" to if (query("includeTripDays") == "true") daysOf(tripId).map(::dayOut) else null,
                "tripData" to if (query("includeTripData") == "true") tripResponse(trip) else null,
                "tripReport" to if (query("includeTripReport") == "true") report(trip, caller, base) else null,
                "user" to if (query("includeUser") == "true") caller?.let(::userOut) else null,
                "isAssignableToTripMember" to isTeamOf(caller, trip))
        }
        route("POST", "/mobile-api/v1/usageEvents/getTotalTripViews") { json("totalViews" to data.all("usageEvents").count { it.long("tripId") == tripId }) }
        route("POST", "/mobile-api/v1/usageEvents/getAnalyticsData") {
            val params = bodyJson()
            analytics(user, listedTeamId, params.bool("isCurrentUserItemsOnly") == true, params.long("dateRange")?.toInt() ?: 0)
        }

        // ---- itinerary (TripDayRoutes, TripEventRoutes, TripIdeaRoutes, FlightStatusRoutes) -------
        route("GET", "/mobile-api/v2/tripDays") {
            // A traveller opening the itinerary counts as a view of it.
            if (!isTeamOf(caller, trip)) recordView(tripId, null)
            daysOf(tripId).map(::dayOut)
        }
        route("GET", "/mobile-api/v1/tripEvents") {
            val day = data.find("tripDays", query("tripDayId")?.toLongOrNull())?.takeIf { it.long("tripId") == tripId } ?: throw HttpError(404, "No such day on this trip")
            eventsOf(day.long("id")!!).map { eventOut(it, query("includeEventIdeas") == "true") }
        }
        route("GET", "/mobile-api/v1/tripEvent/(\\d+)") {
            val event = data.find("tripEvents", id())?.takeIf { data.find("tripDays", it.long("tripDayId"))?.long("tripId") == tripId } ?: throw HttpError(404, "No such event on this trip")
            eventOut(event, true)
        }
        route("GET", "/mobile-api/v1/tripIdeas/(\\d+)") { data.find("tripIdeas", id())?.takeIf { it.long("tripId") == tripId } ?: throw HttpError(404, "No such idea on this trip") }
        route("GET", "/mobile-api/v1/ideaDetails") { ideaDetailIds(tripId).mapNotNull { data.find("ideaDetails", it) } }
        route("GET", "/mobile-api/v1/ideaDetails/(\\d+)") {
            if (id() !in ideaDetailIds(tripId)) throw HttpError(404, "No such idea detail on this trip")
            data.find("ideaDetails", id()) ?: throw HttpError(404, "No such idea detail")
        }
        route("GET", "/mobile-api/v1/ideaDetails/reviews/(\\d+)") {
            if (id() !in ideaDetailIds(tripId)) throw HttpError(404, "No such idea detail on this trip")
            data.find("ideaReviews", id(), "ideaDetailId") ?: json("numberOfReviews" to 0, "reviews" to emptyList<Any>())
        }
        route("GET", "/mobile-api/v1/flightUpdates") {
            val ids = eventsOfTrip(tripId).mapNotNull { it.str("flightUpdateInfo") }.toSet()
            json("flightUpdates" to url.queryParameterValues("flightUpdateIds").filter { it in ids }.mapNotNull { data.all("flightUpdates").find { f -> f.str("id") == it } })
        }

        // ---- discussion (CommentRoutes) ----------------------------------------------------------------
        route("GET", "/mobile-api/v1/comments") { commentsOfTrip(tripId) }
        route("POST", "/mobile-api/v1/comments") {
            val params = bodyJson().value("comment")?.asJsonObject ?: throw HttpError(400, "comment is required")
            val author = data.find("tripUsers", params.long("createdByTripUserId"))
            if (author?.long("tripId") != tripId || author.long("userId") != userId) throw HttpError(403, "createdByTripUserId is not the caller's trip user")
            val parentId = params.long("parentItemId")
            val parentOk = when (params.str("parentItemType")) {
                "trip" -> parentId == tripId
                "tripIdea" -> data.find("tripIdeas", parentId)?.long("tripId") == tripId
                "tripEvent" -> data.find("tripDays", data.find("tripEvents", parentId)?.long("tripDayId"))?.long("tripId") == tripId
                else -> false
            }
            val text = params.str("text")?.trim()
            if (!parentOk || text.isNullOrEmpty()) throw HttpError(400, "A comment needs text and a parent item on this trip")
            val comment = json("id" to data.newId(), "createdByTripUserId" to author.long("id"), "parentItemId" to parentId, "parentItemType" to params.str("parentItemType"),
                "text" to text, "createdOn" to (params.date("createdOn") ?: Date()), "updatedOn" to Date(), "isActive" to true,
                "ordinal" to data.all("comments").size + 1, "mentions" to emptyList<Any>())
            data.all("comments").add(comment)
            hub.relay(tripId, "Comment", comment, author.long("id")!!)
            comment
        }
        route("DELETE", "/mobile-api/v1/comments/(\\d+)") {
            val comment = commentTarget(this, data.find("comments", id()) ?: throw HttpError(404, "No such comment"))
            if (data.find("tripUsers", comment.long("createdByTripUserId"))?.long("userId") != userId && trip.long("hostId") != userId) throw HttpError(403, "Only the author may delete a comment")
            comment.addProperty("isActive", false)
            comment.add("updatedOn", toJson(Date()))
            hub.relay(tripId, "Comment", comment, comment.long("createdByTripUserId")!!)
            comment
        }
        route("POST", "/mobile-api/v1/comments/(\\d+)/seen") {
            commentTarget(this, data.find("comments", id()) ?: throw HttpError(404, "No such comment"))
            val me = tripUser
            me.addProperty("lastSeenCommentId", id())
            hub.relay(tripId, "TripUser", me, me.long("id")!!)
            me
        }

        // ---- push, logs (PushRoutes, LogRoutes) ---------------------------------------------------------
        route("POST", "/mobile-api/v1/push-notifications/registration") {
            val token = form("deviceToken")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "deviceToken is required")
            data.pushRegistrations.removeAll { it.str("deviceToken") == token }
            val registration = json("userId" to userId, "deviceToken" to token, "endpointArn" to "arn:standin:sns:push/${data.newId()}")
            data.pushRegistrations.add(registration)
            json("endpointArn" to registration.str("endpointArn"))
        }
        route("DELETE", "/mobile-api/v1/push-notifications/registration") {
            val registration = data.pushRegistrations.find { it.str("deviceToken") == query("deviceToken") } ?: throw HttpError(404, "No such device token")
            data.pushRegistrations.remove(registration)
            json("endpointArn" to registration.str("endpointArn"))
        }
        route("POST", "/rest-api/log/multiline") {
            val boundary = raw.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: throw HttpError(400, "multipart body expected")
            val part = body.split("--$boundary").find { it.contains("name=\"logfile") } ?: throw HttpError(400, "logfile part expected")
            data.logUploads.add(part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
            MockResponse()
        }

        // ---- tasks, teams (TaskRoutes, TeamRoutes) -----------------------------------------------------
        route("GET", "/mobile-api/v1/tasks") {
            val tasks = data.all("tasks").filter { it.long("teamId") == listedTeamId && it.bool("isActive") != false }
                .map(::computedTask).sortedWith(compareBy<JsonObject, Date?>(nullsLast<Date>()) { it.date("dueDate") ?: it.date("computedScheduleDate") })
            val page = tasks.drop(query("skip")?.toIntOrNull() ?: 0).take(PAGE)
            json("tasks" to page,
                "tripReports" to page.mapNotNull { associated(it, "Trip", "trips") }.distinct().map { report(it, user, base) },
                "tripWorkspaces" to page.mapNotNull { associated(it, "TripWorkspace", "tripWorkspaces") }.distinct(),
                "contacts" to page.mapNotNull { associated(it, "Contact", "contacts", "contactId") }.distinct(),
                "meta" to json("total" to data.all("tasks").count { it.long("teamId") == listedTeamId }, "searchTotal" to tasks.size))
        }
        route("GET", "/mobile-api/v1/tasks/autocompleteSuggestions") {
            val search = query("search").orEmpty().trim()
            fun hit(name: String?) = name.orEmpty().contains(search, ignoreCase = true)
            json("autocompleteResults" to
                data.all("trips").filter { it.long("teamId") == listedTeamId && hit(it.str("name")) }.take(10).map {
                    json("identifier" to it.long("id").toString(), "type" to "tripReports", "text" to it.str("name"),
                        "secondaryText" to dateDisplay(it.date("dateStart"), it.date("dateEnd")), "imageUrl" to it.str("logoUrl"))
                } + data.all("contacts").filter { it.long("teamId") == listedTeamId && hit(it.str("name")) }.take(10).map {
                    json("identifier" to it.long("contactId").toString(), "type" to "contacts", "text" to it.str("name"),
                        "secondaryText" to it.array("contactAttributes").map { a -> a.asJsonObject }.find { a -> a.long("type") == 0L }?.str("value"), "imageUrl" to null)
                } + data.all("tripWorkspaces").filter { it.long("teamId") == listedTeamId && hit(it.str("name")) }.take(10).map {
                    json("identifier" to it.long("id").toString(), "type" to "tripWorkspaces", "text" to it.str("name"), "secondaryText" to it.str("dateDisplay"), "imageUrl" to it.str("imageUrl"))
                })
        }
        route("GET", "/mobile-api/v1/tasks/(\\d+)") { taskResponse(teamTask()) }
        route("PUT", "/mobile-api/v1/tasks/(\\d+)/markComplete") {
            val task = teamTask()
            task.addProperty("isComplete", true)
            task.addProperty("updatedByUserId", userId)
            task.add("updatedOn", toJson(Date()))
            taskResponse(task)
        }
        route("POST", "/mobile-api/v1/tasks") {
            val task = json("taskId" to data.newId(), "teamId" to teamId, "isActive" to true, "isComplete" to false, "hasReminder" to false,
                "createdByUserId" to userId, "createdOn" to Date())
            writeTask(task, bodyJson().value("task")?.asJsonObject ?: throw HttpError(400, "task is required"))
            data.all("tasks").add(task)
            taskResponse(task)
        }
        route("PUT", "/mobile-api/v1/tasks/(\\d+)") {
            val task = teamTask()
            writeTask(task, bodyJson().value("task")?.asJsonObject ?: throw HttpError(400, "task is required"))
            taskResponse(task)
        }
        route("GET", "/mobile-api/teams/(\\d+)") {
            if (id() != teamId) throw HttpError(403, "Not your team")
            val users = data.all("users").filter { it.long("teamId") == teamId }.map(::userOut)
            json("team" to json("id" to teamId, "users" to users), "users" to users)
        }
    }

    private fun commentsOfTrip(tripId: Long) = data.all("comments").filter { it.bool("isActive") != false && tripOfComment(it) == tripId }.sortedBy { it.long("id") }
    private fun ideaDetailIds(tripId: Long) = data.all("tripIdeas").filter { it.long("tripId") == tripId }.mapNotNull { it.long("ideaDetailId") }

    companion object {
        const val PAGE = 20
        /** The Cognito attribute that holds the user's id on this server. */
        const val USER_ID = "custom:RenbeviaUserId"
    }
}
