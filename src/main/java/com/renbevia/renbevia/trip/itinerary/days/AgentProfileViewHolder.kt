/*
 * Fills the agent profile card from an `AgentDisplay`. Text and images are set directly. Each
 * contact button is shown only when its value exists and is hidden otherwise, with a click handler
 * that starts a call, an email or a web page.
 */
package com.renbevia.renbevia.trip.itinerary.days

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mikhaellopez.circularimageview.CircularImageView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.canMakeCalls
import com.renbevia.renbevia.core.callPhone
import com.renbevia.renbevia.core.openEmail
import com.renbevia.renbevia.core.openWebPage
import com.renbevia.renbevia.core.extensions.loadUrl
import com.renbevia.renbevia.core.extensions.toGone
import com.renbevia.renbevia.core.extensions.toVisible
import com.renbevia.renbevia.core.extensions.toVisibleOrGone

internal class AgentProfileViewHolder(container: ViewGroup) : RecyclerView.ViewHolder(container) {

    val textViewName by bindView<TextView>(R.id.textViewName)
    val textViewTitle by bindView<TextView>(R.id.textViewTitle)
    val textViewCompanyName by bindView<TextView>(R.id.textViewCompanyName)
    val imageViewProfile by bindView<CircularImageView>(R.id.imageViewProfile)
    val imageViewCompanyLogo by bindView<ImageView>(R.id.imageViewCompanyLogo)
    val imageViewSecondaryLogo by bindView<ImageView>(R.id.imageViewSecondaryCompanyLogo)
    val buttonCall by bindView<Button>(R.id.buttonCall)
    val buttonEmail by bindView<Button>(R.id.buttonEmail)
    val buttonWebsite by bindView<Button>(R.id.buttonWebsite)

    fun bind(display: AgentDisplay?) {
        // A null display returns before any view is touched, so a recycled holder keeps whatever
        // the previous bind set.
        display ?: return

        textViewName.text = display.fullName
        textViewTitle.text = display.title
        // The title row is hidden when the title is null or blank, although its text is assigned
        // either way.
        textViewTitle.toVisibleOrGone { display.title != null && display.title.isNotBlank() }
        textViewCompanyName.text = display.companyName

        // The profile and main logo images load with no visibility check, while the secondary logo
        // is hidden unless its URL has text.
        imageViewProfile.loadUrl(display.profileUrl)
        imageViewCompanyLogo.loadUrl(display.logoUrl)
        if (display.secondaryLogoUrl.isNullOrBlank()) {
            imageViewSecondaryLogo.toGone()
        } else {
            imageViewSecondaryLogo.toVisible()
            imageViewSecondaryLogo.loadUrl(display.secondaryLogoUrl)
        }

        // The call button needs both a non-blank phone and `canMakeCalls()` to be true; if either
        // fails it is set to gone.
        if (!display.phone.isNullOrBlank() && canMakeCalls()) {
            buttonCall.toVisible()
            // Click listeners are reassigned on every bind, so a recycled holder acts on the
            // display it currently shows.
            buttonCall.setOnClickListener {
                callPhone(display.phone)
            }
        } else {
            buttonCall.toGone()
        }

        // The email button uses `username`, which is the trip's display email when set and the
        // agent's username otherwise, not the `email` field. The trip name becomes the subject.
        if (!display.username.isNullOrBlank()) {
            buttonEmail.toVisible()
            buttonEmail.setOnClickListener {
                openEmail(arrayOf(display.username), subject = display.tripName)
            }
        } else {
            buttonEmail.toGone()
        }

        if (!display.website.isNullOrBlank()) {
            buttonWebsite.toVisible()
            buttonWebsite.setOnClickListener {
                openWebPage(display.website)
            }
        } else {
            buttonWebsite.toGone()
        }
    }
}
