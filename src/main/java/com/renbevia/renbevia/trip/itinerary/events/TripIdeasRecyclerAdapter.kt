/*
 * Shows trip ideas as cards. Replacing the ideas property redraws every row, onCreateViewHolder
 * inflates item_idea rows, and onBindViewHolder fills in the title, background image, action
 * buttons and width. Tapping a card starts TripIdeaActivity for that idea, using the trip
 * authorization and trip id given to the constructor. The website, maps and call buttons appear
 * only when the idea has the matching value, and the call button also needs canMakeCalls() to
 * return true.
 */
package com.renbevia.renbevia.trip.itinerary.events

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TableRow
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.callPhone
import com.renbevia.renbevia.core.canMakeCalls
import com.renbevia.renbevia.core.extensions.loadUrl
import com.renbevia.renbevia.core.extensions.toGone
import com.renbevia.renbevia.core.extensions.toVisible
import com.renbevia.renbevia.core.openWebPage
import com.renbevia.renbevia.trip.itinerary.idea.TripIdeaActivity
import com.renbevia.travefycommon.TripAuthorization

class TripIdeasRecyclerAdapter(
    private val context: Context,
    private val layoutInflater: LayoutInflater,
    private val tripAuthorization: TripAuthorization,
    private val tripId: Long,
    private val recyclerView: RecyclerView
) : RecyclerView.Adapter<IdeaViewHolder>() {

    /**
     * Whole-list replacement with no diffing: every assignment rebinds all visible rows, even if
     * only one idea changed.
     */
    var ideas: List<TripIdeaDisplay> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = ideas.size

    override fun onCreateViewHolder(p: ViewGroup, viewType: Int): IdeaViewHolder {
        val view = layoutInflater.inflate(R.layout.item_idea, p, false) as ViewGroup
        return IdeaViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: IdeaViewHolder, position: Int) {
        val ideaDisplay = ideas[position]
        viewHolder.textViewTitle.text = ideaDisplay.name
        viewHolder.imageViewBackground.loadUrl(ideaDisplay.imageUrl)

        setupActionButtons(viewHolder, ideaDisplay)
        // Width is read from the RecyclerView at bind time. With several ideas each card gets 85%
        // of it, so a 1000 px list gives 850 px cards. A single idea keeps the full width and the
        // list is scrolled back to the start.
        var width = recyclerView.width
        if (ideas.size > 1) width = (width * 0.85).toInt() else recyclerView.scrollToPosition(0)
        val params = TableRow.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
        viewHolder.itemView.layoutParams = params

        // The listener captures this position's ideaDisplay, so a recycled holder gets a fresh
        // listener for its new idea on every bind.
        viewHolder.itemView.setOnClickListener {
            context.startActivity(
                TripIdeaActivity.defaultIntent(context, tripAuthorization, tripId, ideaDisplay.id)
            )
        }
    }

    /**
     * Each button is set visible or gone on every bind, because holders are recycled. Without the
     * else branches, a row could keep a button that was shown for a previous idea.
     */
    private fun setupActionButtons(holder: IdeaViewHolder, ideaDisplay: TripIdeaDisplay) {
        if (ideaDisplay.url != null) {
            holder.buttonWebsite.toVisible()
            holder.buttonWebsite.setOnClickListener {
                openWebPage(ideaDisplay.url)
            }
        }
        else {
            holder.buttonWebsite.toGone()
        }

        if (ideaDisplay.googleMapsLink != null) {
            holder.buttonMaps.toVisible()
            holder.buttonMaps.setOnClickListener {
                openWebPage(ideaDisplay.googleMapsLink)
            }
        }
        else {
            holder.buttonMaps.toGone()
        }

        if (!ideaDisplay.phone.isNullOrBlank() && canMakeCalls()) {
            holder.buttonCall.toVisible()
            holder.buttonCall.setOnClickListener {
                callPhone(ideaDisplay.phone)
            }
        }
        else {
            holder.buttonCall.toGone()
        }
    }
}
