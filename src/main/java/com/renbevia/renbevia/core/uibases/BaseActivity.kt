/*
 * Base for the app's activities. On create it inflates the given layout, pads the app bar for
 * system bars and cutouts, installs the toolbar and sets status bar text colour from night mode.
 * It also adds a beta-only admin menu item, handles Up navigation, and ties Rx subscriptions to
 * the activity's lifetime. Subscriptions are tracked in a per-activity map, while the id and
 * active counters live in the companion and are shared by every instance. Push registration asks
 * for the Android 13+ notification permission first, with a rationale dialog that is throttled
 * through shared preferences.
 */
package com.renbevia.renbevia.core.uibases

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.google.android.material.appbar.AppBarLayout
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.R
import com.renbevia.renbevia.admin.AdminFragment
import com.renbevia.renbevia.admin.AdminFragmentDirections
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.travefycommon.AppFlavor
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.failOnBackgroundThread
import com.renbevia.travefycommon.isBeta
import com.renbevia.travefycommon.isPro
import com.renbevia.travefycommon.RenbeviaLog
import io.intercom.android.sdk.Intercom
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rx.Observable
import rx.Subscription

/**
 * A layoutId of -1 skips setContentView, so a subclass can set its own content view.
 */
open abstract class BaseActivity constructor(private val layoutId: Int) : AppCompatActivity() {

    protected var context: Context? = null
    protected var toolbar: Toolbar? = null

    /**
     * The simple class name, used to prefix every lifecycle log line.
     */
    private val className by lazy { javaClass.simpleName }
    /**
     * Keys come from the companion SubscriberId when subscribing. Entries are removed on
     * completion, error or unsubscribe, and any left over are unsubscribed in onDestroy.
     */
    internal val subscriptionMap: HashMap<Int, Subscription> = HashMap()

    /** Flag that indicates if [BaseActivity] is configured to manually handle Up navigation. */
    var shouldManageUpNavigationManually = true
    /**
     * Open so a subclass can turn it off; while false, setStatusBarTextColor leaves the status bar
     * flags alone.
     */
    open var shouldChangeStatusBarTextColor = true

