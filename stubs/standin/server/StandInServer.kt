// Entry point of the stand-ins for the app's REST API server and its SignalR live-chat hub, which
// can't be had here. Both listen on the loopback address with a self-signed certificate
// (stubs/standin/standin.p12) on the ports the app's URLs imply: 443 for the REST base URL
// (https://portal.example/ or a stage host) and 225 for the hub. A run points the app at them by
// resolving those host names to loopback (-Djdk.net.hosts.file=stubs/standin/hosts) and trusting
// the certificate (-Djavax.net.ssl.trustStore=stubs/standin/standin.p12).
package standin.server

import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import okhttp3.Protocol
import okhttp3.mockwebserver.MockWebServer

object StandInServer {
    const val REST_PORT = 443
    const val HUB_PORT = 225
    /** The key store's password, also the trust store's (-Djavax.net.ssl.trustStorePassword). */
    const val PASSWORD = "standin"

    private var servers: List<MockWebServer> = emptyList()
    private var hub: SignalRHub? = null
    private var store: StandInData? = null
    private val data: StandInData get() = store ?: throw IllegalStateException("StandInServer is not started")

    /** The folder of seed.json and standin.p12: -Dstandin.dir, else stubs/standin of the working folder. */
    private val dir get() = File(System.getProperty("standin.dir") ?: "stubs/standin")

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
        servers = listOf(REST_PORT, HUB_PORT).map { port ->
            MockWebServer().apply {
                dispatcher = api
                protocols = listOf(Protocol.HTTP_1_1)
                useHttps(tls.socketFactory, false)
                start(InetAddress.getLoopbackAddress(), port)
            }
        }
        this.hub = hub
        store = data
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        hub?.close()
        servers.forEach { it.shutdown() }
        servers = emptyList()
        hub = null
        store = null
    }

    /** The stand-in's users with a password (seed users and those registered since), for the sign-in stand-in. */
    @JvmStatic
    val users: List<StandInUser>
        get() = data.let { d -> synchronized(d) { d.all("users").filter { !it.str("password").isNullOrEmpty() }.map(d::standInUser) } }

    /**
     * Checks the user's password, as the sign-in service does; on success returns an access token
     * that the REST stand-in accepts in the Authorization header (the Cognito token), else null.
     */
    @JvmStatic
    fun signIn(username: String, password: String): String? = data.let { d ->
        synchronized(d) { d.userByName(username)?.takeIf { password.isNotEmpty() && it.str("password") == password }?.let { d.issueToken(it.long("id")!!) } }
    }

    /** Creates a user as the sign-in service's sign-up does (a Pro one has a team); null when the name is taken. */
    @JvmStatic
    fun register(username: String, password: String, fullName: String, pro: Boolean): StandInUser? = data.let { d ->
        synchronized(d) { d.createUser(username, password, fullName, pro, cognito = true)?.let(d::standInUser) }
    }

    /** Sets a user's password, as a confirmed password reset does; false when there is no such user. */
    @JvmStatic
    fun setPassword(username: String, password: String): Boolean = data.let { d ->
        synchronized(d) { d.userByName(username)?.also { it.addProperty("password", password) } != null }
    }

    /** The log files that the app has uploaded (POST /rest-api/log/multiline), oldest first. */
    @JvmStatic
    val logUploads: List<String>
        get() = data.let { d -> synchronized(d) { d.logUploads.toList() } }

    /** For the start command: serves until the process is stopped. */
    @JvmStatic
    fun main(args: Array<String>) {
        start()
        println("[stand-in] REST API on https://portal.example/ (port $REST_PORT) and SignalR hub on port $HUB_PORT, loopback only")
        println("[stand-in] run the app with -Djdk.net.hosts.file=${File(dir, "hosts").path} -Djavax.net.ssl.trustStore=${File(dir, "standin.p12").path} -Djavax.net.ssl.trustStorePassword=$PASSWORD")
        Thread.currentThread().join()
    }
}
