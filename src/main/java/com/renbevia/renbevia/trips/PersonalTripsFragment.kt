/*
 * Shows the user's trips in a RecyclerView, filtered into active, past or canceled lists, with
 * blank-state views when a list is empty. The presenter passes trip lists to tripsUpdated, which
 * filters them and assigns the result to the adapter; the adapter's setter refreshes the rows and
 * toggles the blank states. While binding rows, the adapter records in imageViewToUserId which
 * avatar slots wait for which user ids and asks the presenter for users it has not seen.
 * loadedOtherUsers then caches each user and fills every slot still waiting for it.
 */
package com.renbevia.renbevia.trips

import org.ocpsoft.prettytime.PrettyTime
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.repositoriesimpl.models.User
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.inflate
import com.renbevia.renbevia.core.extensions.loadUrl
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.extensions.toGone
import com.renbevia.renbevia.core.extensions.toInvisible
import com.renbevia.renbevia.core.extensions.toVisible
import com.renbevia.renbevia.core.extensions.toVisibleOrGone
import com.renbevia.renbevia.core.uibases.BaseOptionalUserFragment
import com.renbevia.renbevia.core.views.BlankStateView
import com.renbevia.renbevia.trip.itinerary.days.TripDaysActivity
import com.renbevia.travefycommon.AppFlavor
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.unwraps
import com.renbevia.travefycommon.TripKeyAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.extensions.add
import com.renbevia.travefycommon.extensions.UTC
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

