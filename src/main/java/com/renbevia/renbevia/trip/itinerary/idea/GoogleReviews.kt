/*
 * A LinearLayout that shows a list of reviews plus a text view that opens a web page. Assigning a
 * non-null reviewInfo copies its reviews into the list the inner adapter reads and notifies that
 * adapter; assigning null keeps the old reviews. onFinishInflate, which is skipped in the layout
 * editor, wires the text view's click and attaches the adapter. The adapter's layout manager
 * refuses vertical scrolling.
 */
package com.renbevia.renbevia.trip.itinerary.idea

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.inflate
import com.renbevia.renbevia.core.openWebPage
import java.text.DateFormat

class GoogleReviews : LinearLayout {
    private val textView     by    bindView<TextView>(R.id.textView)
    private val recyclerView by    bindView<RecyclerView>(R.id.recyclerView)

    /**
     * Stays null until onFinishInflate runs. Reviews set before then are stored without any
     * notification, and the adapter created later reads the stored list.
     */
    private var adapter: GoogleReviewsAdapter? = null
    private var reviews: List<Review> = emptyList()

    internal var reviewInfo: ReviewInfo? = null
        get() = field
        set(value) {
            field = value
            if (value != null) {
                setReviews(value.reviews)
            }
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes)

    private fun setReviews(reviews: List<Review>) {
        this.reviews = reviews
        this.adapter?.notifyDataSetChanged()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (this.isInEditMode) return

        textView.setOnClickListener {
            // webUrl is read when the click happens, so the latest reviewInfo is used; it is null
            // if none was ever set.
            val webUrl = reviewInfo?.webUrl
            openWebPage(webUrl)
        }

        adapter = GoogleReviewsAdapter()

        recyclerView.layoutManager = object : LinearLayoutManager(this.context) {
            override fun canScrollVertically(): Boolean = false
        }
        recyclerView.adapter = adapter
    }

    inner class GoogleReviewsAdapter : RecyclerView.Adapter<GoogleReviewViewHolder>() {
        override fun getItemCount(): Int = reviews.size

        /**
         * Built once per adapter, on the first review with a date, using the default locale's
         * medium date style.
         */
        val dateFormatter by lazy { DateFormat.getDateInstance(DateFormat.MEDIUM) }

        override fun onCreateViewHolder(p: ViewGroup, viewType: Int): GoogleReviewViewHolder {
            return GoogleReviewViewHolder(p.inflate(R.layout.item_google_review) as ViewGroup)
        }

        override fun onBindViewHolder(viewHolder: GoogleReviewViewHolder, position: Int) {
            val review = reviews[position]
            viewHolder.textViewReview.text = review.text
            // A missing date gives empty text, so a recycled row does not keep an earlier review's
            // date.
            viewHolder.textViewTime.text = review.publishedDate?.let {
                dateFormatter.format(it)
            } ?: ""

            // A missing rating shows as 0 stars.
            viewHolder.rating.rating = review.rating?.toFloat() ?: 0f
        }
    }
}
