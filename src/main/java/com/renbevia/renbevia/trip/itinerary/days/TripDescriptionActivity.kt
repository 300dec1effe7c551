/*
 * Shows a trip description's HTML in a WebView, styled for the current light or dark theme.
 * defaultIntent stores the description as an intent extra, and onCreate reads it back. onCreate
 * first runs isDarkMode, which on Android 10 and up also sets the WebView's forceDark setting. It
 * then picks a darkening approach by API level, adds highlight and table styles to the HTML and
 * loads it.
 */
package com.renbevia.renbevia.trip.itinerary.days

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.webkit.WebViewFeature

import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.withDarkModeHighlightStyles
import com.renbevia.renbevia.core.extensions.withTableStyles
import com.renbevia.renbevia.core.uibases.BaseActivity

class TripDescriptionActivity : BaseActivity(R.layout.activity_trip_details) {

    private val webView: WebView by bindView(R.id.wv_trip_description)

    companion object {
        fun defaultIntent(context: Context, tripDescription: String): Intent =
            Intent(context, TripDescriptionActivity::class.java).apply {
                putExtra(EXTRA_TRIP_DESCRIPTION, tripDescription)
            }

        private const val EXTRA_TRIP_DESCRIPTION = "tripDescription"
    }

    /**
     * Returns true only on Android 10 and up in night mode. It also turns forceDark on or off to
     * match, and leaves that setting untouched when the night flag is undefined.
     */
    private fun isDarkMode(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return with(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                when (this) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        webView.settings.forceDark = WebSettings.FORCE_DARK_OFF
                        false
                    }

                    Configuration.UI_MODE_NIGHT_YES -> {
                        webView.settings.forceDark = WebSettings.FORCE_DARK_ON
                        true
                    }

                    else -> false
                }
            }
        }

        return false
    }

    /**
     * Called only for configuration changes the activity handles itself; isDarkMode runs here just
     * for its forceDark side effect.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isDarkMode()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var isDarkMode: Boolean? = isDarkMode()
        // On Android 13 and up the WebView is set up for algorithmic darkening instead, and
        // withTableStyles receives null rather than a true or false flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.settings.isAlgorithmicDarkeningAllowed = true
            isDarkMode = null
        } else {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                webView.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        val tripDescription = intent.getStringExtra(EXTRA_TRIP_DESCRIPTION)
        // Highlight styles depend only on the night-mode flag, whatever the API level.
        val filteredTripDescription =
            if (Configuration.UI_MODE_NIGHT_YES == resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                tripDescription.withDarkModeHighlightStyles()
            } else tripDescription
        webView.loadDataWithBaseURL(
            "about:blank",
            filteredTripDescription.withTableStyles(isDarkMode)!!,
            "text/html",
            "UTF-8",
            null,
        )
    }
}
