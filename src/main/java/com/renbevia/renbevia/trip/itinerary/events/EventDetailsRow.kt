/*
 * A LinearLayout row that shows up to three label and value pairs for a trip event, choosing which
 * event fields to show by its numeric row. After inflation it collects three label TextViews and
 * three value TextViews. Assigning tripEvent then routes to one of three setup methods, which fill
 * slots from the first one onward, clear the rest, or hide the whole view when nothing applies.
 * row must be set before tripEvent, and tripEvent only after inflation, since the slot arrays are
 * filled in onFinishInflate.
 */
package com.renbevia.renbevia.trip.itinerary.events

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.toGone
import com.renbevia.renbevia.core.extensions.toVisible
import com.renbevia.travefycommon.unwrap

import kotlin.properties.Delegates

class EventDetailsRow : LinearLayout {

    constructor(context: Context): super(context)
    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int): super(context, attributeSet, defStyleAttr)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int): super(context, attributeSet, defStyleAttr, defStyleRes)

    /**
     * Filled in onFinishInflate; reading either array before then throws IllegalStateException
     * from Delegates.notNull. Index i of labelRows pairs with index i of dataRows.
     */
    private var labelRows: Array<TextView> by Delegates.notNull()
    private var dataRows: Array<TextView> by Delegates.notNull()

    /**
     * Selects the field set: 1 shows booking provider, confirmation number and price; 2 shows
     * provider and transport identifier; 3 shows terminal, gate and reservation description. Other
     * nonzero values leave the slots unchanged.
     */
    var row: Int = 0
    /**
     * Every assignment, including null, redraws at once, and null hides the view.
     */
    var tripEvent: TripEventDisplay? = null
        set(value) {
            if (row == 0) {
                throw IllegalStateException("row must be set before applying tripEvent data")
            }
            field = value
            updateUi()
        }

    /**
     * Maps currency codes to display symbols; several codes share "$", which getPriceString tells
     * apart by appending the code.
     */
    private val CurrencyDictionary = hashMapOf("USD" to "$",
            "EUR" to "€",
            "CRC" to "₡",
            "CHF" to "Fr",
            "GBP" to "£",
            "ILS" to "₪",
            "INR" to "₹",
            "JPY" to "¥",
            "KRW" to "₩",
            "NGN" to "₦",
            "PHP" to "₱",
            "PLN" to "zł",
            "PYG" to "₲",
            "THB" to "฿",
            "UAH" to "₴",
            "VND" to "₫",
            "MXN" to "$",
            "AUD" to "$",
            "CAD" to "$")

    @SuppressLint("DefaultLocale")
    private fun getPriceString(currency: String?, priceInCents: Long): String {
        // Converts cents to two decimals using the default locale, so the decimal separator
        // follows device settings: 1999 gives "19.99".
        val priceStr: String = String.format("%.2f", priceInCents.toDouble() / 100)
        val symbol = CurrencyDictionary[currency]
        // Branch order matters: CHF puts its symbol after the amount ("5.00 Fr"); a shared dollar
        // sign also appends the code ("$ 12.50 CAD"); other known codes go first ("€ 19.99"); an
        // unknown code follows the amount ("12.50 SEK"); a null code leaves the bare number.
        return if (currency == "CHF") {
            "$priceStr $symbol"
        } else if (symbol == "$" && currency != "USD") {
            "$symbol $priceStr $currency"
        } else if (symbol != null) {
            "$symbol $priceStr"
        } else currency?.let {
            "$priceStr $it"
        } ?: priceStr
    }

    private fun setupExtraDataRow1(event: TripEventDisplay) {
        val bookingProviderName = event.bookingProviderName
        var rowCount = 0
        val segmentIdentifier = event.segmentIdentifier

        // The row hides only when provider and confirmation number are both blank and price is
        // null or zero; any other price keeps it visible, though only a positive price is written
        // below.
        if (bookingProviderName.isNullOrBlank() && segmentIdentifier.isNullOrBlank()) {
            if (event.priceInCents == null) {
                this.toGone()
                return
            } else if (event.priceInCents == 0L) {
                this.toGone()
                return
            }
        }
        this.toVisible()

        // Entries take slots in order from index 0, so a missing provider moves the confirmation
        // number into the first slot.
        if (!bookingProviderName.isNullOrBlank()) {
            dataRows[rowCount].text = event.bookingProviderName
            labelRows[rowCount].text = "Booked With"
            rowCount += 1
        }

        if (!segmentIdentifier.isNullOrBlank()) {
            dataRows[rowCount].text = event.segmentIdentifier
            labelRows[rowCount].text = "Confirm. #"
            rowCount += 1
        }

        val price = event.priceInCents
        if (price != null && price > 0) {
            dataRows[rowCount].text = getPriceString(event.currencyCode, price)
            labelRows[rowCount].text = "Price"
            rowCount += 1
        }

        // Clears the unused slots so text from an earlier assignment does not remain on screen.
        while (rowCount < 3) {
            dataRows[rowCount].text = null
            labelRows[rowCount].text = null
            rowCount += 1
        }
    }

    private fun setupExtraDataRow2(event: TripEventDisplay) {
        val segmentProviderName = event.segmentProviderName
        var rowCount = 0
        val transportationIdentifier = event.transportationIdentifier

        // This row has at most two entries, and hides when both are blank.
        if (segmentProviderName.isNullOrBlank() && transportationIdentifier.isNullOrBlank()) {
            this.toGone()
            return
        }
        this.toVisible()

        if (!segmentProviderName.isNullOrBlank()) {
            dataRows[rowCount].text = event.segmentProviderName
            // Labels here come from the event rather than fixed strings.
            labelRows[rowCount].text = event.segmentProviderNameLabel
            rowCount += 1
        }

        if (!transportationIdentifier.isNullOrBlank()) {
            dataRows[rowCount].text = event.transportationIdentifier
            labelRows[rowCount].text = event.transportationIdentifierLabel
            rowCount += 1
        }

        // With both slots filled, the clearing loop below is skipped and the third slot keeps its
        // current text.
        if (rowCount >= 2) return

        while (rowCount < 3) {
            dataRows[rowCount].text = null
            labelRows[rowCount].text = null
            rowCount += 1
        }
    }

    private fun setupExtraDataRow3(event: TripEventDisplay) {
        val startTerminal = event.startTerminal
        var rowCount = 0
        val startGate = event.startGate

        // Hides only when terminal and gate are blank and the reservation description is either
        // not to be shown or blank.
        if (startTerminal.isNullOrBlank() && startGate.isNullOrBlank()) {
            if (!event.shouldShowReservationDescription()) {
                this.toGone()
                return
            } else if (event.reservationDescription.isNullOrBlank()) {
                this.toGone()
                return
            }
        }
        this.toVisible()

        if (!startTerminal.isNullOrBlank()) {
            dataRows[rowCount].text = event.startTerminal
            labelRows[rowCount].text = event.terminalLabel
            rowCount += 1
        }

        if (!startGate.isNullOrBlank()) {
            dataRows[rowCount].text = event.startGate
            labelRows[rowCount].text = event.gateLabel
            rowCount += 1
        }

        // Same two-part test as the visibility check above, so a visible row always gets at least
        // one entry.
        if (event.shouldShowReservationDescription() && !event.reservationDescription.isNullOrBlank()) {
            dataRows[rowCount].text = event.reservationDescription
            labelRows[rowCount].text = event.reservationDescriptionLabel
            rowCount += 1
        }

        while (rowCount < 3) {
            dataRows[rowCount].text = null
            labelRows[rowCount].text = null
            rowCount += 1
        }
    }

    private fun updateUi() {
        // A null event hides the whole view before any slot is touched.
        val event = tripEvent.unwrap().unwrapped
        if (event == null) {
            this.toGone()
            return
        }

        when (row) {
            1 -> setupExtraDataRow1(event)
            2 -> setupExtraDataRow2(event)
            3 -> setupExtraDataRow3(event)
            else -> {
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The !! assertions make inflation fail with NullPointerException if the layout lacks any
        // of these six ids.
        labelRows = arrayOf<TextView>(findViewById(R.id.row1_1)!!, findViewById(R.id.row1_2)!!, findViewById(R.id.row1_3)!!)
        dataRows = arrayOf<TextView>(findViewById(R.id.row2_1)!!, findViewById(R.id.row2_2)!!, findViewById(R.id.row2_3)!!)
    }
}
