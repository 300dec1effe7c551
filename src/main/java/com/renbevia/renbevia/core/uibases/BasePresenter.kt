/*
 * Holds a presenter's interactor and exposes it only while the fragment's view exists, hiding it
 * when the view is destroyed and dropping it when the fragment is destroyed. BaseFragment drives
 * this through onViewCreatedPrivate, onViewDestroyedPrivate and onFragmentDestroyedPrivate, each
 * of which then calls a subclass hook. Rx subscriptions made through subscribeOnLifecycle are
 * stored in a per-presenter map and cancelled when the view is destroyed, with counters shared
 * across all presenters.
 */
package com.renbevia.renbevia.core.uibases

import android.content.res.Configuration
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.failOnBackgroundThread
import rx.Observable
import rx.Subscription

/**
 * A Base Presenter
 *
 * @param T Interactor Interface for the Presenter
 */
abstract class BasePresenter<out T: BaseInteractor>(
    interactor: T): IBasePresenter {
    private var _interactor: @UnsafeVariance T? = interactor

    /**
     * Interactor, exposed only while the view exists
     */
    val interactor: T?
        get() = if (shouldExposeInteractor) _interactor else null

    /**
     * Stays false until the view is created, so interactor returns null before then.
     */
    private var shouldExposeInteractor = false

    /**
     * On configuration changed
     *
     * @param newConfig New configuration
     */
    override fun onConfigurationChanged(newConfig: Configuration) {}

    /**
     * Call on fragment destroyed private
     */
    override fun onFragmentDestroyedPrivate() {
        // After this, interactor returns null even if the flag is still set.
        _interactor = null
    }

    override fun onViewCreatedPrivate() {
        // Set before the subclass hook so onViewCreated can already use interactor.
        shouldExposeInteractor = true
        onViewCreated()
        // Values are discarded; the getters are read for their side effects
        (this as? BaseUserPresenter)?.userId
        (this as? BaseTripUserPresenter)?.tripId
        (this as? BaseTripUserPresenter)?.tripUserId
    }

    /**
     * Call on view destroyed private
     */
    override fun onViewDestroyedPrivate() {
        // Cleared first, so the onViewDestroyed hook and any later calls see a null interactor.
        shouldExposeInteractor = false

        // Iterates over a copy because unsubscribing can run the doOnUnsubscribe action, which
        // removes map entries.
        subscriptionMap.toMap().forEach {
            if (it.value.isUnsubscribed) {
                RenbeviaLog.v("Caught an already unsubscribed subscription")
            } else {
                it.value.unsubscribe()
            }
        }

        // Subtracts the entries still in the map: with 3 active and 2 left, the count drops to 1.
        subActiveCount -= subscriptionMap.size

        subscriptionMap.clear()

        RenbeviaLog.v("SubCount=${subActiveCount}")

        onViewDestroyed()
    }

    /**
     * Shared by every BasePresenter instance; subscriberId only grows, so keys stay distinct.
     */
    private companion object {
        var subscriberId: Int = 0
        var subActiveCount: Int = 0
    }

    private val subscriptionMap = hashMapOf<Int, Subscription>()
    fun <T> Observable<T>.subscribeOnLifecycle(onNext: ((T) -> Unit)? = null,
                                                    onError: ((Throwable) -> Unit)? = null,
                                                    onCompleted: (() -> Unit)? = null,
                                                    shouldReportError: (Throwable) -> Boolean = { true })
            : Subscription {
        // The map and counters are unsynchronized, so access is kept on the main thread.
        failOnBackgroundThread("subscribeOnLifecycle must be called on the main thread.")

        // Captures the key before subscriberId is incremented, so the callbacks remove this entry.
        val identifier = subscriberId
        val subscription: Subscription = doOnUnsubscribe {
            // Decrements only when the entry was still present, so an entry already removed by
            // onError or onComplete is not counted twice.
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
    fun <T> subscribeOnLifecycle(observable: Observable<T>, onNext: (T) -> Unit): Subscription =
        observable.subscribeOnLifecycle(onNext)

    /**
     * Same as the single-lambda overload, but also passes an error handler.
     */
    fun <T> subscribeOnLifecycle(observable: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit): Subscription =
        observable.subscribeOnLifecycle(onNext, onError)
}
