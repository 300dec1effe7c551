/*
 * Shows the detail screen for one trip idea: a header with toolbar and image, action buttons, a
 * map, detail and photo lists, and a review section. The presenter gets this fragment as its
 * interactor. It is asked to refresh from onViewCreated and on swipe-to-refresh, and it pushes
 * data back through the update methods, which mostly hide their section when given null or empty
 * data. The map view's lifecycle is forwarded from the fragment's own callbacks. Pull-to-refresh
 * is enabled only while the app bar is fully expanded and no map touch is in progress.
 */
package com.renbevia.renbevia.trip.itinerary.idea

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout
import com.renbevia.repositoriesimpl.models.IdeaDetailSource
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.canMakeCalls
import com.renbevia.renbevia.core.callPhone
import com.renbevia.renbevia.core.openWebPage
import com.renbevia.renbevia.core.extensions.loadUrl
import com.renbevia.renbevia.core.extensions.toGone
import com.renbevia.renbevia.core.extensions.toVisible
import com.renbevia.renbevia.core.extensions.toVisibleOrGone
import com.renbevia.renbevia.core.extensions.inflateIfNeeded
import com.renbevia.renbevia.core.uibases.BaseActivity
import com.renbevia.renbevia.core.uibases.BaseTripFragment
import com.renbevia.renbevia.core.views.ScrollLockMapView
import com.renbevia.renbevia.core.views.ScrollLockMapViewCallbacks

class TripIdeaFragment : BaseTripFragment<TripIdeaPresenter>(R.layout.fragment_trip_idea), TripIdeaInteractor, TripIdeaActivityCallbacks, AppBarLayout.OnOffsetChangedListener, ScrollLockMapViewCallbacks {

    /**
     * Last vertical offset reported by the app bar, where 0 means fully expanded and, for example,
     * -120 means partly collapsed; touchUp reads it to decide whether refresh may be re-enabled.
     */
    private var appBarCurrentOffset: Int = 0

    /**
     * Built on the first non-empty data and reused for later updates; reset to null when the data
     * becomes empty, so the next non-empty update builds a fresh adapter.
     */
    private var detailsAdapter: DetailsAdapter? = null
    private var photosAdapter: PhotosAdapter? = null

    override val presenter = TripIdeaPresenter(this)

    /**
     * Read from the host activity on every access; the cast holds because onAttach rejects any
     * context that does not implement TripIdeaActivityCallbacks.
     */
    override val tripIdeaId: Long
        get() = (activity as TripIdeaActivityCallbacks).tripIdeaId

    private val refreshLayout: SwipeRefreshLayout by bindView(R.id.ideaRefreshLayout)
    private val appBarLayout: AppBarLayout by bindView(R.id.appBarLayout)

    private val scrollView: NestedScrollView by bindView(R.id.scrollView)
    private val headerToolbar: Toolbar by bindView(R.id.headerToolbar)
    private val headerTextView: TextView by bindView(R.id.headerTextView)
    private val headerImageView: ImageView by bindView(R.id.headerImageView)
    private val buttonsLayout: LinearLayout by bindView(R.id.buttonsLayout)
    private val buttonsMaps: Button by bindView(R.id.buttonsMaps)
    private val buttonsCall: Button by bindView(R.id.buttonsCall)
    private val buttonsWebsite: Button by bindView(R.id.buttonsWebsite)
    val map: ScrollLockMapView by bindView(R.id.ideaMap)

    private val detailsRecyclerView: RecyclerView by bindView(R.id.detailsRecyclerView)
    private val photosRecyclerView: RecyclerView by bindView(R.id.photoRecyclerView)

    private val googleReviewsStub: ViewStub by bindView(R.id.googleReviewsViewStub)
    private val tripAdvisorReviewsStub: ViewStub by bindView(R.id.tripadvisorReviewsViewStub)

