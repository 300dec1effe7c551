/*
 * Shows a trip's header sections and days in one RecyclerView through TripDaysAdapter.
 * TripDaysPresenter loads the data and calls back through the TripDaysInteractor methods, and most
 * of these set one adapter property or show a dialog or snackbar. The fragment is also the
 * presenter's TripViewCountInteractor, held weakly, and the adapter's SaveTripListener, so the
 * save button comes back to onSaveButtonClicked. Binding exists only between onViewCreated and
 * onDestroyView, and callbacks reach views through safe calls, so one that arrives after the view
 * is gone changes nothing. The host must be TripDaysActivity, whose viewing-as id and navigation
 * it uses.
 */
package com.renbevia.renbevia.trip.itinerary.days

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.progressDialog
import com.renbevia.renbevia.core.extensions.snack
import com.renbevia.renbevia.core.extensions.toGone
import com.renbevia.renbevia.core.extensions.toVisibleOrGone
import com.renbevia.renbevia.core.openWebPage
import com.renbevia.renbevia.core.uibases.AuthorizationChanged
import com.renbevia.renbevia.core.uibases.BaseTripFragment
import com.renbevia.renbevia.core.uibases.TripAuthenticatedActivity
import com.renbevia.renbevia.databinding.TripdaysFragmentBinding
import com.renbevia.renbevia.login.AbilityWallType
import com.renbevia.renbevia.login.ExplanationActivity
import com.renbevia.renbevia.login.ExplanationPresentationMode
import com.renbevia.travefycommon.RxBus
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripInfo
import com.renbevia.travefycommon.TripKeyAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import java.lang.ref.WeakReference

/**
 * The days of a trip, under the trip's header sections, in [TripDaysActivity].
 */
