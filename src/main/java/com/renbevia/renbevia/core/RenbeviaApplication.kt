/*
 * Sets up app-wide state and services once per process and keeps listeners that react to auth and
 * network failures for the life of the app. onCreate fills the shared flags first (globalContext,
 * isDebug, isBeta, isTesting), because later steps branch on them. It then starts Firebase,
 * storage, Branch, analytics and Amplify. Finally it subscribes to RxBus and Amplify Hub events.
 * Session expiry and HTTP 401 both log the user out and open the sign-in screen, and HTTP 403
 * opens a navigation screen chosen by flavor. getAmplifyConfiguration is shared by Amplify setup
 * and getAmplifyClientId, so both read the same config file.
 */
package com.renbevia.renbevia.core

import androidx.multidex.MultiDex
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.AuthChannelEventName
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.core.category.CategoryType
import com.amplifyframework.hub.HubChannel
import com.google.firebase.FirebaseApp
import com.renbevia.repositoriesimpl.DatabaseManager
import com.renbevia.repositoriesimpl.RenbeviaNetworkException
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.PushService
import com.renbevia.servicesimpl.services.UserService
import com.renbevia.renbevia.BuildConfig
import com.renbevia.renbevia.core.extensions.progressDialogTheme
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.managers.AppStateManager
import com.renbevia.renbevia.core.managers.TokenRefreshed
import com.renbevia.renbevia.core.notifications.NotificationUtility
import com.renbevia.renbevia.ui.authentication.AuthenticationManagerActivity
import com.renbevia.travefycommon.AppFlavor
import com.renbevia.travefycommon.HttpStatusCode
import com.renbevia.travefycommon.RxBus
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.UserAuthorization
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.baseUrl
import com.renbevia.travefycommon.globalContext
import com.renbevia.travefycommon.hasInternet
import com.renbevia.travefycommon.isBeta
import com.renbevia.travefycommon.isDebug
import com.renbevia.travefycommon.isPro
import com.renbevia.travefycommon.isTesting
import com.google.firebase.crashlytics.FirebaseCrashlytics
import hotchemi.android.rate.AppRate
import io.branch.referral.Branch

class RenbeviaApplication : Application() {

    private val userService: UserService by lazy { ServiceLocator.userService }
    private val pushService: PushService by lazy { ServiceLocator.pushService }

    /**
     * Picks which raw config resource to load. Example: a debug build whose baseUrl contains
     * "stage" loads amplifyconfigurationstage. A release build has isDebug and isBeta false, so it
     * always loads amplifyconfiguration, whatever baseUrl is.
     */
    private fun getAmplifyConfiguration(): AmplifyConfiguration {
        val resources = resources
        val packageName = packageName
        val configResName =
            if ((isBeta || isDebug) && (baseUrl.contains("stage") || baseUrl == "http://10.0.2.2:51035/")) {
                "amplifyconfigurationstage"
            } else {
                "amplifyconfiguration"
            }
        val resId = resources.getIdentifier(configResName, "raw", packageName)
        return AmplifyConfiguration.fromConfigFile(applicationContext, resId)
    }

