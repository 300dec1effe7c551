/*
 * Opens the client-management screen for one trip. The view binding supplies a toolbar and a
 * Compose host, the toolbar title follows the trip's name as the trip observable emits, and a
 * ManageClientViewModel built for tripId drives ManageClientScreen inside RenbeviaTheme.
 */
package com.renbevia.renbevia.trip.itinerary.days

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.uibases.TripAuthenticatedActivity
import com.renbevia.renbevia.databinding.ManageClientActivityBinding
import com.renbevia.renbevia.ui.theme.RenbeviaTheme
import com.renbevia.renbevia.ui.trip.ManageClientScreen
import com.renbevia.renbevia.ui.trip.ManageClientViewModel
import com.renbevia.renbevia.ui.trip.ManageClientViewModelFactory
import com.renbevia.travefycommon.TripUserAuthorization

class ManageClientActivity : TripAuthenticatedActivity(R.layout.manage_client_activity) {

    private var _binding: ManageClientActivityBinding? = null
    /**
     * Throws if read before onCreate assigns _binding, so every use must come after the inflate
     * step.
     */
    private val binding get() = _binding!!

    companion object {
        fun defaultIntent(context: Context, tripAuthorization: TripUserAuthorization): Intent {
            val intent = Intent(context, ManageClientActivity::class.java)
            // Stored under the key "tripAuthorization", the same key
            // TripDaysActivity.defaultIntent uses.
            intent.putExtra("tripAuthorization", tripAuthorization)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ManageClientActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A null emission leaves the previous title in place; only non-null trips rename the
        // toolbar.
        this.subscribeOnLifecycle(tripInfoObservable) { trip ->
            trip?.let {
                binding.toolbar.title = it.name
            }
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val factory = ManageClientViewModelFactory(tripId)
        // ViewModelProvider keeps the view model across configuration changes, so the factory and
        // its tripId matter only when it is first created.
        val viewModel = ViewModelProvider(this, factory).get(ManageClientViewModel::class.java)

        binding.manageClientComposeView.setContent {
            RenbeviaTheme {
                ManageClientScreen(viewModel)
            }
        }
    }
}
