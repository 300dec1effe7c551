/*
 * Shows DetailDisplay items as title and description rows in the item_details layout. The details
 * list is public and mutable. updateDetails replaces it and redraws every row, while assigning
 * details directly does not notify the adapter.
 */
package com.renbevia.renbevia.trip.itinerary.idea

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.inflate

class DetailsAdapter(
    var details: List<DetailDisplay>,
    val context: Context
) : RecyclerView.Adapter<DetailsAdapter.DetailViewHolder>() {

    /**
     * The count follows whatever list details currently points to.
     */
    override fun getItemCount() = details.size

    fun updateDetails(details: List<DetailDisplay>) {
        this.details = details
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(p: ViewGroup, viewType: Int) =
        DetailViewHolder(p.inflate(R.layout.item_details) as ViewGroup)

    /**
     * If both text and textHtml are null, neither branch runs and the description view keeps the
     * text it already had from an earlier bind.
     */
    override fun onBindViewHolder(viewHolder: DetailViewHolder, position: Int) {
        val detailDisplay = details[position]
        viewHolder.textViewCategory.text = detailDisplay.title
        // The plain text wins. textHtml, with its styled spans, is used only when
        // text is null.
        if (detailDisplay.text != null) {
            viewHolder.textViewDescription.text = detailDisplay.text
        }
        else if (detailDisplay.textHtml != null) {
            viewHolder.textViewDescription.text = detailDisplay.textHtml
        }
        viewHolder.itemView.setOnClickListener {

        }
    }

    /**
     * Both text views are found by id in the inflated item_details container through the bindView
     * delegate.
     */
    class DetailViewHolder(container: ViewGroup) : RecyclerView.ViewHolder(container) {
        val textViewCategory by bindView<TextView>(R.id.textViewCategory)
        val textViewDescription by bindView<TextView>(R.id.textViewDescription)
    }
}
