/*
 * Gives every screen fragment a common base that inflates its layout, sets up or hides the
 * toolbar, pads the app bar for the status bar, and logs each lifecycle step under the subclass
 * name. It passes view creation, view destruction, fragment destruction and configuration changes
 * on to its presenter, in that order of the lifecycle. Rx subscriptions made through
 * subscribeOnLifecycle are kept in a per-fragment map and cancelled in onDestroyView. The host
 * must be a BaseActivity, and later casts rely on this.
 */
package com.renbevia.renbevia.core.uibases

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.hideSoftKeyboard
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.extensions.toGone
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.failOnBackgroundThread
import rx.Observable
import rx.Subscription

/**
 * A [Fragment] base that forwards lifecycle events to the presenter and logs them
 * with the name of the class
 *
 * @param P Presenter Interface for the Fragment
 */
abstract class BaseFragment<P: IBasePresenter>(private val layoutId: Int): Fragment() {
    protected abstract val presenter: P
    /**
     * Simple name of the runtime subclass, so log lines name the concrete fragment.
     */
    private val className: String by lazy { javaClass.simpleName }

    /**
     * Set in onCreateView from the view with id toolbar; stays null if the layout has none.
     */
    internal var toolbar: Toolbar? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Rejecting other hosts here means the unchecked BaseActivity casts in later methods only
        // fail when the fragment is detached.
        if (context !is BaseActivity) {
            throw IllegalArgumentException("All BaseFragments must extend BaseActivity")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        presenter.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        RenbeviaLog.lifecycle("$className onCreate()")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        RenbeviaLog.lifecycle("$className onCreateView()")
        super.onCreateView(inflater, container, savedInstanceState)
        // A layoutId of -1 means the subclass has no layout, so no view is created and the later
        // toolbar and insets setup is skipped.
        if (layoutId == -1) {
            return null
        }
        val view: View? = inflater.inflate(layoutId, container, false)

        // When the activity manages up navigation itself, the layout's toolbar becomes the action
        // bar with an up arrow; otherwise the toolbar is hidden.
        if ((requireActivity() as BaseActivity).shouldManageUpNavigationManually) {
            toolbar = view?.findViewById(R.id.toolbar)
            toolbar?.let {
                (activity as BaseActivity).setSupportActionBar(toolbar)
                val actionBar = (activity as BaseActivity).supportActionBar
                actionBar?.setDisplayHomeAsUpEnabled(true)
            }
        } else {
            toolbar = view?.findViewById(R.id.toolbar)
            toolbar?.let {
                it.toGone()
            }
        }

        val appBarLayout: AppBarLayout? = view?.findViewById(R.id.appBarLayout)
        appBarLayout?.let {
            // Pads the app bar's left, top and right by the larger of the status bar and cutout
            // insets, leaving bottom padding alone; for example, a 24px status bar gives 24px top
            // padding. Returning the insets unconsumed lets other views receive them too.
            ViewCompat.setOnApplyWindowInsetsListener(appBarLayout) { viewAppBar, insets ->
                val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout())
                viewAppBar.updatePadding(
                    left = systemBarInsets.left,
                    top = systemBarInsets.top,
                    right = systemBarInsets.right
                )
                insets
            }
        }

        return view
    }

    override fun onDestroy() {
        RenbeviaLog.lifecycle("$className onDestroy()")
        super.onDestroy()

        // Lets the presenter drop its interactor once the fragment itself is gone.
        presenter.onFragmentDestroyedPrivate()
    }

    override fun onDestroyView() {
        RenbeviaLog.lifecycle("$className onDestroyView()")
        super.onDestroyView()
        // Iterates over a copy because unsubscribing can run the doOnUnsubscribe action, which
        // removes entries from subscriptionMap.
        subscriptionMap.values.toList().forEach { it.unsubscribe() }

        // Runs after the subscriptions are cancelled, so the presenter hides its interactor only
        // once no fragment callbacks can still fire.
        presenter.onViewDestroyedPrivate()
    }

    override fun onPause() {
        RenbeviaLog.lifecycle("$className onPause()")
        super.onPause()
    }

    override fun onResume() {
        RenbeviaLog.lifecycle("$className onResume()")
        super.onResume()
    }

    override fun onStart() {
        RenbeviaLog.lifecycle("$className onStart()")
        super.onStart()
    }

    override fun onStop() {
        RenbeviaLog.lifecycle("$className onStop()")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        RenbeviaLog.lifecycle("$className onViewCreated()")
        super.onViewCreated(view, savedInstanceState)
        // Called after super so the presenter exposes its interactor only once the view exists.
        presenter.onViewCreatedPrivate()
    }

    internal fun hideSoftKeyboard() {
        (activity as? BaseActivity)?.let {
            it.hideSoftKeyboard()
        }
    }

    internal fun setTitle(title: String?) {
        // Throws if the fragment is detached, because the cast has no null check.
        val actionBar = (activity as BaseActivity).supportActionBar
        actionBar?.title = title
    }

    /**
     * Counters belong to the class, not the instance, so they are shared by every BaseFragment;
     * subscriberId only grows, so each subscription gets a distinct key.
     */
    private companion object {
        var subscriberId: Int = 0
        var subActiveCount: Int = 0
    }

    /**
     * Maps each key to its live subscription for this fragment only.
     */
    private val subscriptionMap = hashMapOf<Int, Subscription>()
    fun <T: Any> Observable<T>.subscribeOnLifecycle(onNext: ((T) -> Unit)? = null,
                                                    onError: ((Throwable) -> Unit)? = null,
                                                    onCompleted: (() -> Unit)? = null,
                                                    shouldReportError: (Throwable) -> Boolean = { true })
            : Subscription {
        // The map and counters are plain unsynchronized fields, so every access is kept on the
        // main thread.
        failOnBackgroundThread("subscribeOnLifecycle must be called on the main thread.")

        // Captures the key before the counter moves, so the callbacks refer to this subscription:
        // if subscriberId is 5, this entry uses 5 and the next one gets 6.
        val identifier = subscriberId
        val subscription: Subscription = doOnUnsubscribe {
            // Decrements only if the entry was still present, so an entry already removed by
            // onError or onComplete is not counted again.
            if (subscriptionMap.remove(identifier) != null) subActiveCount--
        }.subscribeOnMainThread(onNext = onNext,
                onError = {
                    onError?.invoke(it)
                    subActiveCount--
                    subscriptionMap.remove(identifier)
                },
                reportError = shouldReportError,
                onComplete = {
                    onCompleted?.invoke()
                    subActiveCount--
                    subscriptionMap.remove(identifier)
                })

        subscriberId++
        subActiveCount++

        subscriptionMap[identifier] = subscription

        return subscription
    }

    /**
     * The same as [Observable.subscribeOnLifecycle], with the observable passed in; a trailing
     * lambda is onNext, or onError after an onNext.
     */
    fun <T: Any> subscribeOnLifecycle(observable: Observable<T>, onNext: (T) -> Unit): Subscription =
        observable.subscribeOnLifecycle(onNext)

    /**
     * Same as the single-lambda overload, but also passes an error handler.
     */
    fun <T: Any> subscribeOnLifecycle(observable: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit): Subscription =
        observable.subscribeOnLifecycle(onNext, onError)
}
