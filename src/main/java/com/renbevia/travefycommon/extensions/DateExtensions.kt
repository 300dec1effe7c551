/*
 * Collects date helpers for trip times, due dates and relative labels. One file-level time format,
 * set through setTripTimeFormat, governs every later call to tripAwareTimeFormatting, so it must
 * be set before a trip's times are formatted. The due checks use UTC days, while the Calendar
 * checks use local days.
 */
package com.renbevia.travefycommon.extensions

import android.text.format.DateFormat
import com.renbevia.travefycommon.globalContext
import org.ocpsoft.prettytime.PrettyTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * A trip's choice of clock; value is what the server sends, and also the index into values().
 */
enum class TimeFormat(val value: Int) {
    DEVICE_SETTINGS(0),
    TWELVE_HOUR(1),
    TWENTY_FOUR_HOUR(2)
}

/**
 * Shared by all formatting calls; the device setting applies until setTripTimeFormat changes it.
 */
private var tripTimeFormat = TimeFormat.DEVICE_SETTINGS

/**
 * Set when a trip is shown, so its times are formatted in the trip's clock.
 */
fun setTripTimeFormat(timeFormat: TimeFormat) {
    tripTimeFormat = timeFormat
}

/**
 * Formats only the time of day in the given zone. For example, 14:05 there prints as 14:05 in
 * 24-hour form, and as 2:05 with the locale's PM marker in 12-hour form.
 */
fun Date.tripAwareTimeFormatting(timeZone: TimeZone): String {
    val is24Hour = when (tripTimeFormat) {
        TimeFormat.DEVICE_SETTINGS -> DateFormat.is24HourFormat(globalContext)
        TimeFormat.TWELVE_HOUR -> false
        TimeFormat.TWENTY_FOUR_HOUR -> true
    }
    return SimpleDateFormat(if (is24Hour) "HH:mm" else "h:mm a", Locale.getDefault())
        .apply { this.timeZone = timeZone }
        .format(this)
}

fun <T : java.text.DateFormat> T.UTC(): T = apply { timeZone = TimeZone.getTimeZone("UTC") }

/**
 * The start of this date's day in UTC, the form in which the server keeps whole dates.
 */
fun Date.atMidnightUTC(): Date = Calendar.getInstance(TimeZone.getTimeZone("UTC")).run {
    time = this@atMidnightUTC
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    time
}

/**
 * Adds a fixed number of milliseconds, so one day is always 24 hours, whatever clock changes the
 * zone has.
 */
fun Date.add(amount: Int, unit: TimeUnit): Date = Date(time + unit.toMillis(amount.toLong()))

/**
 * Due on today's UTC date.
 */
fun Date.isDue(): Boolean {
    val today = Date().atMidnightUTC()
    // A half-open range: from today's UTC midnight up to, but not including, tomorrow's.
    return !before(today) && before(today.add(1, TimeUnit.DAYS))
}

/**
 * Due on a UTC date before today's.
 */
fun Date.isOverdue(): Boolean = before(Date().atMidnightUTC())

/**
 * An absolute date (midnight UTC) moved to the same wall-clock midnight in the device's zone.
 */
fun adjustAbsoluteDateToLocalTimeZone(date: Date): Date =
    Date(date.time - TimeZone.getDefault().getOffset(date.time))

/**
 * The year is compared first and the day of year second, so the last day of last year counts as
 * before today even though its day number is larger.
 */
private fun Calendar.localDayCompareToToday(): Int {
    val day = Calendar.getInstance().apply { time = this@localDayCompareToToday.time }
    val today = Calendar.getInstance()
    return compareValuesBy(day, today, { it.get(Calendar.YEAR) }, { it.get(Calendar.DAY_OF_YEAR) })
}

fun Calendar.isCalendarDayToday(): Boolean = localDayCompareToToday() == 0

fun Calendar.isBeforeCalendarDayToday(): Boolean = localDayCompareToToday() < 0

fun Calendar.isAfterCalendarDayToday(): Boolean = localDayCompareToToday() > 0

/**
 * A null date gives an empty string; otherwise the result is a relative phrase measured against
 * the current time.
 */
fun renbeviaTimeAgo(date: Date?): String = date?.let { PrettyTime().format(it) } ?: ""
