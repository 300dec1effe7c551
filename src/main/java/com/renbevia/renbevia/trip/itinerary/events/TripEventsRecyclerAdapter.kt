package com.renbevia.renbevia.trip.itinerary.events

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.percentlayout.widget.PercentRelativeLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.renbevia.repositoriesimpl.models.EventType
import com.renbevia.repositoriesimpl.routes.FlightStatusInfo
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.drawable
import com.renbevia.renbevia.core.extensions.toGone
import com.renbevia.renbevia.core.extensions.toVisible
import com.renbevia.renbevia.core.extensions.toVisibleOrGone
import com.renbevia.renbevia.core.extensions.withDarkModeHighlightStyles
import com.renbevia.renbevia.core.extensions.withTableStyles
import com.renbevia.renbevia.core.views.HorizontalSpaceItemDecoration
import com.renbevia.renbevia.trip.common.ViewTripAsActivity
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.extensions.UTC
import com.renbevia.travefycommon.extensions.tripAwareTimeFormatting
import com.renbevia.travefycommon.isPro
import com.renbevia.travefycommon.unwrap
import com.wefika.flowlayout.FlowLayout
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class TripEventsRecyclerAdapter(private val context: Context,
                                private val callbacks: TripEventsAttachmentCallbacks,
                                private val tripAuthorization: TripAuthorization,
                                private val tripId: Long,
                                private val layoutInflater: LayoutInflater = LayoutInflater.from(context))
    : RecyclerView.Adapter<TripEventsRecyclerAdapter.ViewHolder>() {

    internal var tripDay: TripDayDisplay? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    internal var tripEvents: List<TripEventDisplay> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    internal var flightStatuses: Map<Long, FlightStatusInfo?> = HashMap()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Builds the time line, e.g. "9:30 AM Departure - EST - 2 hours30 min"; the pieces are
     * appended with no separator between them. Returns without setting text when the day holds no
     * unwrapped value.
     */
    private fun setTime(holder: ViewHolder, display: TripEventDisplay) {
        val day = tripDay.unwrap().unwrapped ?: return

        var timeString = if (display.startTimeInMinutes != null) {
            // startTimeInMinutes counts minutes since the epoch, so it is scaled to milliseconds
            // and then formatted in UTC. For example, 570 minutes gives 09:30 UTC on the epoch
            // day.
            val date = Date(display.startTimeInMinutes.toLong() * 1000 * 60)
            date.tripAwareTimeFormatting(TimeZone.getTimeZone("UTC"))
        } else if (day.date != null) {
            // This is used only when the event has no start time. The shared formatter prints the
            // day's date in UTC, so the date does not move into the previous or next day.
            dateFormatter.format(day.date)
        } else {
            day.title ?: "Today"
        }

        if (display.shouldShowArrivalDepartureLabel()) {
            timeString += " ${display.eventDepartureArrivalLabel}"
        }

        if (display.timeZoneDisplay != null) {
            timeString += " - ${display.timeZoneDisplay}"
        }

        // A null or zero duration adds no duration text at all.
        if ((display.durationInMinutes ?: 0) > 0) {
            var textDuration = ""

            val totalMinutes = display.durationInMinutes!!.toLong()
            // Worked example: 1530 minutes gives 1 day, 1530/60 - 24 = 1 hour and 1530 % 60 = 30
            // minutes, printed as "1 day1 hour30 min".
            val days = totalMinutes / 1440
            val hours = totalMinutes / 60 - days * 24
            val minutes = totalMinutes % 60

            timeString += " - "
            if (days > 0) {
                textDuration += "$days day${if (days > 1) "s" else ""}"
            }

            if (hours > 0) {
                textDuration += "$hours hour${if (hours > 1) "s" else ""}"
            }

            if (minutes > 0) {
                textDuration += "$minutes min"
            }
            timeString += textDuration
        }
        holder.time.text = timeString
    }

    /**
     * Returns true only when FORCE_DARK is supported and the device is in night mode. The result
     * tells the table styles whether the WebView is already darkening the page itself.
     */
    private fun setWebViewDarkMode(webView: WebView): Boolean {
        return if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            when (context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) {

                // dark mode has been turned off
                Configuration.UI_MODE_NIGHT_NO -> {
                    WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_OFF)
                    false
                }

                // dark mode has been turned on
                Configuration.UI_MODE_NIGHT_YES -> {
                    WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_ON)
                    true
                }
                else -> false
            }
        } else false
    }

    private fun shouldShowTags(display: TripEventDisplay): Boolean {
        return if (display.hasTaggedPrivateEvents) {
            // Tags on private events need the pro flavor and either no view-as user or viewing as
            // oneself. Events with no private tags only need one of the two.
            appFlavor.isPro && (callbacks.isViewingAsSelf || callbacks.viewingAsTripUserId == null)
        } else {
            callbacks.viewingAsTripUserId == null || appFlavor.isPro && callbacks.isViewingAsSelf
        }
    }

    /**
     * This works like String.trim, but on a CharSequence, so spans in styled text are kept. It
     * returns an empty sequence when the input is all whitespace.
     */
    private fun trim(source: CharSequence): CharSequence {
        var start = 0
        var end = source.length
        while (start < end && Character.isWhitespace(source[start])) {
            start++
        }
        while (end > start && Character.isWhitespace(source[end - 1])) {
            end--
        }
        return source.subSequence(start, end)
    }

    /**
     * No rows are shown until tripDay is set, even if tripEvents is already filled.
     */
    override fun getItemCount() = if (tripDay == null) 0 else {
        tripEvents.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val display = tripEvents[position]
        val flightStatus = flightStatuses[display.id]
        // Holders are reused, so the status card is hidden first. Otherwise a flight status from
        // an earlier row could show here.
        viewHolder.flightStatusLayout.toGone()
        if (flightStatus != null && flightStatus.status.shouldBeVisible) {
            viewHolder.flightStatusLayout.setCardBackgroundColor(flightStatus.status.getColor())
            viewHolder.flightStatusTitle.text = flightStatus.status.getDescription()
            viewHolder.flightStatusLayout.toVisible()
        }

        if (display.ideas.isNotEmpty()) {
            viewHolder.recyclerViewIdeas.toVisible()
            viewHolder.ideasAdapter.ideas = display.ideas
            // Ideas scroll only when there is more than one idea. Photos scroll only when there
            // are more than five.
            viewHolder.canScrollIdeasHorizontally = display.ideas.size > 1
        } else {
            viewHolder.recyclerViewIdeas.toGone()
            // The adapter is cleared even while hidden, so a reused holder does not keep the
            // previous row's items.
            viewHolder.ideasAdapter.ideas = listOf()
        }

        if (display.images.isNotEmpty()) {
            viewHolder.recyclerViewPhotos.toVisible()
            viewHolder.photosAdapter.images = display.images
            viewHolder.canScrollPhotosHorizontally = display.images.size > 5
            (viewHolder.recyclerViewPhotos.layoutParams as PercentRelativeLayout.LayoutParams).percentLayoutInfo.aspectRatio = (minOf(display.images.size, 5).toFloat() / 3) * 4
            viewHolder.recyclerViewPhotos.requestLayout()
        } else {
            viewHolder.recyclerViewPhotos.toGone()
            viewHolder.photosAdapter.images = listOf()
        }

        viewHolder.usersLayout.toVisibleOrGone { shouldShowTags(display) && display.users.isNotEmpty() }
        // Views are removed before adding, because the layout is kept across rebinds.
        viewHolder.usersLayout.removeAllViews()
        // At most three slots: two user chips, then one "+N" chip counting the remaining users.
        // For example, 7 users show 2 chips and "+5".
        display.users.take(3).forEachIndexed { index, user ->
            if (index < 2) {
                val view = LayoutInflater.from(context).inflate(R.layout.item_trip_users_row, viewHolder.usersLayout, false) as TripEventUserView
                view.update(user)
                viewHolder.usersLayout.addView(view)
            } else {
                // The "+N" chip, which opens the view-as screen, is added only for a
                // TripUserAuthorization. For other authorizations only two users appear.
                val tripUserAuthorization = tripAuthorization as? TripUserAuthorization
                if (tripUserAuthorization != null) {
                    val view = LayoutInflater.from(context).inflate(R.layout.item_trip_users_other, viewHolder.usersLayout, false) as TripEventOtherUsersView
                    view.update(display.users.size - 2)
                    view.setOnClickListener {
                        val userIds = display.users.map { it.userId }
                        val intent = ViewTripAsActivity.viewOnly(context, userIds, tripUserAuthorization)
                        context.startActivity(intent)
                    }
                    viewHolder.usersLayout.addView(view)
                }

            }
        }

        viewHolder.attachmentsLayout.toVisibleOrGone { display.attachments.isNotEmpty() }
        viewHolder.attachmentsLayout.removeAllViews()
        // Attachments are sorted by URL so they keep a stable order between binds.
        display.attachments.sortedBy { it.attachmentUrl }.forEach { attachment ->
            val view = LayoutInflater.from(context).inflate(R.layout.item_trip_attachment_item, viewHolder.attachmentsLayout, false) as AttachmentView
            viewHolder.attachmentsLayout.addView(view)
            view.setAttachmentIdea(attachment)
            view.setOnClickListener {
                callbacks.viewAttachment(attachment)
            }
        }

        viewHolder.title.text = display.name
        setTime(viewHolder, display)

        val eventType = display.eventType
        if (eventType != null) {
            viewHolder.imageViewEventType.setImageResource(eventType.drawable())
        } else {
            viewHolder.imageViewEventType.setImageResource(R.drawable.ic_toggle_event)
        }

        viewHolder.descriptionContainer.setBackgroundColor(Color.TRANSPARENT)
        if (display.descriptionHtml != null && display.descriptionHtml.isNotBlank()) {
            // The previous row's page is cleared first, so recycled holders do not flash old
            // content while the new HTML loads.
            viewHolder.description.loadUrl("about:blank")
            viewHolder.description.toVisible()
            viewHolder.descriptionContainer.toVisible()

            var usesModernDarkMode: Boolean? = null
            // From API 33, algorithmic darkening replaces force dark. usesModernDarkMode stays
            // null on that path and on devices with neither feature.
            if (Build.VERSION.SDK_INT >= 33) {
                // A transparent background lets the container color show through instead of the
                // WebView's default white.
                viewHolder.description.setBackgroundColor(Color.TRANSPARENT)
                viewHolder.description.settings.isAlgorithmicDarkeningAllowed = true
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                viewHolder.description.setBackgroundColor(Color.TRANSPARENT)
                usesModernDarkMode = setWebViewDarkMode(viewHolder.description)
            }

            var html: String? = when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                // In night mode, highlight styles are added before the table styles.
                Configuration.UI_MODE_NIGHT_YES -> display.descriptionHtml?.withDarkModeHighlightStyles()
                else -> display.descriptionHtml
            }
            html = html.withTableStyles(usesModernDarkMode)

            viewHolder.description.webViewClient = EventDescriptionWebViewClient()
            if (html != null) {
                // A null base URL with inline HTML means every link click is routed through the
                // client below.
                viewHolder.description.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            }
        } else {
            viewHolder.descriptionContainer.toGone()
        }
        viewHolder.eventDetails.setTripEvent(display)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_trip_events, viewGroup, false) as ViewGroup
        return ViewHolder(view, layoutInflater, tripAuthorization, tripId)
    }

    class ViewHolder(container: ViewGroup,
                     layoutInflater: LayoutInflater,
                     tripAuthorization: TripAuthorization,
                     tripId: Long) : RecyclerView.ViewHolder(container) {
        private val cardView: CardView by bindView(R.id.card_view)

        var canScrollIdeasHorizontally = false
        var canScrollPhotosHorizontally = false

        val ideasAdapter by lazy { TripIdeasRecyclerAdapter(container.context, layoutInflater, tripAuthorization, tripId, recyclerViewIdeas) }
        val time: TextView by bindView(R.id.text_view_time)
        val title: TextView by bindView(R.id.text_view_title)
        val descriptionContainer: LinearLayout by bindView(R.id.layout_description)
        val description: WebView by bindView(R.id.web_view_description)
        val imageViewEventType: ImageView by bindView(R.id.image_view_event_type)
        val eventDetails: EventDetailsGroup by bindView(R.id.eventDetails)
        val recyclerViewIdeas: RecyclerView by bindView(R.id.recycler_view_events)
        val recyclerViewPhotos: RecyclerView by bindView(R.id.recycler_view_photos)
        val attachmentsLayout: FlowLayout by bindView(R.id.layout_attachments)
        val usersLayout: FlowLayout by bindView(R.id.layout_users)
        val flightStatusLayout: CardView by bindView(R.id.flightStatusLayout)
        val flightStatusTitle: TextView by bindView(R.id.flightStatusTitle)

        val photosAdapter by lazy { EventPhotoRecyclerAdapter(container.context, layoutInflater) }
        val container: ViewGroup by bindView(R.id.cl_container)

        init {
            val context = container.context
            val layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
                // Reads the holder's flag at call time, so a value set during bind takes effect
                // without replacing the layout manager.
                override fun canScrollHorizontally() = canScrollIdeasHorizontally
            }

            recyclerViewIdeas.apply {
                this.layoutManager = layoutManager
                addItemDecoration(HorizontalSpaceItemDecoration(16))
                this.itemAnimator = DefaultItemAnimator()
                this.adapter = ideasAdapter
            }

            // Clipping is turned off here, probably so child content such as shadows is not cut at
            // the card outline.
            cardView.clipToOutline = false
            (cardView.getChildAt(0)).clipToOutline = false
            recyclerViewIdeas.clipToOutline = false

            recyclerViewPhotos.layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
                override fun canScrollHorizontally() = canScrollPhotosHorizontally
            }
            recyclerViewPhotos.itemAnimator = DefaultItemAnimator()
            recyclerViewPhotos.adapter = photosAdapter
        }
    }

    class EventDescriptionWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            // The page height is known only after loading, so the row is re-measured so the
            // WebView can take its content size.
            view?.requestLayout()
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Every link is handed to an external viewer and never loaded inside the row's
            // WebView.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            view?.context?.startActivity(intent)
            return true
        }
    }

    private companion object {
        /**
         * This formatter is shared by all adapters and is created on first use.
         */
        val dateFormatter by lazy { (DateFormat.getDateInstance(DateFormat.MEDIUM) as SimpleDateFormat).UTC() }
    }
}

fun TextView.onLayoutAvailable(onLayoutAvailable: (Layout) -> Unit) {
    val vto = viewTreeObserver
    // Waits for the first pre-draw pass at which layout is non-null, then runs the callback once.
    val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val layout = layout
            @Suppress("KotlinConstantConditions")
            if (layout != null) {
                // Removed before the callback runs, so the callback can never fire twice.
                viewTreeObserver.removeOnPreDrawListener(this)
                onLayoutAvailable(layout)
                return true
            }
            // Returning false cancels this frame's draw until the layout exists.
            return false
        }
    }
    vto.addOnPreDrawListener(preDrawListener)
}
