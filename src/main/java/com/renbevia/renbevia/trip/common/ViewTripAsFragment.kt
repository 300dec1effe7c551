/*
 * Fragment that lists who a trip can be viewed as. On attach it checks that its activity
 * implements ViewTripAsActivityCallbacks. In onViewCreated it reads those callbacks to show or
 * hide search, then asks the presenter to load either the tagged ids or the trip's users,
 * optionally only clients. The presenter returns rows through updateUsers into the adapter, and
 * search text changes the adapter's filter.
 */
package com.renbevia.renbevia.trip.common

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.toVisibleOrGone
import com.renbevia.renbevia.core.uibases.BaseTripFragment
import com.renbevia.renbevia.core.views.DividerItemDecoration

class ViewTripAsFragment : BaseTripFragment<ViewTripAsPresenter>(R.layout.fragment_viewtripas), ViewTripAsInteractor {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This check fails fast here, so the unchecked cast in onViewCreated cannot fail later.
        if (context !is ViewTripAsActivityCallbacks) {
            throw IllegalArgumentException("Activity of ${ViewTripAsFragment::class.java.simpleName} must implement ${ViewTripAsActivityCallbacks::class.java.simpleName}")
        }
    }

    private val recyclerView: RecyclerView by bindView(R.id.recyclerView)
    private val searchView: SearchView by bindView(R.id.search)

    override val presenter = ViewTripAsPresenter(this)

    private val adapter = ViewTripAsAdapter()

    override fun updateUsers(users: List<ViewTripAsUserDisplay>) {
        // This replaces the full list. The adapter keeps any search text that is already active.
        adapter.users = users
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ViewTripAsActivityCallbacks).apply {
            searchView.toVisibleOrGone { searchEnabled }
            adapter.interactionEnabled = searchEnabled

            when (viewType) {
                ViewAsViewType.TAGGEDUSERS -> {
                    // If the intent carried no "tripUserIds", nothing is loaded and the list stays
                    // empty.
                    filteredUsers?.let(presenter::loadUsers)
                }
                ViewAsViewType.TRIPUSERS -> {
                    // Both trip cases load the whole trip. The flag limits the list to clients
                    // only for CLIENTTRIPUSERS.
                    presenter.loadTrip(shouldFilterToClientsOnly = false)
                }
                ViewAsViewType.CLIENTTRIPUSERS -> {
                    presenter.loadTrip(shouldFilterToClientsOnly = true)
                }
            }
        }
        recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(DividerItemDecoration(requireContext()))
            adapter = this@ViewTripAsFragment.adapter
        }

        // keep the list clear of system bars and display cutouts
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView) { cv, insets ->
            insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).also {
                // Top padding is left alone, and only the sides and bottom take the inset sizes.
                cv.updatePadding(left = it.left, right = it.right, bottom = it.bottom)
            }
            // The insets are returned unconsumed, so other views still receive them.
            insets
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(newText: String?): Boolean {
                adapter.filter = newText
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // The filter is updated on every keystroke, not only when the query is submitted.
                adapter.filter = newText
                return true
            }
        })
    }
}
