/*
 * Shows a list of trip reports, filtered to active or archived ones by the mode passed to
 * tripsUpdated, which must be called to fill the list and set the callbacks delegate. Names of
 * other users and the host avatar are not in the reports, so each bound row registers its views in
 * the waiting maps and asks the presenter only for users not already cached or requested. When
 * loadedOtherUsers delivers users, the caches are filled and every waiting view is updated.
 * Tapping a row goes to editing, joining or the web view, depending on the report's permissions.
 */
package com.renbevia.renbevia.trips

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.repositoriesimpl.models.User
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.inflate
import com.renbevia.renbevia.core.extensions.loadUrl
import com.renbevia.renbevia.core.extensions.progressDialog
import com.renbevia.renbevia.core.extensions.toVisibleOrGone
import com.renbevia.renbevia.core.uibases.BaseUserFragment
import com.renbevia.renbevia.core.views.BlankStateView
import com.renbevia.renbevia.core.views.DividerItemDecoration
import com.renbevia.renbevia.trip.itinerary.days.TripDaysActivity
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.extensions.UTC
import com.renbevia.travefycommon.extensions.renbeviaTimeAgo
import com.renbevia.travefycommon.globalContext
import com.renbevia.travefycommon.unwraps
import java.lang.ref.WeakReference
import java.text.DateFormat

class ProTripsFragment : BaseUserFragment<ProTripsPresenter>(R.layout.pro_trips_fragment), ProTripsInteractor {

    override val presenter: ProTripsPresenter = ProTripsPresenter(this)

    private var recyclerView: RecyclerView? = null

    private var emptyView: BlankStateView? = null

    private val adapter = ProTripsAdapter(emptyList())

    /**
     * Set on each tripsUpdated call; until then scrolling does not reach the activity.
     */
    private var delegate : WeakReference<TripsActivityCallbacks>? = null

    // Views waiting for a user's name or avatar that is still being loaded
    private val textViewToUserId = hashMapOf<TextView, MutableSet<Long>>()
    /**
     * A key here means the user was loaded, even when the stored name is null.
     */
    private val userIdToName = hashMapOf<Long, String?>()

    /**
     * Unlike a text view, which can wait on several users, an image view waits on exactly one
     * host.
     */
    private val imageViewToUserId = hashMapOf<ImageView, Long>()
    private val userIdToAvatar = hashMapOf<Long, String?>()

    /**
     * Each view waiting on this user is filled once and then stops waiting on it; views waiting on
     * a field that came back null stay registered.
     */
    private fun loadedOtherUser(userId: Long, fullName: String?, imageUrl: String?) {
        // Caching lets rows bound later fill themselves directly instead of waiting.
        userIdToName[userId] = fullName
        userIdToAvatar[userId] = imageUrl

        fullName?.also { name ->
            textViewToUserId.filter { userId in it.value }.keys.forEach { tv ->
                if (tv.text.isNullOrBlank()) {
                    tv.text = name
                } else {
                    // Names join in the order users arrive, so loading Ann and then Bob gives
                    // "Ann, Bob".
                    tv.text = "${tv.text}, $name"
                }
                textViewToUserId[tv]?.remove(userId)
            }
        }
        imageUrl?.also { iurl ->
            imageViewToUserId.filter { it.value == userId }.keys.forEach { iv ->
                iv.loadUrl(iurl)
                imageViewToUserId.remove(iv)
            }
        }
    }

    val scrollOffset: Int?
        get() = recyclerView?.computeVerticalScrollOffset()

