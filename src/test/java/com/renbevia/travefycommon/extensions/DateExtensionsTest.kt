/*
 * Tests the date helpers while moving the JVM default time zone to extremes. It checks that the
 * UTC-day helpers ignore the zone and the calendar-day helpers follow it. TimeZone.setDefault
 * changes the whole JVM, so the zone saved when the test instance is made is restored after every
 * test.
 */
package com.renbevia.travefycommon.extensions

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Edge cases of the date helpers that task due dates and the trip filters rest on.
 */
class DateExtensionsTest {
    private val defaultZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    private fun utc(text: String) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").UTC().parse(text)!!

    @Test
    fun midnightUtcKeepsTheUtcDayWhateverTheDeviceZone() {
        // Pacific/Kiritimati is UTC+14, so its local date differs from the UTC date for most of
        // the day.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"))
        assertEquals(utc("2026-03-10 00:00:00.000"), utc("2026-03-10 23:59:59.999").atMidnightUTC())
        // One day is exactly 86,400,000 ms, which takes a UTC midnight to the next one.
        assertEquals(utc("2026-03-11 00:00:00.000"), utc("2026-03-10 00:00:00.000").add(1, TimeUnit.DAYS))
    }

    @Test
    fun dueIsTodayAndOverdueIsBeforeToday() {
        val today = Date().atMidnightUTC()
        assertTrue(today.isDue())
        assertFalse(today.isOverdue())
        // One millisecond before today's UTC midnight already counts as yesterday.
        val lastMomentOfYesterday = Date(today.time - 1)
        assertTrue(lastMomentOfYesterday.isOverdue())
        assertFalse(lastMomentOfYesterday.isDue())
        val tomorrow = today.add(1, TimeUnit.DAYS)
        assertFalse(tomorrow.isDue())
        assertFalse(tomorrow.isOverdue())
    }

    @Test
    fun anAbsoluteDateIsTheSameCalendarDayInEveryZone() {
        // Etc/GMT+12 means UTC−12, as POSIX inverts the sign. Across these zones, the local date
        // always differs from the UTC date in at least one of them.
        for (zone in listOf("Pacific/Kiritimati", "Etc/GMT+12", "UTC")) {
            TimeZone.setDefault(TimeZone.getTimeZone(zone))
            val local = Calendar.getInstance()
            // Today's local date as the server sends whole dates: midnight UTC of that date.
            val absolute = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                // clear() also zeroes the time fields, so absolute is exactly midnight UTC of the
                // local date.
                clear()
                set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
            }.time
            fun dayIn(offset: Int) = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                time = adjustAbsoluteDateToLocalTimeZone(absolute.add(offset, TimeUnit.DAYS))
            }
            assertTrue(zone, dayIn(0).isCalendarDayToday())
            assertTrue(zone, dayIn(-1).isBeforeCalendarDayToday())
            assertTrue(zone, dayIn(1).isAfterCalendarDayToday())
            assertFalse(zone, dayIn(1).isCalendarDayToday())
        }
    }
}