    /**
     * Reloads and parses the config file on every call, then walks auth → awsCognitoAuthPlugin →
     * CognitoUserPool → Default → AppClientId. A missing key makes the org.json getters throw
     * JSONException instead of returning null.
     */
    fun getAmplifyClientId(): String {
        val config = getAmplifyConfiguration()
        return config.forCategoryType(
            CategoryType.AUTH,
        )
            .getPluginConfig("awsCognitoAuthPlugin")
            .getJSONObject("CognitoUserPool")
            .getJSONObject("Default")
            .getString("AppClientId")
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so secondary dex files are loadable by the time any setup code
        // below runs.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other setup call in this method.
        globalContext = this
        // isDebug follows the build type and isBeta copies it; in a release build every later
        // isDebug branch is skipped and Crashlytics collection is switched on.
        isDebug = BuildConfig.DEBUG
        isBeta = isDebug

        // The lookup runs only in debug builds. It succeeds only when Espresso is on the
        // classpath, so isTesting is false in every release build.
        var espressoPresent = false
        if (isDebug) {
            try {
                Class.forName("androidx.test.espresso.Espresso")
                espressoPresent = true
            } catch (e: ClassNotFoundException) {
            }
        }
        isTesting = espressoPresent

        FirebaseApp.initializeApp(this)

        // Enable Crashlytics only when not in debug mode.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!isDebug)

        DatabaseManager.setup(this)
        AppStateManager.setup(this)

        if (isDebug) {
            Branch.enableLogging()
        }

        // The Pro flavor never creates the Branch auto instance, though debug logging above is
        // still enabled for it.
        if (!appFlavor.isPro) {
            Branch.getAutoInstance(this)
        }

        // Forwards every refreshed push token to pushService together with this context. The
        // subscription is kept for the whole process.
        RxBus.listen(TokenRefreshed::class.java).subscribe {
            pushService.registerTokenIfNecessary(it.token, this)
        }

        val serviceLocatorInstance = ServiceLocator

        serviceLocatorInstance.intercomService.init(this)
        serviceLocatorInstance.mixpanelService.init(this)

        // Amplify
        try {
            // The Cognito plugin must be added before configure. If either call throws
            // AmplifyException, the error is only logged and startup continues without a
            // configured Amplify.
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.configure(getAmplifyConfiguration(), applicationContext)
        } catch (error: AmplifyException) {
            RenbeviaLog.e("Could not initialize Amplify", error)
        }

        // The Hub subscription is made even when configuration above failed. Only SESSION_EXPIRED
        // triggers an action; other auth events are just logged.
        Amplify.Hub.subscribe(HubChannel.AUTH) { event ->
            if (event.name == AuthChannelEventName.SESSION_EXPIRED.toString()) {
                // Log out on the main thread and send the user back to sign-in.
                Handler(Looper.getMainLooper()).post {
                    RenbeviaLog.v("Session expired. Logging out...")
                    ServiceLocator.userService.logout().subscribeOnMainThread(onComplete = {
                        startActivity(
                            AuthenticationManagerActivity.defaultIntent(
                                applicationContext,
                                skipAutomaticSignIn = true
                            )
                        )
                    })
                }
            } else if (event.name == AuthChannelEventName.SIGNED_OUT.toString()) {
                RenbeviaLog.v("Amplify signed out.")
            } else {
                RenbeviaLog.v("Unhandled auth event with name ${event.name}")
            }
        }

        // Set up notification channels on Android 8.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtility.setupChannels()
        }

        // Check internet connectivity
        hasInternet()

        // Arms the rating prompt: it can appear only after 5 days since install and at least 4
        // launches, which monitor() counts.
        AppRate.with(progressDialogTheme()).setInstallDays(5).setLaunchTimes(4).monitor()

        // Listen for 401 errors to log user out if token is invalid.
        RxBus.listen(RenbeviaNetworkException::class.java).filter {
            // Only Unauthorized responses pass this filter and lead to the same
            // logout-then-sign-in path used for an expired Amplify session.
            it.statusCode == HttpStatusCode.Unauthorized
        }.subscribeOnMainThread({
            userService.logout().subscribeOnMainThread(onComplete = {
                startActivity(
                    AuthenticationManagerActivity.defaultIntent(
                        applicationContext,
                        skipAutomaticSignIn = true
                    )
                )
            })
        })

        // A separate subscription on the same bus handles only Forbidden responses.
        RxBus.listen(RenbeviaNetworkException::class.java).filter {
            it.statusCode == HttpStatusCode.Forbidden
        }.subscribeOnMainThread({
            // currentUser is null when no user id has been logged.
            val currentUser = RenbeviaLog.userId?.let { id -> UserAuthorization(id) }
            when (appFlavor) {
                // In the Pro flavor a null user means no screen is opened. Every other flavor
                // opens TripPlansNavigationActivity and passes the user even when it is null.
                AppFlavor.RENBEVIA_PRO -> currentUser?.let { user ->
                    startActivity(
                        ProNavigationActivity.defaultIntent(this, user)
                    )
                }

                else -> startActivity(
                    TripPlansNavigationActivity.defaultIntent(this, currentUser)
                )
            }

        })
    }
}
