/*
 * Shows the name of the user the trip is being viewed as, in a tappable row that opens
 * ViewTripAsActivity to switch to another user. The click listener is attached in onFinishInflate,
 * so it exists only when the view is inflated from XML. tripAuthorization must be assigned before
 * the first tap, because the notNull delegate throws if it is read while unset.
 */
package com.renbevia.renbevia.trip.common

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.bindView
import com.renbevia.renbevia.core.uibases.TripAuthorized
import com.renbevia.travefycommon.TripAuthorization
import kotlin.properties.Delegates

class ViewingAsView : LinearLayout, TripAuthorized {

    private val textViewName by bindView<TextView>(R.id.trip_common_viewing_as_view_textview_name)

    override var tripAuthorization: TripAuthorization by Delegates.notNull()

    constructor(context: Context) : super(context)

    override fun onFinishInflate() {
        // In the layout editor preview the method returns before super and before any click
        // listener is attached.
        if (isInEditMode) {
            return
        }
        super.onFinishInflate()

        setOnClickListener {
            context.startActivity(ViewTripAsActivity.changeUser(context, tripAuthorization))
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes)

    fun setViewingAsName(name: String?) {
        textViewName.text = name
    }

}
