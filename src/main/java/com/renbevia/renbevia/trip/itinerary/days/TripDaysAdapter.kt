/*
 * Shows a trip as a list: a header of optional sections, followed by one row per day. Each section
 * is kept as a pair of view type and visibility flag, and only the visible ones take list
 * positions. Positions below the count of visible sections map to sections in stored order, and
 * later positions map to days offset by that count. Setting trip, agent or description recomputes
 * visibility through setSection, and every setter ends in notifyDataSetChanged. populateSections
 * must therefore run before any of those setters, since setSection indexes into the sections list.
 */
package com.renbevia.renbevia.trip.itinerary.days

import android.content.Context
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.inflate
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.isPro
import com.renbevia.travefycommon.isTripPlans
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripKeyAuthorization

import java.lang.ref.WeakReference

class TripDaysAdapter(
    val context: Context,
    val viewingAsTripUserId: Long?,
    val tripAuthorization: TripAuthorization,
    private val presenter: WeakReference<TripDaysPresenter>,
    private val saveTripListener: SaveTripListener,
    private val switchChangeListener: CompoundButton.OnCheckedChangeListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds every section, visible or not, so it can be shown or hidden later without being
     * rebuilt; it starts empty until populateSections fills it.
     */
    private val sections: MutableList<Pair<TripDayViewType, Boolean>> = mutableListOf()

    /**
     * Recomputed by filtering on each access, keeping stored order, so a section that is toggled
     * shifts the positions of every later row at once.
     */
    private val activeSections: List<Pair<TripDayViewType, Boolean>>
        get() = sections.filter { it.second }

    var days: List<DayDisplay> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var tripDescription: TripDescriptionDisplay? = null
        set(value) {
            field = value
            setSection(TripDayViewType.TRIP_DESCRIPTION, shouldShowDescriptionSection)
        }

    /**
     * Only triggers a refresh and never changes section visibility; the view count is drawn solely
     * by the pro trip info holder.
     */
    var tripViewCountDisplay: TripViewCountDisplay? = null
        set(value) {
            field = value; notifyDataSetChanged()
        }

    var agent: AgentDisplay? = null
        set(value) {
            field = value; setSection(TripDayViewType.AGENT, shouldShowAgentSection)
        }

    /**
     * A trip drives two sections: trip info and, depending on the app flavor, the download row.
     */
    var trip: TripDisplay? = null
        set(value) {
            field = value; setSection(TripDayViewType.TRIP_INFO,
            shouldShowTripInfo); setSection(TripDayViewType.DOWNLOAD_TRIP, shouldShowDownloadTripSection)
        }

    /**
     * For example, with trip info and download visible and three days, the count is 2 + 3 = 5.
     */
    override fun getItemCount() = activeSections.size + days.size

    /**
     * Continuing that example, position 1 gives the download type's value, and position 3 gives
     * DAY, which onBindViewHolder turns into days[3 - 2] = days[1].
     */
    override fun getItemViewType(position: Int) =
        if (position < activeSections.size) {
            activeSections[position].first.value
        } else {
            TripDayViewType.DAY.value
        }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class rather than on the view type; each holder pulls its
        // current data from the adapter's properties.
        when (viewHolder) {
            is TripInfoViewHolder -> viewHolder.bind(trip)
            is TripInfoProViewHolder -> viewHolder.bind(trip, tripViewCountDisplay)
            is SaveTripViewHolder -> viewHolder.bind()
            is DownloadTripViewHolder -> { /* no-op */
            }
            is ClientViewHolder -> viewHolder.bind(trip, context, tripAuthorization)
            is AgentProfileViewHolder -> viewHolder.bind(agent)
            is TripDescriptionViewHolder -> viewHolder.bind(tripDescription, context)
            is DayViewHolder -> viewHolder.bind(
                tripDay = days[position - activeSections.size],
                viewingAsTripUserId = viewingAsTripUserId,
                context = context,
                tripAuthorization = tripAuthorization
            )
            else -> throw IllegalStateException("viewHolder was an instance of $viewHolder which isn't supported.")
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TripDayViewType.TRIP_INFO.value -> {
                // The same TRIP_INFO type yields a different holder depending on the flavor, and
                // only the pro holder is also given the view count when bound.
                if (appFlavor.isPro) {
                    TripInfoProViewHolder(
                        viewGroup.inflate(R.layout.item_pro_trip_info) as ViewGroup,
                        WeakReference(context)
                    )
                } else {
                    TripInfoViewHolder(viewGroup.inflate(R.layout.item_trip_info) as ViewGroup)
                }
            }
            TripDayViewType.SAVE_TRIP_TO_ACCOUNT.value -> {
                SaveTripViewHolder(viewGroup.inflate(R.layout.item_save_trip) as ViewGroup, saveTripListener)
            }
            TripDayViewType.DOWNLOAD_TRIP.value -> {
                DownloadTripViewHolder(
                    viewGroup.inflate(R.layout.item_app_or_pdf_download) as ViewGroup,
                    WeakReference(context), switchChangeListener
                ).also {
                    // Hands the new holder to the presenter as its download interactor; if the
                    // presenter has already been collected, the holder is not registered.
                    presenter.get()?.downloadTripInteractor = WeakReference(it)
                }
            }
            TripDayViewType.CLIENT.value -> ClientViewHolder(viewGroup.inflate(R.layout.item_client) as ViewGroup)
            TripDayViewType.AGENT.value -> AgentProfileViewHolder(viewGroup.inflate(R.layout.item_agent_profile) as ViewGroup)
            TripDayViewType.TRIP_DESCRIPTION.value -> {
                TripDescriptionViewHolder(viewGroup.inflate(R.layout.item_trip_description) as ViewGroup)
            }
            TripDayViewType.DAY.value -> {
                DayViewHolder(viewGroup.inflate(R.layout.item_trip_day) as ViewGroup)
            }
            else -> throw IllegalStateException("ViewType can only be 0, 1, 2, 3, 4, or 5. Was $viewType")
        }

    /**
     * Clears the click listeners on the save, description and day rows as they leave the window;
     * any holder type not listed here throws.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        when (holder) {
            is TripInfoViewHolder -> { /* no-op */
            }
            is TripInfoProViewHolder -> { /* no-op */
            }
            is DownloadTripViewHolder -> { /* no-op */
            }
            is SaveTripViewHolder -> {
                holder.itemView.setOnClickListener(null)
            }
            is ClientViewHolder -> { /* no-op */
            }
            is AgentProfileViewHolder -> { /* no-op */
            }
            is TripDescriptionViewHolder -> {
                holder.itemView.setOnClickListener(null)
            }
            is DayViewHolder -> {
                holder.itemView.setOnClickListener(null)
            }
            else -> throw IllegalStateException("viewHolder was an instance of $holder which isn't supported.")
        }
    }

    /**
     * Adds one entry per section type, in the order that setSection's index lookup depends on,
     * using the visibility computed from the current state.
     */
    fun populateSections() {
        sections.add(Pair(TripDayViewType.TRIP_INFO, shouldShowTripInfo))
        sections.add(Pair(TripDayViewType.SAVE_TRIP_TO_ACCOUNT, shouldShowSaveTripSection))
        sections.add(Pair(TripDayViewType.DOWNLOAD_TRIP, shouldShowDownloadTripSection))
        sections.add(Pair(TripDayViewType.CLIENT, shouldShowClientSection))
        sections.add(Pair(TripDayViewType.AGENT, shouldShowAgentSection))
        sections.add(Pair(TripDayViewType.TRIP_DESCRIPTION, shouldShowDescriptionSection))
    }

    // Sections are stored in view-type order, so the view type value doubles as the index.
    fun setSection(viewType: TripDayViewType, isVisible: Boolean) {
        // Throws IndexOutOfBoundsException if populateSections has not run yet.
        sections[viewType.value] = sections[viewType.value].copy(second = isVisible)
        notifyDataSetChanged()
    }

    private val shouldShowTripInfo: Boolean
        get() = trip != null

    private val shouldShowAgentSection: Boolean
        get() = agent != null

    private val shouldShowClientSection: Boolean
        get() = appFlavor.isPro

    /**
     * Shown when the description has a non-empty description or a non-empty price; a null
     * description hides it.
     */
    private val shouldShowDescriptionSection: Boolean
        get() = tripDescription?.let {
            it.description.isNullOrEmpty().not() || it.price.isNullOrEmpty().not()
        } ?: false

    private val shouldShowDownloadTripSection: Boolean
        get() = (appFlavor.isTripPlans || appFlavor.isPro) && trip != null

    /**
     * The save-to-account row depends only on the authorization type given at construction, so it
     * never changes afterwards.
     */
    private val shouldShowSaveTripSection: Boolean
        get() = tripAuthorization is TripKeyAuthorization
}
