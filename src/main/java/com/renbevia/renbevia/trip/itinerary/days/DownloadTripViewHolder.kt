/*
 * Shows a trip's offline-download row: a switch, a state label and a progress bar. Download events
 * arrive through DownloadTripInteractor and become DownloadingState changes. Progress is not
 * measured: it animates toward 92 on start and completes to 100 and fades out on finish. Only a
 * reset to NotDownloaded unchecks the switch, always with its listener detached so the change is
 * not reported as a user toggle.
 */
package com.renbevia.renbevia.trip.itinerary.days

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.ProgressBarAnimation
import com.renbevia.renbevia.core.bindView
import java.lang.ref.WeakReference

internal class DownloadTripViewHolder internal constructor(
    container: ViewGroup,
    val context: WeakReference<Context>,
    private val switchChangeListener : CompoundButton.OnCheckedChangeListener
) : RecyclerView.ViewHolder(container), DownloadTripInteractor {
    private val switch: SwitchCompat by bindView(R.id.download_trip_switch)
    private val text : TextView by bindView(R.id.download_trip_text)
    private val progress : ProgressBar by bindView(R.id.download_trip_progress)

    /**
     * Kept so a later reset or a new download can cancel a running finish animation.
     */
    private var progressFinishAnimation : ObjectAnimator?  = null

    private var downloadingState : DownloadingState

    init {
        // The listener is attached before any state is set, which is why later programmatic
        // changes go through setSwitchStateProgrammatically.
        switch.setOnCheckedChangeListener(switchChangeListener)
        progress.progress = 0
        progress.alpha = 0f
        downloadingState = DownloadingState.NotDownloaded
    }

    /**
     * Only NotDownloaded changes the view beyond the label: it stops both animations, empties and
     * hides the bar, and unchecks the switch.
     */
    private fun setDownloadingState(state : DownloadingState) {
        when (state) {
            DownloadingState.Downloading -> {
            }
            DownloadingState.NotDownloaded -> {
                progress.clearAnimation()
                progressFinishAnimation?.cancel()
                progress.progress = 0
                progress.alpha = 0f

                setSwitchStateProgrammatically(false)
            }
            DownloadingState.AvailableOffline -> {

            }
        }

        setupLabel(state)

    }

    /**
     * Animates from the current value, about 92 after a full start animation, to 100 over 2
     * seconds, then fades the bar over another 2 seconds.
     */
    private fun finishProgress() {
        progress.clearAnimation()
        progressFinishAnimation = ObjectAnimator.ofInt(this.progress, "progress", progress.progress, 100)
        progressFinishAnimation?.duration = 2000
        progressFinishAnimation?.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)


                val alpha = AlphaAnimation(1f, 0.0f)
                alpha.duration = 2000
                alpha.fillAfter = true
                alpha.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {

                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // fillAfter keeps the faded look only as an animation effect, so the real
                        // alpha is also set to keep the bar hidden afterwards.
                        progress.alpha = 0f

                    }

                    override fun onAnimationRepeat(animation: Animation) {

                    }
                })

                progress.startAnimation(alpha)
            }
        })

        progressFinishAnimation?.start()
    }

    private fun setSwitchStateProgrammatically(checked : Boolean) {
        // Without detaching, setting isChecked would call switchChangeListener as if the user had
        // toggled the switch.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        switch.setOnCheckedChangeListener(switchChangeListener)
    }

    private fun setupLabel(state : DownloadingState) {
        text.text = state.toString(context)
    }

    /**
     * Any running finish animation is stopped first so it cannot overwrite the new progress.
     */
    private fun startFakedProgress() {
        progress.clearAnimation()
        progressFinishAnimation?.cancel()
        progress.alpha = 1f

        // Stops at 92 over 10 seconds; the remaining step to 100 is left to finishProgress.
        val anim = ProgressBarAnimation(progress, 0f, 92f)
        anim.duration = 10000
        progress.startAnimation(anim)
   }

    override fun beganDownload() {
        setDownloadingState(DownloadingState.Downloading)
        startFakedProgress()
    }

    override fun canceledDownload() {
        setDownloadingState(DownloadingState.NotDownloaded)
    }

    override fun downloadFailed() {
        setDownloadingState(DownloadingState.NotDownloaded)
    }

    override fun downloadFinished() {
        setDownloadingState(DownloadingState.AvailableOffline)
        finishProgress()
    }

    /**
     * Set the state of download when the view loads.
     */
    override fun setInitialDownloadState(state: DownloadingState) {
        // Downloading leaves the switch as it is.
        when (state) {
            DownloadingState.NotDownloaded -> {
                setSwitchStateProgrammatically(false)
            }
            DownloadingState.AvailableOffline -> {
                setSwitchStateProgrammatically(true)
            }
            else -> {
            }
        }

        // For NotDownloaded this unchecks the switch again and resets the bar, which is harmless.
        setDownloadingState(state)
    }

    override fun stoppedKeepingOffline() {
        setDownloadingState(DownloadingState.NotDownloaded)
    }


}