    override fun loadedOtherUsers(users: List<User>) {
        // A user with a null id throws here.
        users.map { loadedOtherUser(it.id!!, it.fullName, it.imageUrl) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById<RecyclerView>(R.id.trips_fragment_recyclerview)
        emptyView = view.findViewById<BlankStateView>(R.id.trips_fragment_empty_search_view)

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // Refresh is allowed only while the list is scrolled to the very top, at offset 0.
                delegate?.get()?.enableRefreshView(
                    if (rv.computeVerticalScrollOffset() == 0) { true } else { false }
                )
            }
        })

        recyclerView?.also { rv ->
            rv.layoutManager = LinearLayoutManager(context)
            rv.addItemDecoration(DividerItemDecoration(globalContext))
            rv.adapter = adapter
        }
    }

    /**
     * Inner class, so rows share the fragment's caches, waiting maps and presenter.
     */
    private inner class ProTripsAdapter(tripReports: List<TripReportDisplay>) : RecyclerView.Adapter<ProTripReportViewHolder>() {

        private val fullDateFormatter: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM).UTC()

        /**
         * Each assignment redraws every row and shows either the blank state or the list, never
         * both.
         */
        var tripReports : List<TripReportDisplay> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
                emptyView?.toVisibleOrGone { value.isEmpty() }
                recyclerView?.toVisibleOrGone { value.isNotEmpty() }
            }

        /**
         * Runs the constructor list through the setter so visibility is correct from the start; an
         * empty list shows the blank view.
         */
        init {
            this.tripReports = tripReports
        }

        private fun loadHostAvatarIntoImageView(holder: ProTripReportViewHolder, hostId: Long) {
            // A cached null avatar still counts as loaded and is passed to loadUrl as null.
            if (userIdToAvatar.containsKey(hostId)) {
                holder.imageViewHost.loadUrl(userIdToAvatar[hostId])
            } else if (imageViewToUserId.containsValue(hostId) || textViewToUserId.values.any { hostId in it }){
                imageViewToUserId[holder.imageViewHost] = hostId
            } else {
                imageViewToUserId[holder.imageViewHost] = hostId
                presenter.loadUsers(listOf(hostId))
            }
        }

        private fun setUserNames(textViewPeople: TextView, report: TripReportDisplay) {

            // Returns true only for users neither cached nor already requested, and those are the
            // ones sent to the presenter; cached names are written at once.
            fun shouldLoadName(userId: Long): Boolean  {
                if (userIdToName.containsKey(userId)) {
                    if (textViewPeople.text.isNullOrBlank()) {
                        textViewPeople.text = userIdToName[userId]
                    } else {
                        textViewPeople.text = "${textViewPeople.text}, ${userIdToName[userId]}"
                    }
                    return false
                } else if (imageViewToUserId.containsValue(userId) || textViewToUserId.values.any { userId in it }){
                    textViewToUserId.getOrPut(textViewPeople) { mutableSetOf() }.add(userId)
                    return false
                }

                // A row waits on each of its pending users, and each name is filled in as it loads.
                textViewToUserId.getOrPut(textViewPeople) { mutableSetOf() }.add(userId)

                return true
            }

            fun loadNamesIntoTextViews(userIds: List<Long>) {
                presenter.loadUsers(userIds.filter(::shouldLoadName))
            }

            // Only the first four other users are shown; a report with six ids requests at most
            // four.
            if (report.otherUserIds.isEmpty()) {
                textViewPeople.setText("Not shared yet")
            } else {
                loadNamesIntoTextViews(report.otherUserIds.take(4))
            }
        }

        override fun getItemCount(): Int = this.tripReports.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProTripReportViewHolder {
            val rootView = parent.inflate(R.layout.protrips_trip_listitem)
            return ProTripReportViewHolder(rootView as ViewGroup)
        }

        override fun onBindViewHolder(holder: ProTripReportViewHolder, position: Int) {
            val report = tripReports[position]

            // Rows are recycled, so the old text and waiting registrations are cleared first;
            // otherwise a late load would write the previous report's users into this row.
            holder.textViewPeople.text = null
            textViewToUserId.remove(holder.textViewPeople)
            imageViewToUserId.remove(holder.imageViewHost)
            setUserNames(holder.textViewPeople, report)

            holder.textViewName.text = report.name
            holder.textViewName.contentDescription = report.name
            holder.cardName.contentDescription = report.name


            if (report.hasUnseenEvents && report.canEditTrip) {
                holder.textViewName.typeface = Typeface.DEFAULT_BOLD
            } else {
                holder.textViewName.typeface = Typeface.DEFAULT
            }

            // The avatar is hidden when the signed-in user is the host.
            holder.imageViewHost.toVisibleOrGone { report.hostId != userId }
            if (report.hostId != null && report.hostId != userId) {
                loadHostAvatarIntoImageView(holder, report.hostId!!)
            }


            holder.textViewActivity.text = renbeviaTimeAgo(report.lastActivity)

            // Whenever dateStart is set, dateEnd is asserted non-null.
            report.dateStart?.also { dateStart ->
                holder.textViewDate.text =
                    fullDateFormatter.format(dateStart) + " - " + fullDateFormatter.format(report.dateEnd!!)
            } ?: also {
                holder.textViewDate.text = "No dates yet"
            }

            holder.imageViewTrip.loadUrl(report.imageUrl)

            holder.itemView.setOnClickListener {
                // A null result from unwraps means the tap is ignored.
                val unwrapped = unwraps(report.id, this@ProTripsFragment.userId).unwrapped
                    ?: return@setOnClickListener
                val reportId = unwrapped[0]
                val userId = unwrapped[1]
                // Editing wins over joining, and joining over opening on the web.
                if (report.canEditTrip) {
                    presenter.reportClicked(
                        reportId,
                        userId,
                        report.currentTripUserId
                    )
                } else if (report.canJoinTrip) {

                    // The dialog is shown before the join starts and is handed to the presenter
                    // along with the ids.
                    requireContext().progressDialog("Loading Your Trip").apply {
                        this.show()
                        presenter.joinTripAndSelect(reportId, userId, this)
                    }
                } else {
                    presenter.viewOnWeb(reportId)
                }
            }
        }
    }

    override fun showTripLoadingError() {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(requireContext(), R.style.RenbeviaProgressDialog)
        with(builder) {
            setTitle("Error Loading Your Trip")
            setMessage("There was a problem loading your trip. Please try again.")
            // The empty listener leaves the button to simply close the dialog.
            setPositiveButton("Ok") { _, _ -> }
            create().show()
        }
    }

    override fun startTripDaysActivity(userId: Long, tripId: Long, currentTripUserId: Long) {
        // The authorization carries the user, the trip-user and the trip ids; the trip id is also
        // passed on its own.
        TripDaysActivity.defaultIntent(
            requireContext(),
            TripUserAuthorization(userId, currentTripUserId, tripId),
            tripId,
            null
        ).apply {
            startActivity(this)
        }
    }


    /**
     * Any mode other than the two constants throws IllegalStateException after the delegate has
     * already been stored.
     */
    internal fun tripsUpdated(reports: List<TripReportDisplay>, mode: Int, delegate : WeakReference<TripsActivityCallbacks>) {
        this.delegate = delegate
        when (mode) {
            MODE_ACTIVE -> {
                this.adapter.tripReports = reports.filterNot { it.isArchived }
            }
            MODE_ARCHIVED -> {
                this.adapter.tripReports = reports.filter { it.isArchived }
            }
            else -> {
                throw IllegalStateException("Mode can only be $MODE_ACTIVE or $MODE_ARCHIVED. Was $mode")
            }
        }
    }

    companion object {

        const val MODE_ACTIVE = 0
        const val MODE_ARCHIVED = 1

        fun newInstance(): ProTripsFragment {
            return ProTripsFragment()
        }
    }

}
