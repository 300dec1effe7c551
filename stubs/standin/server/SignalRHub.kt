// Stand-in for the app's SignalR hub for live chat (the hub URL that RenbeviaHubRepositoryImpl
// builds, .../signalr/v2/renbeviaSignalRHub), which can't be had here: negotiate, the WebSockets
// transport and the JSON hub protocol (handshake, invocations, pings, close).
package standin.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString

internal class SignalRHub(private val data: StandInData) {
    private class Session(val tripId: Long, val tripUserId: Long?) {
        @Volatile var socket: WebSocket? = null
        @Volatile var handshaken = false
    }

    private val sessions = CopyOnWriteArrayList<Session>()
    // The client closes a connection that hears nothing from the server for 30 s.
    private val pinger = Executors.newSingleThreadScheduledExecutor { Thread(it, "standin-hub-ping").apply { isDaemon = true } }.apply {
        // Pings every handshaken session every 10 s, where an ASP.NET Core hub's default
        // keep-alive interval is 15 s.
        scheduleAtFixedRate({ sessions.filter { it.handshaken }.forEach { it.socket?.send(record(json("type" to 6))) } }, 10, 10, TimeUnit.SECONDS)
    }

    fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val tripId = url.queryParameter("tripId")?.toLongOrNull()
        val tripUserId = url.queryParameter("tripUserId")?.toLongOrNull()
        val known = synchronized(data) {
            data.find("trips", tripId) != null && (tripUserId == null || data.find("tripUsers", tripUserId)?.long("tripId") == tripId)
        }
        if (!known) return MockResponse().setResponseCode(404).setBody("Unknown trip or trip user")
        return when {
            request.method == "POST" && url.encodedPath == "$PATH/negotiate" -> {
                val connectionId = UUID.randomUUID().toString()
                val token = UUID.randomUUID().toString()
                synchronized(data) { data.hubConnections[token] = connectionId }
                MockResponse().setHeader("Content-Type", "application/json").setBody(json(
                    "negotiateVersion" to 1, "connectionId" to connectionId, "connectionToken" to token,
                    "availableTransports" to listOf(json("transport" to "WebSockets", "transferFormats" to listOf("Text", "Binary")))
                ).toString())
            }
            request.method == "GET" && url.encodedPath == PATH && request.getHeader("Upgrade").equals("websocket", ignoreCase = true) -> {
                // The connection token from negotiate comes back as id, once.
                val connectionId = url.queryParameter("id")?.let { synchronized(data) { data.hubConnections.remove(it) } }
                if (connectionId == null) MockResponse().setResponseCode(404).setBody("No connection with this id")
                else MockResponse().withWebSocketUpgrade(listener(Session(tripId!!, tripUserId)))
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun listener(session: Session) = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            session.socket = webSocket
            sessions += session
        }

        // The Java client sends its records in binary frames, others in text frames.
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) = onMessage(webSocket, bytes.utf8())

        override fun onMessage(webSocket: WebSocket, text: String) {
            text.split(RS).filter { it.isNotBlank() }.forEach { message ->
                val msg = JsonParser.parseString(message).asJsonObject
                if (!session.handshaken) {
                    if (msg.str("protocol") == "json") {
                        session.handshaken = true
                        webSocket.send(record(JsonObject()))
                    } else {
                        webSocket.send(record(json("error" to "Only the json protocol is served")))
                        webSocket.close(1000, null)
                    }
                } else when (msg.long("type")) {
                    // The hub has no methods for clients to call.
                    1L -> msg.str("invocationId")?.let {
                        webSocket.send(record(json("type" to 3, "invocationId" to it, "error" to "Unknown hub method '${msg.str("target")}'")))
                    }
                    // A close record from the client ends the socket at once; stream invocations
                    // (type 4) and cancellations (type 5), which an ASP.NET Core hub serves, fall
                    // through here and get no answer.
                    7L -> webSocket.close(1000, null)
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            sessions.remove(session)
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            sessions.remove(session)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sessions.remove(session)
        }
    }

    /** Sends mobileRelay(message, tripId, tripUserId) to the trip's connected clients. */
    fun relay(tripId: Long, type: String, content: JsonObject, tripUserId: Long) {
        val message = json("type" to type, "content" to content).toString()
        val invocation = record(json("type" to 1, "target" to "mobileRelay", "arguments" to listOf(message, tripId, tripUserId)))
        sessions.filter { it.tripId == tripId && it.handshaken }.forEach { it.socket?.send(invocation) }
    }

    fun close() {
        pinger.shutdownNow()
        // Shuts each socket with code 1001 and sends no SignalR close record (type 7) first,
        // whereas an ASP.NET Core hub sends one before it ends a connection, so a client here sees
        // only the transport close.
        sessions.forEach { it.socket?.close(1001, "Server stopped") }
        sessions.clear()
    }

    private fun record(message: JsonObject) = message.toString() + RS

    companion object {
        const val PATH = "/signalr/v2/renbeviaSignalRHub"
        /** The JSON hub protocol's record separator. */
        const val RS = "\u001e"
    }
}