    // region Activity Life Cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        RenbeviaLog.lifecycle("$className onCreate()")
        // Stored for later dereferencing with !! in showPermissionsRationale, which is safe only
        // once onCreate has run.
        context = this
        // Force the decor view to use a left-to-right layout direction.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        super.onCreate(savedInstanceState)
        // A layoutId of -1 means no content view is set here.
        if (layoutId != -1) {
            setContentView(layoutId)
        }
        // Runs once at creation and again from onConfigurationChanged, so the colour follows
        // day/night switches.
        setStatusBarTextColor(resources.configuration)
        // Layouts without an R.id.appBar view get no inset handling.
        findViewById<AppBarLayout?>(R.id.appBar)?.let { appBar ->
            ViewCompat.setOnApplyWindowInsetsListener(appBar) { view, insets ->
                val safeArea = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                )
                // Only left, top and right are padded; bottom padding stays as it was.
                view.updatePadding(
                    left = safeArea.left,
                    top = safeArea.top,
                    right = safeArea.right
                )
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }
        }
        // If the layout has no R.id.toolbar, this passes null and only clears the toolbar field.
        setupToolbar(findViewById(R.id.toolbar))
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Syncing after state restore keeps the drawer indicator matching the drawer's open or
        // closed state.
        if (this is Navigatable) {
            drawerToggle?.syncState()
        }
    }

    override fun onStart() {
        RenbeviaLog.lifecycle("$className onStart()")
        super.onStart()
    }

    override fun onResume() {
        RenbeviaLog.lifecycle("$className onResume()")
        // Setting this here and clearing it in onPause means the shared currentContext is non-null
        // only while some BaseActivity is resumed.
        currentContext = this
        super.onResume()
    }

    override fun onPause() {
        RenbeviaLog.lifecycle("$className onPause()")
        currentContext = null
        super.onPause()
    }

    override fun onStop() {
        RenbeviaLog.lifecycle("$className onStop()")
        super.onStop()
    }

    override fun onDestroy() {
        RenbeviaLog.lifecycle("$className onDestroy()")

        // Iterates over a copy because unsubscribing runs the doOnUnsubscribe action, which
        // removes entries from subscriptionMap. Removing while iterating the live map would throw
        // ConcurrentModificationException.
        for ((key, value) in subscriptionMap.toMap()) {
            if (value.isUnsubscribed) {
                RenbeviaLog.v("Caught an already unsubscribed subscription")
            } else {
                value.unsubscribe()
            }
        }

        // Subtracts only the entries still in the map after the loop; entries removed during
        // unsubscribe have already been counted down.
        SubActiveCount -= subscriptionMap.size
        subscriptionMap.clear()

        RenbeviaLog.v("SubCount=$SubActiveCount")

        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (this is Navigatable) {
            drawerToggle?.onConfigurationChanged(newConfig)
        }

        // Handle setup status bar Text Color automatically from darkmode/lightmode
        setStatusBarTextColor(newConfig)
    }

    /**
     * If status bar text color is allowed to change with [shouldChangeStatusBarTextColor] flag,
     * use this handler to setup status bar text color.
     *
     * @param newConfig configuration of current `Activity`
     */
    private fun setStatusBarTextColor(newConfig: Configuration) {
        // Only the RENBEVIA_TRIP_PLANS and RENBEVIA_PRO flavours are affected.
        if (shouldChangeStatusBarTextColor) {
            // Setup text color for status bar for RENBEVIA/PRO
            if (appFlavor in listOf(
                    AppFlavor.RENBEVIA_TRIP_PLANS,
                    AppFlavor.RENBEVIA_PRO
                )
            ) {
                // Masking isolates the night bits. UI_MODE_NIGHT_UNDEFINED matches neither branch
                // and changes nothing.
                when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        // Night mode is not active, we're using the light theme
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        // Night mode is active, we're using dark theme
                        window.decorView.systemUiVisibility =
                            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                }
            }
        }
    }

    // endregion

    // region Options Menu

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Add admin option to the overflow menu for non-Production builds
        if (isBeta) {
            // The item id is matched in onOptionsItemSelected to open the admin screen.
            menu.add(Menu.NONE, AdminItemId, Menu.NONE, "Admin")
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        AdminItemId -> {
            // The flag selects a raw fragment transaction over android.R.id.content, or the nav
            // graph's global action.
            if (shouldManageUpNavigationManually) {
                // Launch legacy admin screen with manual navigation handling
                supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, AdminFragment(), "adminFragment")
                    .addToBackStack("adminFragment")
                    .commit()
            } else {
                // Coming from navComponent graph, use global navigation action
                val host = supportFragmentManager.findFragmentById(
                    if (appFlavor.isPro) {
                        R.id.nav_fragment_pro
                    } else {
                        R.id.nav_fragment
                    }
                ) as NavHostFragment
                host.navController.navigate(AdminFragmentDirections.actionGlobalAdminFragment())
            }
            // Returning true marks the item as handled, so super is not called.
            true
        }
        android.R.id.home -> {
            // With manual handling, Up pops one fragment back stack entry, such as the admin
            // fragment added above. With zero entries it finishes the activity.
            if (shouldManageUpNavigationManually) {
                // Manual handle Up navigation, pop back stack if possible
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
                true
            } else {
                // Without manual handling, Up is left to the superclass or to a subclass override.
                super.onOptionsItemSelected(item)
            }
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    // endregion

    // region Toolbar

    fun setupToolbar(toolbar: Toolbar?) {
        // The field is set even when null, so passing null clears the stored toolbar.
        this.toolbar = toolbar
        toolbar?.let {
            setSupportActionBar(it)
            // Every installed toolbar shows an Up arrow, which arrives as android.R.id.home.
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    // endregion

    /**
     * Subscribes on the main thread and keeps track of the subscription until it ends
     * or the activity is destroyed.
     */
    fun <T> Observable<T>.subscribeOnLifecycle(
        onNext: ((T) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        onCompleted: (() -> Unit)? = null,
        shouldReportError: (Throwable) -> Boolean = { true }
    ): Subscription {
        // The map and the companion counters are changed without locks, so every caller must be on
        // the main thread.
        failOnBackgroundThread("subscribeOnLifecycle must be called on the main thread.")

        // The key is read before SubscriberId is incremented on the store below, so both use the
        // same value. For example, SubscriberId 5 gives key 5, the entry is stored under 5, and
        // the counter moves to 6.
        val key = SubscriberId
        // An unsubscribe removes the entry too, unless the onError or onCompleted wrappers below
        // already have.
        val subscription = this.doOnUnsubscribe {
            // remove returns null when the onError or onComplete wrapper already removed the
            // entry, so the counter is not decremented twice.
            if (subscriptionMap.remove(key) != null) SubActiveCount--
        }.subscribeOnMainThread(
            onNext = onNext,
            onError = {
                onError?.invoke(it)
                SubActiveCount--
                subscriptionMap.remove(key)
            },
            onComplete = {
                onCompleted?.invoke()
                SubActiveCount--
                subscriptionMap.remove(key)
            },
            reportError = shouldReportError)

        // SubscriberId lives in the companion, so keys are unique across all BaseActivity
        // instances in the process.
        subscriptionMap[SubscriberId++] = subscription
        SubActiveCount++

        return subscription
    }

    /**
     * The same as [Observable.subscribeOnLifecycle], with the observable passed in.
     */
    fun <T> subscribeOnLifecycle(observable: Observable<T>, onNext: ((T) -> Unit)? = null): Subscription =
        observable.subscribeOnLifecycle(onNext)

    // region Notifications

    @SuppressLint("InlinedApi")
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // Permission granted, register with the push service
                ServiceLocator.pushService.registerIfNecessary(this)
            }
        }
    /**
     * The Pro flavour also calls Intercom's handlePushMessage. On Android 13+ registration waits
     * for POST_NOTIFICATIONS; older versions need no runtime permission and register directly. A
     * grant from the request launcher also registers.
     */
    fun registerForPushNotifications() {
        if (appFlavor.isPro) {
            Intercom.client().handlePushMessage()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPushNotificationsPermission {
                ServiceLocator.pushService.registerIfNecessary(this)
            }
        } else {
            ServiceLocator.pushService.registerIfNecessary(this)
        }
    }

    /**
     * Callers must check SDK_INT first, as registerForPushNotifications does.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestPushNotificationsPermission(onAllow: () -> Unit) {
        when {
            // If already granted, registration happens at once without any prompt.
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED -> {
                onAllow()
            }
            // The rationale case can end with no dialog and no request when the 24-hour throttle
            // in showPermissionsRationale returns early.
            ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) -> {
                showPermissionsRationale {
                    // Directly ask for the permission
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            else -> {
                // The lifecycle scope cancels the delayed request if the activity is destroyed
                // within the 3000 ms wait.
                lifecycle.coroutineScope.launch {
                    delay(3000)
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    private fun showPermissionsRationale(onAllow: () -> Unit) {
        // Only show ask for permission every 24 hours max
        val lastRequestTime =
            PreferenceManager.getDefaultSharedPreferences(context!!)
                .getLong("LastPushNotificationRequestTime", -1)
        // Despite its name, this holds now minus one day, in seconds. For example, a current time
        // of 1,000,000 s gives 913,600, so a stored time of 950,000 is newer and suppresses the
        // dialog.
        val nowInSeconds =
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - (60 * 60 * 24)
        // The -1 default, meaning never asked, fails the first check and lets the dialog show.
        if (lastRequestTime > 0 && lastRequestTime > nowInSeconds) {
            return
        }

        // Update last request time
        PreferenceManager.getDefaultSharedPreferences(context!!).edit()
            .apply {
                // The time is stored in seconds, the same unit as the threshold. It is written
                // before the dialog appears, so choosing "Maybe Later" still starts a new 24-hour
                // wait.
                putLong(
                    "LastPushNotificationRequestTime",
                    System.currentTimeMillis() / 1000
                )
                apply()
            }

        // context is non-null here because onCreate assigned it.
        AlertDialog.Builder(context!!, R.style.AppTheme_Dialog)
            .setTitle("Allow push notifications")
            .setMessage(
                getString(R.string.app_name)
                        + " would like to send push notifications for trip chats"
                        + if (appFlavor.isPro) " and task reminders." else ""
            )
            .setPositiveButton("Ok") { _, _ ->
                onAllow()
            }
            .setNegativeButton("Maybe Later", null)
            .create()
            .show()
    }

    // endregion

    companion object {
        /**
         * The deprecation marks the manual admin transaction path; NavComponent routing uses the
         * global action instead.
         */
        @Deprecated("Use NavComponent for new Fragment routing.")
        const val AdminItemId = 8
        /**
         * Both counters are in the companion, so every BaseActivity shares them and they persist
         * across activity instances.
         */
        private var SubActiveCount = 0
        private var SubscriberId = 0
    }
}
