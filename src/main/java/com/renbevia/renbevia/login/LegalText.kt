/*
 * Gives the trip plans sign-in screen its legal link targets, marks the two legal phrases in a
 * text so that taps on them can be found by tag, and opens a chosen link through openWebPage.
 */
package com.renbevia.renbevia.login

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import com.renbevia.renbevia.core.openWebPage
import com.renbevia.travefycommon.termsOfServiceUrl

/**
 * The legal pages that the trip plans sign-in text links to; both sit on one page.
 */
internal object Constants {
    /**
     * Both links are getters, so each read returns termsOfServiceUrl as it is at that moment.
     */
    val URL_TRIP_PLANS_TERMS_OF_USE: String get() = termsOfServiceUrl
    val URL_TRIP_PLANS_PRIVACY_POLICY: String get() = termsOfServiceUrl
}

/**
 * The text with the phrases "Terms of Use" and "Privacy Policy" annotated as "terms-of-use" and
 * "privacy-policy", the tags that a tap on the sign-in legal text is matched against.
 */
internal val String.annotatedString: AnnotatedString
    get() = buildAnnotatedString {
        append(this@annotatedString)
        listOf("Terms of Use" to "terms-of-use", "Privacy Policy" to "privacy-policy").forEach { (phrase, tag) ->
            val start = this@annotatedString.indexOf(phrase)
            if (start >= 0) addStringAnnotation(tag, phrase, start, start + phrase.length)
        }
    }

/**
 * Forwards to openWebPage on the same Context, with the URL unchanged.
 */
internal fun Context.onClickLegalLinkTripPlans(url: String) = openWebPage(url)
