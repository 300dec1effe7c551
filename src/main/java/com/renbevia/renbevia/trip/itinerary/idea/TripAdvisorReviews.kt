package com.renbevia.renbevia.trip.itinerary.idea

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.extensions.inflate
import com.renbevia.renbevia.core.extensions.loadUrl
import com.renbevia.renbevia.core.openWebPage
import java.text.DateFormat

/**
 * Shows a review header (logo, rating image, review count) above a non-scrolling list of the
 * reviews carried by reviewInfo.
 */
class TripAdvisorReviews : LinearLayout {
    private inner class TripAdvisorReviewsAdapter : RecyclerView.Adapter<TripAdvisorReviewViewHolder>() {
        val dateFormatter: DateFormat by lazy { DateFormat.getDateInstance(DateFormat.MEDIUM) }

        override fun getItemCount(): Int = reviews.size


        override fun onBindViewHolder(holder: TripAdvisorReviewViewHolder, position: Int) {
            val review = reviews[position]

            with(holder) {
                textViewTitle.text = review.title
                // A review without a published date shows only the username.
                textViewUser.text = review.publishedDate?.let { "${review.username} reviewed ${dateFormatter.format(it)}" } ?: review.username
                imageViewRating.loadUrl(review.ratingImageUrl)
                textViewReview.text = review.text
                // Each row opens its own review page; the listener is reset on every bind so
                // recycled rows never keep an old URL.
                itemView.setOnClickListener {
                    openWebPage(review.url)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripAdvisorReviewViewHolder {
            return TripAdvisorReviewViewHolder(parent.inflate(R.layout.view_trip_advisor_review) as ViewGroup)
        }
    }

    private val imageViewTripAdvisor: ImageView by bindView(R.id.image_view_trip_advisor)
    private val layoutHeader: RelativeLayout by bindView(R.id.layout_header)
    private val imageViewRating: ImageView by bindView(R.id.image_view_rating)
    private val textViewReviewCount: TextView by bindView(R.id.text_view_review_count)
    private val recyclerView: RecyclerView by bindView(R.id.recycler_view_reviews)

    private var adapter: TripAdvisorReviewsAdapter? = null

    private var reviews: List<Review> = emptyList()
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    internal var reviewInfo: ReviewInfo? = null
        set(value) {
            field = value

            with(layoutHeader) {
                setOnClickListener {
                    openWebPage(value?.webUrl)
                }
            }
            imageViewRating.loadUrl(value?.ratingImageUrl)
            textViewReviewCount.text = "${value?.numberOfReviews} reviews on"

            if (value != null) {
                reviews = value.reviews
            }
        }


    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Layout previews skip the network image load and adapter setup, leaving the list empty.
        if (isInEditMode) return

        imageViewTripAdvisor.loadUrl("https://cdn.example/Content/app/images-resp/app/trip-advisor-logo.png")

        // The adapter must exist before reviews change, or notifyDataSetChanged is skipped.
        adapter = TripAdvisorReviewsAdapter()
        // The reviews are laid out in full; the list itself never scrolls.
        recyclerView.layoutManager = object: LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerView.adapter = adapter
    }
}