class TripDaysFragment : BaseTripFragment<TripDaysPresenter>(R.layout.tripdays_fragment), TripDaysInteractor,
    TripViewCountInteractor, SaveTripListener {

    /**
     * Built with the fragment itself as interactor, so it exists before any view does.
     */
    override val presenter = TripDaysPresenter(this)

    /**
     * Set in onViewCreated and cleared after super.onDestroyView; while it is null, endRefresh,
     * updateDaysDisplay and the viewing-as methods do nothing.
     */
    private var binding: TripdaysFragmentBinding? = null
    private var adapter: TripDaysAdapter? = null
    /**
     * Kept so that alertUnavailableTrip shows at most one such dialog, and so that
     * handlePublishedTrip and onDestroyView can dismiss it.
     */
    private var unavailableTripDialog: AlertDialog? = null

    /**
     * Seconds since the epoch of the last completed refresh; 0 until one completes.
     */
    private var lastUpdatedTripInfo: Long = 0L

    /**
     * The id comes from the host activity, so writes are ignored.
     */
    override var viewingAsTripUserId: Long?
        get() = (activity as TripDaysActivity).viewingAsTripUserId
        set(value) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = TripdaysFragmentBinding.bind(view)
        this.binding = binding
        // The adapter receives the viewing-as id as read at this moment, the trip authorization
        // and a weak reference to the presenter. It also gets a listener that forwards the
        // download switch to downloadTripSwitchFlipped. populateSections runs before the adapter
        // is attached to the list.
        adapter = TripDaysAdapter(requireContext(), viewingAsTripUserId, tripAuthorization, WeakReference(presenter), this,
            CompoundButton.OnCheckedChangeListener { _, isChecked -> presenter.downloadTripSwitchFlipped(isChecked) }
        ).also { it.populateSections() }
        binding.tripdaysFragmentRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.tripdaysFragmentRecyclerview.adapter = adapter
        // A pull asks the presenter to reload; the spinner keeps turning until the presenter calls
        // endRefresh.
        binding.tripdaysFragmentSwiperefreshlayout.setOnRefreshListener { presenter.refresh() }
        // The viewing-as view starts with the current authorization and starts hidden; the
        // presenter shows it later through toggleViewingAsView.
        setViewingAsAuthorization(tripAuthorization)
        toggleViewingAsView(false)
        // Held weakly, so this link does not keep the fragment alive.
        presenter.tripViewCountInteractor = WeakReference(this)

        // The presenter starts its subscriptions here, so the adapter must exist first.
        super.onViewCreated(view, savedInstanceState)
        presenter.refresh()
    }

    override fun onDestroyView() {
        // Dismissed together with the view, before binding is cleared, so the alert does not stay
        // up for a view that no longer exists.
        unavailableTripDialog?.dismiss()
        super.onDestroyView()
        binding = null
    }

    /**
     * This is the dialog shown while the PDF link was made; it closes before the page opens.
     */
    override fun pdfLinkGenerated(link: String, dialog: AlertDialog) {
        dialog.dismiss()
        openWebPage(link)
    }

    override fun endRefresh() {
        binding?.tripdaysFragmentSwiperefreshlayout?.isRefreshing = false
    }

    override fun alertUnavailableTrip() {
        // An alert that arrives while one is showing is dropped, so repeated calls don't stack
        // dialogs.
        if (unavailableTripDialog?.isShowing == true) return
        // Back and outside taps can't close it. OK is the only way out, and it leaves for the
        // trips list.
        unavailableTripDialog = AlertDialog.Builder(requireContext())
            .setTitle("Trip unavailable")
            .setMessage("This trip is not available right now.")
            .setCancelable(false)
            .setPositiveButton("OK") { _, _ -> (activity as TripDaysActivity).goToTripsList() }
            .show()
    }

    override fun handlePublishedTrip() {
        unavailableTripDialog?.dismiss()
    }

    /**
     * Both tagged-trip cases hand off to the host, which must be a TripAuthenticatedActivity or
     * the cast throws ClassCastException.
     */
    override fun notAuthenticatedToViewTaggedTrip() {
        (requireActivity() as TripAuthenticatedActivity).launchTaggedTripScreen(tripId, tripAuthorization)
    }

    override fun userCannotViewTaggedTrip() {
        (requireActivity() as TripAuthenticatedActivity).launchTaggedTripLogoutScreen(tripId, tripAuthorization)
    }

    override fun updateDaysDisplay(days: List<DayDisplay>) {
        // The loading indicator is hidden when the first days list arrives and stays gone after
        // that.
        binding?.tripdaysFragmentProgressBarHolder?.toGone()
        adapter?.days = days
    }

    override fun updateAgentDisplay(agentDisplay: AgentDisplay) {
        adapter?.agent = agentDisplay
    }

    override fun updateTripDisplay(trip: TripDisplay) {
        // The screen title follows the trip name on every update.
        setTitle(trip.name)
        adapter?.trip = trip
    }

    override fun updateTripDescriptionDisplay(tripDescription: TripDescriptionDisplay?) {
        adapter?.tripDescription = tripDescription
    }

    override fun savedTripToAccount(tripInfo: TripInfo?) {
        adapter?.setSection(TripDayViewType.SAVE_TRIP_TO_ACCOUNT, false)
    }

    override fun refreshTrip(dialog: AlertDialog, tripInfo: TripInfo, userId: Long) {
        // The new user authorization is built from the saving user's id and from the trip user and
        // trip ids in tripInfo. It is broadcast on the RxBus so that listeners move off the key
        // authorization, and then the saving dialog closes.
        RxBus.publish(AuthorizationChanged(TripUserAuthorization(userId, tripInfo.tripUserId, tripInfo.tripId)))
        dialog.dismiss()
    }

    override fun failedToSaveTripToAccount(dialog: AlertDialog) {
        dialog.dismiss()
        view?.snack("Could not save the trip to your account")
    }

    override fun openEditTripUrl(url: String) {
        openWebPage(url)
    }

    /**
     * The negative button, Back and an outside tap all call onCancel, so the presenter hears a
     * refusal either way; null callbacks are skipped.
     */
    override fun showAlertBeforeDownloadingTrip(onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?) {
        AlertDialog.Builder(requireContext())
            .setTitle("Download trip")
            .setMessage("You are not on Wi-Fi. Download this trip's attachments anyway?")
            .setPositiveButton("Download") { _, _ -> onConfirm?.invoke() }
            .setNegativeButton("Cancel") { _, _ -> onCancel?.invoke() }
            .setOnCancelListener { onCancel?.invoke() }
            .show()
    }

    override fun showAlertBeforeUpdatingDownloadedTrip(onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?) {
        AlertDialog.Builder(requireContext())
            .setTitle("Update downloaded trip")
            .setMessage("This trip has new attachments. Download them now?")
            .setPositiveButton("Download") { _, _ -> onConfirm?.invoke() }
            .setNegativeButton("Not now") { _, _ -> onCancel?.invoke() }
            .setOnCancelListener { onCancel?.invoke() }
            .show()
    }

    override fun displayTripDownloadError(it: Throwable) {
        // The throwable is not shown; the user sees only the fixed message.
        view?.snack("The trip could not be downloaded")
    }

    override fun copyToClipboard(text: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text also serves as the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        view?.snack("Copied to clipboard")
    }

    override fun kickFromTrip() {
        (activity as TripDaysActivity).goToTripsList()
    }

    override fun lastUpdatedTripInfoDate(): Long = lastUpdatedTripInfo

    override fun setLastUpdatedTripInfoDate() {
        // Milliseconds are cut down to whole seconds, so 5_999 ms gives 5.
        lastUpdatedTripInfo = System.currentTimeMillis() / 1000
    }

    override fun setViewingAsAuthorization(tripAuthorization: TripAuthorization) {
        binding?.tripdaysFragmentViewingasview?.rootView?.tripAuthorization = tripAuthorization
    }

    override fun toggleViewingAsView(isVisible: Boolean) {
        // Shown only for trip-user authorizations, even when isVisible is true.
        binding?.tripdaysFragmentViewingasviewLayout?.toVisibleOrGone { tripAuthorization is TripUserAuthorization && isVisible }
    }

    override fun updateViewingAsName(name: String?) {
        binding?.tripdaysFragmentViewingasview?.rootView?.setViewingAsName(name)
    }

    override fun setSuccess(tripViewCount: Int) {
        adapter?.tripViewCountDisplay = TripViewCountDisplay(TripViewCountState.SUCCESS, tripViewCount)
    }

    override fun setError() {
        // The 0 here is not a real count; it only fills the slot beside ERROR.
        adapter?.tripViewCountDisplay = TripViewCountDisplay(TripViewCountState.ERROR, 0)
    }

    /**
     * A signed-in viewer joins the trip here; one who is not signed in is asked to first.
     */
    override fun onSaveButtonClicked() {
        // Only key-authorized viewers can save; under any other authorization the tap does
        // nothing.
        val authorization = tripAuthorization as? TripKeyAuthorization ?: return
        val userId = authorization.userId
        // A key authorization without a user id means no one is signed in. The explanation screen
        // then opens for the save-trip ability wall, in its needs-authentication mode.
        if (userId == null) {
            startActivity(ExplanationActivity.defaultIntent(requireContext(), authorization, tripId, AbilityWallType.SAVETRIP,
                ExplanationPresentationMode.NEEDSAUTHENTICATION))
            return
        }
        // The progress dialog goes to the presenter; refreshTrip and failedToSaveTripToAccount
        // both receive a dialog and dismiss it.
        val dialog = requireContext().progressDialog("Saving trip…")
        dialog.show()
        presenter.saveTripToAccount(authorization, userId, dialog)
    }
}