    /**
     * This view exists in the hierarchy only after googleReviewsStub is inflated, so it is touched
     * only after inflateIfNeeded in updateReviewInfo; the same holds for tripAdvisorReviews.
     */
    private val googleReviews: GoogleReviews by bindView(R.id.ideaGoogleReviewsLayout)
    private val tripAdvisorReviews: TripAdvisorReviews by bindView(R.id.ideaTripAdvisorReviewsLayout)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails at attach time instead of later, on the first tripIdeaId read.
        if (context !is TripIdeaActivityCallbacks)
            throw IllegalArgumentException("Activity of TripIdeaFragment must implement TripIdeaActivityCallbacks")
    }

    override fun onDestroy() {
        // MapView does not follow the fragment lifecycle on its own, so each lifecycle event is
        // forwarded to it by hand.
        map.onDestroy()

        super.onDestroy()
    }

    override fun onLowMemory() {
        map.onLowMemory()

        super.onLowMemory()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // With the app bar partly collapsed, for example at offset -120, a downward swipe must
        // expand the header rather than start a refresh, so refresh is allowed only at offset 0.
        refreshLayout.isEnabled = verticalOffset == 0

        this.appBarCurrentOffset = verticalOffset
    }

    override fun onPause() {
        map.onPause()
        // The offset listener and map callbacks are removed here and re-added in onResume, so the
        // two methods must stay paired.
        appBarLayout.removeOnOffsetChangedListener(this)
        map.setCallbacks(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        map.onResume()
        appBarLayout.addOnOffsetChangedListener(this)
        map.setCallbacks(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Map state goes into its own bundle under "mapViewSaveState", which onViewCreated reads
        // back under the same key.
        val mapViewSaveState = Bundle(outState)
        map.onSaveInstanceState(mapViewSaveState)
        outState.putBundle("mapViewSaveState", mapViewSaveState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mapViewSavedInstanceState = savedInstanceState?.getBundle("mapViewSaveState")
        // Must run before any getMapAsync call in updateMapsInfo, which the refresh below can
        // trigger.
        map.onCreate(mapViewSavedInstanceState)

        refreshLayout.setOnRefreshListener { presenter.refresh() }
        // Initial load; the presenter stops the spinner through endRefreshing.
        presenter.refresh()

        (activity as BaseActivity).setSupportActionBar(headerToolbar)

        val actionBar = (activity as BaseActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        photosRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Nested scrolling is turned off so the lists scroll with the enclosing NestedScrollView
        // rather than on their own.
        photosRecyclerView.isNestedScrollingEnabled = false

        detailsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        detailsRecyclerView.isNestedScrollingEnabled = false

        ViewCompat.setOnApplyWindowInsetsListener(detailsRecyclerView) { v, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            v.setPadding(imeInsets.left, v.paddingTop, imeInsets.right, imeInsets.bottom)

            insets
        }
    }

    /**
     * Called when the map is touched: stops the scroll view from taking over the gesture and
     * blocks refresh, so panning the map neither scrolls the page nor starts a refresh.
     */
    override fun touchDown() {
        scrollView.requestDisallowInterceptTouchEvent(true)
        refreshLayout.isEnabled = false
    }

    override fun touchUp() {
        scrollView.requestDisallowInterceptTouchEvent(false)
        // Refresh comes back only if the app bar is still fully expanded; otherwise it stays off
        // until onOffsetChanged reports 0.
        refreshLayout.isEnabled = appBarCurrentOffset == 0
    }

    override fun endRefreshing() {
        refreshLayout.isRefreshing = false
    }

    override fun updateButtonInfo(buttonInfo: ButtonInfo?) {
        if (buttonInfo == null) {
            buttonsLayout.toGone()
            return
        }

        buttonsLayout.toVisible()

        // Each button is shown only for a non-blank value; the call button also needs a device
        // that can make calls.
        buttonsMaps.toVisibleOrGone { buttonInfo.mapsLink != null && !buttonInfo.mapsLink.isNullOrBlank() }
        buttonsCall.toVisibleOrGone { buttonInfo.phone != null && !buttonInfo.phone.isNullOrBlank() && canMakeCalls() }
        buttonsWebsite.toVisibleOrGone { buttonInfo.websiteUrl != null && !buttonInfo.websiteUrl.isNullOrBlank() }

        // The listeners capture this buttonInfo; each update replaces them, so a click uses the
        // latest data.
        buttonsMaps.setOnClickListener { openWebPage(buttonInfo.mapsLink) }
        buttonsCall.setOnClickListener { callPhone(buttonInfo.phone) }
        buttonsWebsite.setOnClickListener { openWebPage(buttonInfo.websiteUrl) }
    }

    override fun updateDetails(details: List<DetailDisplay>) {
        if (details.isEmpty()) {
            detailsAdapter = null
            detailsRecyclerView.toGone()
            return
        }

        detailsRecyclerView.toVisible()

        // An existing adapter receives the new list instead of being rebuilt.
        if (detailsAdapter != null) {
            detailsAdapter?.updateDetails(details)

            return
        }

        detailsAdapter = DetailsAdapter(details, requireContext())
        detailsRecyclerView.adapter = detailsAdapter
    }

    override fun updateHeaderInfo(headerInfo: HeaderInfo?) {
        headerTextView.text = headerInfo?.name
        headerImageView.loadUrl(headerInfo?.imageUrl)
    }

    override fun updateMapsInfo(mapsInfo: MapsInfo?) {
        // The map is hidden when there is no location or when Google Play services are not
        // available on the device.
        if (mapsInfo == null || GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) != ConnectionResult.SUCCESS) {
            map.toGone()
            return
        }

        map.toVisible()
        map.getMapAsync { googleMap ->
            val location = LatLng(mapsInfo.latitude, mapsInfo.longitude)
            // Zooms five levels below the map's maximum (a maximum of 21 gives 16), with no tilt
            // and no bearing.
            val cameraPosition = CameraPosition(location, googleMap.maxZoomLevel - 5, 0.0f, 0.0f)
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            googleMap.isIndoorEnabled = false
            googleMap.addMarker(MarkerOptions().position(location).title(mapsInfo.name))
        }
    }

    override fun updatePhotoInfo(photoInfo: PhotoInfo?) {
        if (photoInfo == null || photoInfo.photos.isEmpty()) {
            photosAdapter = null
            photosRecyclerView.toGone()
            return
        }

        photosRecyclerView.toVisible()

        if (photosAdapter != null) {
            photosAdapter?.updatePhotoInfo(photoInfo)
            return
        }

        photosAdapter = PhotosAdapter(photoInfo, requireContext())
        photosRecyclerView.adapter = photosAdapter
    }

    override fun updateReviewInfo(reviewInfo: ReviewInfo?) {
        // Null or empty input leaves the review section unchanged; unlike the other sections,
        // nothing is hidden.
        if (reviewInfo == null || reviewInfo.reviews.isEmpty())
            return

        // Any source value other than Google's goes to the TripAdvisor layout.
        if (reviewInfo.reviewsSource == IdeaDetailSource.GOOGLE.value) {
            googleReviewsStub.inflateIfNeeded()
            googleReviews.reviewInfo = reviewInfo
        }
        else {
            tripAdvisorReviewsStub.inflateIfNeeded()
            tripAdvisorReviews.reviewInfo = reviewInfo
        }
    }
}
