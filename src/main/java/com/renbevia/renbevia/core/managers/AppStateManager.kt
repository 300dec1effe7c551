/*
 * Tracks whether the app is foreground or background, and pushes each change to Rx subscribers.
 * Any activity start marks foreground, which also logs an active-user event and notifies
 * subscribers. Memory trimming at UI-hidden level or a screen-off broadcast marks background,
 * which notifies subscribers and starts a log upload. Both transitions return early when the state
 * is unchanged, so repeated signals do nothing. setup must run with the Application before any of
 * this fires.
 */
package com.renbevia.renbevia.core.managers

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.implementations.MixpanelServiceImpl
import com.renbevia.travefycommon.AppFlavor
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.extensions.safeSubscribe
import rx.Subscriber
import rx.Observable
import java.util.ArrayList
import java.util.Collections
import org.json.JSONObject

object AppStateManager : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    private val logService = ServiceLocator.logService
    /**
     * Synchronized so that adds from subscribing threads don't corrupt the list.
     */
    private val subscribers: MutableList<Subscriber<in AppState>> =
        Collections.synchronizedList(ArrayList<Subscriber<in AppState>>())
    /**
     * Starts as BACKGROUND so the first activity start counts as a transition and reaches
     * trackActiveUser.
     */
    var appState = AppState.BACKGROUND
        private set

    private fun goingToBackground() {
        if (appState == AppState.BACKGROUND) return
        RenbeviaLog.v("AppState=Background")
        appState = AppState.BACKGROUND
        for (sub in subscribers) {
            sub.onNext(AppState.BACKGROUND)
        }
        // A log upload is started on each real transition into the background.
        logService.uploadLogs().safeSubscribe(
            onNext = { file ->
                RenbeviaLog.v("Uploaded log file ${file.name}")
            },
            onError = { e ->
                RenbeviaLog.v("Error uploading logs $e")
                e.printStackTrace()
            },
            onComplete = {
                RenbeviaLog.v("Finished uploading logs.")
            }
        )
    }

    private fun goingToForeground() {
        if (appState == AppState.FOREGROUND) return
        RenbeviaLog.v("AppState=Foreground")
        appState = AppState.FOREGROUND

        // Tracking runs before subscribers hear FOREGROUND.
        trackActiveUser()

        for (sub in subscribers) {
            sub.onNext(AppState.FOREGROUND)
        }
    }

    private fun trackActiveUser() {
        // Without a logged-in user nothing is tracked.
        val user = ServiceLocator.userService.appStartupOnlyFindLoggedIn() ?: return
        // Only the RENBEVIA_PRO flavor sends the active-user event.
        if (appFlavor == AppFlavor.RENBEVIA_PRO) {
            val json = JSONObject()
            json.put(
                "subscription_status",
                user.subscriptionProfile?.getSubscriptionStatusDisplay()?.displayName() ?: "none"
            )
            json.put("source", "mobile")
            ServiceLocator.mixpanelService.track(MixpanelServiceImpl.MixpanelEvent.ACTIVE_USER, json)
        }
    }

    /**
     * Each subscriber first receives the current state, then is added to the list for later
     * changes.
     */
    fun monitorAppState(): Observable<AppState> {
        // Shared by the create lambda and the hook below, and it holds only the latest subscriber.
        var sub: Subscriber<in AppState>? = null

        val observable = Observable.create<AppState> { s ->
            s.onNext(appState)
            sub = s
            subscribers.add(s)
        }
        // doOnUnsubscribe returns a new Observable that is discarded, so the original is returned
        // without this removal hook.
        observable.doOnUnsubscribe {
            sub?.run {
                subscribers.remove(sub)
            }
        }
        return observable
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        // No start and stop counting is kept, so any single activity start marks the foreground.
        goingToForeground()
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
        // Levels below TRIM_MEMORY_UI_HIDDEN are the running levels sent while the UI is still
        // visible, so they are ignored.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // If app is trimming memory => app is in background.
            goingToBackground()
        }
    }

    /**
     * Registers this object for lifecycle and memory callbacks and adds a screen-off receiver;
     * calling it twice would register each one twice.
     */
    fun setup(application: Application) {
        application.registerComponentCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)

        application.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Turning the screen off counts as going to the background even while an activity
                // is visible.
                if (Intent.ACTION_SCREEN_OFF == intent?.action) {
                    goingToBackground()
                }
            }
        }, filter)
    }
}
