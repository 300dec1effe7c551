/*
 * Holds the views of one task row, each looked up lazily by id through bindView, plus the
 * subscription that feeds the row's linked item name.
 */
package com.renbevia.renbevia.tasks

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import rx.Subscription

/**
 * The container passed in becomes the row's root view, so every id below is looked up inside that
 * layout.
 */
class TaskViewHolder(container: ViewGroup) : RecyclerView.ViewHolder(container) {
    val imageButtonCompleted: ImageButton by bindView(R.id.imageButtonCompleted)
    val textViewTitle: TextView by bindView(R.id.textViewTitle)
    val textViewDueDate: TextView by bindView(R.id.textViewDueDate)
    val textViewDueTime: TextView by bindView(R.id.textViewDueTime)
    val constraintLayoutAssociatedItem: ConstraintLayout by bindView(R.id.constraintLayoutAssociatedItem)
    val imageViewAssociatedItem: ImageView by bindView(R.id.imageViewAssociatedItem)
    val textViewAssociatedItemName: TextView by bindView(R.id.textViewAssociatedItemName)
    val dueDateIndicator: ImageView by bindView(R.id.dueDateIndicator)
    val reminderIndicator: ImageView by bindView(R.id.reminderIndicator)
    /** The live name of the associated item that this row shows, ended when the row is bound again. */
    var associatedItemSubscription: Subscription? = null
}