class PersonalTripsFragment :
	BaseOptionalUserFragment<PersonalTripsPresenter>(R.layout.trips_fragment),
	TripsInteractor {

	override val presenter = PersonalTripsPresenter(this)
	/**
	 * Vertical scroll offset of the trip list in pixels, or 0 before onViewCreated has found the
	 * RecyclerView.
	 */
	val scrollOffset: Int
		get() {
			return recyclerView?.computeVerticalScrollOffset() ?: 0
		}
	private var recyclerView: RecyclerView? = null


	/**
	 * The adapter's init runs the tripReports setter while activity and the views are still null,
	 * so only the flags change: search blank state false, empty-list blank state true.
	 */
	private val adapter: TripsAdapter = TripsAdapter(emptyList())
	private var emptyTripsListView: BlankStateView? = null

	private var emptySearchView: BlankStateView? = null
	private var tripplansButtonView: ComposeView? = null

	/**
	 * Kept apart from the views so onResume can reapply visibility to views found after the flag
	 * was set.
	 */
	private var shouldShowEmptySearchView = false
	private var shouldShowEmptyTripsListView = true
	private fun setShouldShowEmptySearchView(shouldShowEmptySearchView: Boolean) {
		this.shouldShowEmptySearchView = shouldShowEmptySearchView
		emptySearchView?.toVisibleOrGone { shouldShowEmptySearchView }
	}

	/**
	 * The info button shares the empty-list flag, so it appears and hides together with the
	 * empty-list blank state.
	 */
	private fun setShouldShowEmptyTripsListView(shouldShowEmptyTripsListView: Boolean) {
		this.shouldShowEmptyTripsListView = shouldShowEmptyTripsListView
		emptyTripsListView?.toVisibleOrGone { shouldShowEmptyTripsListView }
		tripplansButtonView?.toVisibleOrGone { shouldShowEmptyTripsListView }
	}

	/**
	 * By saving the imageView to userId information in the fragment, loadImagesIntoViews()
	 * can do things such as check a user id against already-downloaded images, and avoid
	 * loading duplicates of the same image.
	 */
	private val imageViewToUserId = HashMap<Pair<ImageView, TextView>, Long>()
	/**
	 * A key here means the user has been loaded; a null value means that user has no image and
	 * gets initials on a colored circle instead.
	 */
	private val userIdToImageUrl = HashMap<Long, String?>()
	private val userIdToUser = HashMap<Long, User>()

	private var hasReceivedData = false

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// Failing early here lets the scroll listener cast activity to TripsActivityCallbacks
		// without a check.
		if (context !is TripsActivityCallbacks) {
			throw IllegalArgumentException("Activity of ${PersonalTripsFragment::class.java} must implement TripsActivityCallbacks")
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val view = super.onCreateView(inflater, container, savedInstanceState)

		// Compose content is set only for the trip-plans flavor; other flavors leave the
		// ComposeView without content.
		if (appFlavor == AppFlavor.RENBEVIA_TRIP_PLANS && view != null) {
			view.findViewById<ComposeView>(R.id.trips_fragment_tripplans_info_button)
				?.setContent { PersonalTripsFragmentInfoButton() }
		}

		return view
	}

	override fun onResume() {
		super.onResume()

		// Reapplies the stored flags, since the list can change while the views are not yet found
		// or the fragment is paused.
		emptyTripsListView?.toVisibleOrGone { shouldShowEmptyTripsListView }
		emptySearchView?.toVisibleOrGone { shouldShowEmptySearchView }
		tripplansButtonView?.toVisibleOrGone { shouldShowEmptyTripsListView }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		recyclerView = requireView().findViewById(R.id.trips_fragment_recyclerview)
		recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)

				// Pull-to-refresh in the activity is enabled only while the list is scrolled to
				// the very top.
				val shouldEnable = recyclerView.computeVerticalScrollOffset() == 0
				(activity as TripsActivityCallbacks).enableRefreshView(shouldEnable)
			}
		})
		recyclerView?.layoutManager = LinearLayoutManager(context)
		recyclerView?.adapter = adapter
		// The adapter is attached before the presenter is asked for the selected list, so results
		// have somewhere to go.
		presenter.selectedTripList()

		emptyTripsListView = requireView().findViewById(R.id.trips_fragment_empty_trips_list_view)
		presenter.username.subscribeOnMainThread({
			if (it == null) {
				// Only a null username changes the subheading; otherwise the layout's own text
				// stays.
				emptyTripsListView?.blankstateSubheading?.text = "There's nothing here yet."
			}
		})
		emptySearchView = requireView().findViewById(R.id.trips_fragment_empty_search_view)
		tripplansButtonView = requireView().findViewById(R.id.trips_fragment_tripplans_info_button)
	}

	override fun startTripDaysActivity(
		userId: Long?,
		tripId: Long,
		currentTripUserId: Long?,
		tripKey: String?
	) {
		// When both a trip user id and a trip key are given, two activities start. A non-null trip
		// user id also requires a non-null user id.
		if (currentTripUserId != null) {
			val tripUserAuthorization = TripUserAuthorization(userId!!, currentTripUserId, tripId)
			startActivity(
				TripDaysActivity.defaultIntent(
					requireContext(),
					tripUserAuthorization,
					tripId,
					null
				)
			)
		}

		if (tripKey != null) {
			// Unlike the trip-user path, a key authorization accepts a null userId.
			val tripKeyAuth = TripKeyAuthorization(tripKey, userId)
			startActivity(
				TripDaysActivity.defaultIntent(
					requireContext(),
					tripKeyAuth,
					tripId,
					null
				)
			)
		}
	}

	/**
	 * Inner so that binding can read and update the fragment's user caches and call its presenter.
	 */
	internal inner class TripsAdapter(tripReports: List<TripReportDisplay>) :
		RecyclerView.Adapter<TripReportViewHolder>() {
		var tripReports: List<TripReportDisplay> = emptyList()
			set(value) {
				field = value
				notifyDataSetChanged()

				// An empty list while the activity is searching shows the search blank state; an
				// empty list without a search, or in an activity that is not
				// PersonalTripsActivity, shows the empty-list blank state instead.
				val shouldShowEmptySearchView =
					value.isEmpty() && (activity as? PersonalTripsActivity)?.isSearching() == true
				setShouldShowEmptySearchView(shouldShowEmptySearchView)
				setShouldShowEmptyTripsListView(value.isEmpty() && (activity as? PersonalTripsActivity)?.isSearching() != true)
				recyclerView?.toVisibleOrGone { value.isNotEmpty() }
			}
		/**
		 * All three formats use UTC, so the printed days do not shift with the device's time zone.
		 */
		private val monthFormat: DateFormat = SimpleDateFormat("MMMM").UTC()
		private val dayFormat: DateFormat = SimpleDateFormat("d").UTC()
		private val yearFormat: DateFormat = SimpleDateFormat("yyyy").UTC()
		private val prettyTime = PrettyTime()

		var currentUserImageUrl: String? = null
			set(value) {
				field = value
				// Every row shows the current user's avatar, so all rows are rebound when it
				// arrives.
				notifyDataSetChanged()
			}

		init {
			this.tripReports = tripReports
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripReportViewHolder {
			val view = parent.inflate(R.layout.trips_trip_listitem) as ViewGroup
			return TripReportViewHolder(view)
		}

		override fun onBindViewHolder(holder: TripReportViewHolder, position: Int) {
			val tripReport = tripReports[position]

			holder.textViewName.text = tripReport.name
			holder.textViewName.contentDescription = tripReport.name
			holder.cardName.contentDescription = tripReport.name

			val startDate = tripReport.dateStart
			if (startDate != null) {
				val monthStartDate = monthFormat.format(startDate)
				// A start date requires an end date here; a null dateEnd throws.
				val monthEndDate = monthFormat.format(tripReport.dateEnd!!)
				val dayStartDate = dayFormat.format(startDate)
				val dayEndDate = dayFormat.format(tripReport.dateEnd)
				// The end month appears only when it differs, giving "June 28 - July 2, " or "June
				// 3 - 7, " followed by the year of the end date.
				val dateText = monthStartDate + " " + dayStartDate + " - " +
						(if (monthStartDate != monthEndDate) monthEndDate + " " else "") +
						dayEndDate + ", " + yearFormat.format(tripReport.dateEnd)
				holder.textViewDate.text = dateText
			} else {
				holder.textViewDate.text = null
			}

			holder.imageViewBackground.loadUrl(tripReport.imageUrl)

			val lastModified = tripReport.lastActivity
			if (lastModified != null) {
				holder.textViewTimeAgo.text = prettyTime.format(lastModified)
			} else {
				holder.textViewTimeAgo.text = null
			}

			// One other user gives "with 1 person"; zero or two give "with 0 people" or "with 2
			// people".
			val numberText = "with ${tripReport.otherUserIds.size} ${
				when (tripReport.otherUserIds.size) {
					1 -> "person"
					else -> "people"
				}
			}"
			holder.textViewPeople.text = numberText

			holder.imageViewUser.loadUrl(currentUserImageUrl)

			// Load the image, if one exists.
			// Check whether we already have the imageUrl downloaded for this user.
			// If so, set it on the imageView.
			// If not, add the view and user as a lookup to the list, to be downloaded.
			holder.imageViewPeople
				.mapIndexed { index: Int, views: Pair<ImageView, TextView> ->
					views.first.toGone()
					views.second.toGone()
					// Recycled slots may still be registered for a user from a previous row;
					// unregistering stops a later loadedOtherUsers from drawing that user's avatar
					// here.
					imageViewToUserId.remove(views)

					return@mapIndexed when {
						// Slots past the number of other users stay hidden; with three slots and
						// two users, slot 2 maps to null and is dropped.
						tripReport.otherUserIds.size > index -> views to tripReport.otherUserIds[index]
						else -> null
					}
				}
				.filterNotNull()
				.also {
					loadImagesIntoViews(it.toMap())
				}

			holder.itemView.setOnClickListener {
				// When unwraps yields no unwrapped value, the click does nothing.
				val (id) = unwraps(tripReport.id).unwrapped ?: return@setOnClickListener

				presenter.reportClicked(
					id,
					getUserId(),
					tripReport.currentTripUserId,
					tripReport.tripKey
				)
			}
		}

		/**
		 * Requests the users whose images are needed for the ImageViews provided.
		 * Skips any users whose image is already known or whose load is already queued.
		 */
		private fun loadImagesIntoViews(imageViewsToUserIds: Map<Pair<ImageView, TextView>, Long>) {
			// Only ids that shouldLoadImageIntoView accepts are requested, so an id shared by two
			// slots in one row is requested once; the list passed to loadUsers can be empty.
			imageViewsToUserIds
				.filter { (imageView, userId) ->
					shouldLoadImageIntoView(imageView, userId)
				}
				.map { (_, userId) -> userId }
				.also {
					presenter.loadUsers(it)
				}
		}

		private fun shouldLoadImageIntoView(
			pair: Pair<ImageView, TextView>,
			userId: Long
		): Boolean {
			val imageView = pair.first
			val textView = pair.second

			// Ids of zero or below skip the cache and go straight to the pending-load check.
			if (userId > 0L) {
				// If we already have the image, then don't load it from the server.
				if (userIdToImageUrl.containsKey(userId)) {
					val cachedUser = userIdToUser[userId]
					// A cached user without an image gets an initials circle; Color.parseColor
					// throws if iconColor is not a parseable color.
					if (userIdToImageUrl[userId] == null && cachedUser != null) {
						val circleDrawable = ShapeDrawable(OvalShape())
						circleDrawable.paint.color = Color.parseColor(cachedUser.iconColor)
						textView.background = circleDrawable
						textView.text = cachedUser.iconInitials
						textView.toVisible()
						imageView.toInvisible()
					} else {
						imageView.loadUrl(userIdToImageUrl[userId])
						imageView.toVisible()
					}
					// The slot is filled from the cache, so no request is needed and the slot is
					// not registered as waiting.
					return false
				}
			}

			// Already queued a load for this user.
			if (imageViewToUserId.containsValue(userId)) {
				imageViewToUserId[pair] = userId
				return false
			}

			imageViewToUserId[pair] = userId
			return true
		}

		override fun getItemCount(): Int {
			return tripReports.size
		}
	}

	override fun loadedCurrentUserImageUrl(currentUserImageUrl: String?) {
		adapter.currentUserImageUrl = currentUserImageUrl
	}

	override fun loadedOtherUsers(users: List<User>) {
		// Users without an id throw here.
		users.forEach { user ->
			userIdToImageUrl[user.id!!] = user.imageUrl
			userIdToUser[user.id!!] = user

			// There may be multiple views waiting for a particular user to be loaded.
			val imageViewToUserIdForId = imageViewToUserId.filter { (_, userId) ->
				userId == user.id
			}

			imageViewToUserIdForId.forEach { (pair, _) ->
				val imageView = pair.first
				val textView = pair.second
				// Unregistering keeps a later bind or load from treating this slot as still
				// waiting.
				imageViewToUserId.remove(pair)

				if (user.imageUrl != null) {
					imageView.loadUrl(user.imageUrl)
					imageView.toVisible()
				} else {
					val circleDrawable =
						ShapeDrawable(OvalShape())
					circleDrawable.paint.color = Color.parseColor(user.iconColor)
					textView.background = circleDrawable
					textView.text = user.iconInitials
					textView.toVisible()
					imageView.toInvisible()
				}
			}
		}
	}

	internal fun tripsUpdated(trips: List<TripReportDisplay>, mode: Int) {
		hasReceivedData = true
		when (mode) {
			MODE_ACTIVE -> {
				// A trip that ended three days ago is active and one that ended ten days ago is
				// past; a trip with no end date is always active and never past. Canceled trips
				// appear only in mode 2.
				val oneWeekAgoDate = Date().add(-7, TimeUnit.DAYS)
				trips
					.filter {
						return@filter (it.dateEnd == null ||
								it.dateEnd.after(oneWeekAgoDate)) && !it.isCanceled
					}
					.let {
						adapter.tripReports = it
					}
			}
			MODE_PAST -> {
				val oneWeekAgoDate = Date().add(-7, TimeUnit.DAYS)
				trips
					.filter {
						return@filter it.dateEnd != null && it.dateEnd.before(oneWeekAgoDate) && !it.isCanceled
					}
					.let {
						adapter.tripReports = it
					}
			}
			2 ->
				trips
					.filter { it.isCanceled }
					.let {
						adapter.tripReports = it
					}
			else ->
				throw IllegalStateException("Mode can only be $MODE_ACTIVE, $MODE_PAST, or 2. Was $mode")
		}
	}

	companion object {
		const val MODE_ACTIVE = 0
		const val MODE_PAST = 1

		fun newInstance(): PersonalTripsFragment {
			return PersonalTripsFragment()
		}
	}
}
