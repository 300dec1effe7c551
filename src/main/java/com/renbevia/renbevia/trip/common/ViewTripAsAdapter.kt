/*
 * Shows picker rows filtered by name without regard to case. Setting users or filter recomputes
 * filteredUsers, and that setter redraws the whole list. A null filter keeps every user.
 * interactionEnabled is passed to each row when it is bound.
 */
package com.renbevia.renbevia.trip.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.inflate

internal class ViewTripAsAdapter : RecyclerView.Adapter<ViewTripAsViewHolder>() {

    var interactionEnabled: Boolean = true

    var filter: String? = null
        set(value) {
            field = value
            // For example, filter "an" keeps "Dan" and "ANNA". An empty string matches every name,
            // so a cleared search box shows everyone.
            filteredUsers = users.filter { value == null || it.name.contains(value, ignoreCase = true) }
        }

    var users: List<ViewTripAsUserDisplay> = emptyList()
        set(value) {
            field = value
            // The current filter is applied again, so users that arrive after a search has been
            // typed are still filtered.
            filteredUsers = value.filter { filter == null || it.name.contains(filter!!, ignoreCase = true) }
        }

    var filteredUsers: List<ViewTripAsUserDisplay> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = filteredUsers.size

    override fun onBindViewHolder(holder: ViewTripAsViewHolder, position: Int) =
        holder.bind(filteredUsers[position], interactionEnabled)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewTripAsViewHolder(parent.inflate(R.layout.component_viewas_item) as ViewGroup)

}
