// Entry point of the stand-ins for the app's REST API server and its SignalR live-chat hub, which
// can't be had here. Both listen with a self-signed certificate (stubs/standin/standin.p12) on the
// ports the app's URLs imply: 443 for the REST base URL (https://portal.example/ or a stage host)
// and 225 for the hub. A run points the app at them by resolving those host names to a loopback
// address (-Djdk.net.hosts.file=stubs/standin/hosts, or hosts-N for surefire fork N), where the
// servers listen, and by trusting the certificate (-Djavax.net.ssl.trustStore=.../standin.p12).
// The same hosts file points other hosts here: the image hosts of the seed (images.example) and of
// the app (cdn.example), whose every image is stubs/standin/placeholder.png, and the internet
// check of ReactiveNetwork (http://clients3.google.com/generate_204 on port 80), which answers 204
// as that check expects.
package standin.server

import com.amplifyframework.auth.cognito.StandInUserPool
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

object StandInServer {
    const val REST_PORT = 443
    const val HUB_PORT = 225
    /** The plain HTTP port of the internet check. */
    const val CHECK_PORT = 80
    val IMAGES_HOSTS = setOf("images.example", "cdn.example")
    /** The key store's password, also the trust store's (-Djavax.net.ssl.trustStorePassword). */
    const val PASSWORD = "standin"

    private var servers: List<MockWebServer> = emptyList()
    private var hub: SignalRHub? = null
    private var store: StandInData? = null
    private val data: StandInData get() = store ?: throw IllegalStateException("StandInServer is not started")

    /** The folder of seed.json, standin.p12 and attachments/: -Dstandin.dir, else stubs/standin of the working folder. */
    internal val dir get() = File(System.getProperty("standin.dir") ?: "stubs/standin")

    /** Starts both servers with fresh seed data; does nothing when they are running. */
    @JvmStatic
    @Synchronized
    fun start() {
        if (servers.isNotEmpty()) return
        val data = StandInData(File(dir, "seed.json"))
        val hub = SignalRHub(data)
        val api = RestApi(data, hub)
        val keyStore = KeyStore.getInstance("PKCS12").apply { File(dir, "standin.p12").inputStream().use { load(it, PASSWORD.toCharArray()) } }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, PASSWORD.toCharArray()) }
        val tls = SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        val placeholder = File(dir, "placeholder.png").readBytes()
        val hosts = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // Any path on the image hosts gets the same placeholder with status 200, unlike a
                // real image host, which answers with the image stored at that path.
                request.getHeader("Host")?.substringBefore(':') in IMAGES_HOSTS -> MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(placeholder))
                request.requestUrl?.encodedPath == "/generate_204" -> MockResponse().setResponseCode(204)
                else -> api.dispatch(request)
            }
        }
        // Where the run resolves the app's host, if that is a loopback address; else loopback.
        val address = runCatching { InetAddress.getByName("portal.example") }.getOrNull()?.takeIf { it.isLoopbackAddress } ?: InetAddress.getLoopbackAddress()
        servers = listOf(REST_PORT, HUB_PORT, CHECK_PORT).map { port ->
            MockWebServer().apply {
                dispatcher = hosts
                protocols = listOf(Protocol.HTTP_1_1)
                if (port != CHECK_PORT) useHttps(tls.socketFactory, false)
                start(address, port)
            }
        }
        this.hub = hub
        store = data
        // The seed's Cognito users join the sign-in stand-in's pool, and a user confirmed there gets
        // a user here (a post-confirmation trigger): its id goes in custom:RenbeviaUserId.
        synchronized(data) {
            data.all("users").filter { it.bool("cognito") == true }.forEach { user ->
                val attributes = mapOf(RestApi.USER_ID to user.long("id").toString(), "name" to user.str("fullName").orEmpty())
                StandInUserPool.find(user.str("username")!!)?.attributes?.putAll(attributes)
                    ?: StandInUserPool.addUser(user.str("username")!!, user.str("password")!!, attributes)
            }
        }
        StandInUserPool.onConfirmSignUp = { poolUser ->
            synchronized(data) {
                val user = data.userByName(poolUser.username)?.apply { addProperty("cognito", true) } ?: data.createUser(poolUser.username,
                    poolUser.password, poolUser.attributes["name"] ?: poolUser.username, pro = "custom:BusinessType" in poolUser.attributes, cognito = true)!!
                poolUser.attributes[RestApi.USER_ID] = user.long("id").toString()
            }
        }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        StandInUserPool.onConfirmSignUp = null
        hub?.close()
        servers.forEach { it.shutdown() }
        servers = emptyList()
        hub = null
        store = null
    }

    /** The stand-in's users with a password (seed users and those registered since); the Cognito ones are in StandInUserPool. */
    @JvmStatic
    val users: List<StandInUser>
        get() = data.let { d -> synchronized(d) { d.all("users").filter { !it.str("password").isNullOrEmpty() }.map(d::standInUser) } }

    /** The log files that the app has uploaded (POST /rest-api/log/multiline), oldest first. */
    @JvmStatic
    val logUploads: List<String>
        get() = data.let { d -> synchronized(d) { d.logUploads.toList() } }

    /** For the start command: serves until the process is stopped. */
    @JvmStatic
    fun main(args: Array<String>) {
        start()
        println("[stand-in] REST API on https://portal.example/ (port $REST_PORT) and SignalR hub on port $HUB_PORT, at ${servers.first().hostName}")
        println("[stand-in] run the app with -Djdk.net.hosts.file=${File(dir, "hosts").path} -Djavax.net.ssl.trustStore=${File(dir, "standin.p12").path} -Djavax.net.ssl.trustStorePassword=$PASSWORD")
        Thread.currentThread().join()
    }
}
