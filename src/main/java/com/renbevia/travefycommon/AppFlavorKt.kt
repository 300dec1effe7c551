/*
 * Sorts app flavors into pro, white-label trip-plans and trip-plans groups by linear membership
 * checks against private arrays, and maps each flavor to the word used for its travel agent. The
 * trip-plans group is RENBEVIA_TRIP_PLANS plus the whole white-label array, so any flavor added as
 * white-label also counts as trip-plans.
 */
package com.renbevia.travefycommon

/**
 * Only RENBEVIA_PRO counts as pro.
 */
val AppFlavor.isPro: Boolean get() = ProApps.contains(this)
private val ProApps = arrayOf(
    AppFlavor.RENBEVIA_PRO
)

/**
 * RENBEVIA_PERSONAL, RENBEVIA_TRIP_PLANS and RENBEVIA_PRO are never white-label.
 */
val AppFlavor.isWhiteLabelTripPlans: Boolean get() = WhiteLabelTripPlansApps.contains(this)
/**
 * Keep this declared above TripPlansApps: file-level vals initialize top to bottom, and
 * TripPlansApps copies this array when it is built.
 */
private val WhiteLabelTripPlansApps = arrayOf(
    AppFlavor.OWT_TRIP_PLANS,
    AppFlavor.COCHA_TRIP_PLANS,
    AppFlavor.DARE_TO_EXPLORE_TRIP_PLANS,
    AppFlavor.TRAVEL_OREGON_TRIP_PLANS,
    AppFlavor.TRAVEL_ALBERTA_TRIP_PLANS,
    AppFlavor.WORLDSTRIDES_TRIP_PLANS,
    AppFlavor.TRAVEL_PORTLAND_TRIP_PLANS,
    AppFlavor.WORLD_TRAVEL_HOLDINGS_TRIP_PLANS,
    AppFlavor.METTA_TRIP_PLANS,
    AppFlavor.VENATOR_TRIP_PLANS,
    AppFlavor.QUEENSLAND_TRIP_PLANS,
    AppFlavor.QUEBEC_TOURISM_TRIP_PLANS,
    AppFlavor.EXPEDITION_PARTNERS_TRIP_PLANS,
    AppFlavor.KI_CONCERTS_TRIP_PLANS,
    AppFlavor.HIGH_CLASS_TRAVEL_TRIP_PLANS,
    AppFlavor.COGGIN_TRAVELS_TRIP_PLANS,
    AppFlavor.PERFECTRIP_TRIP_PLANS,
    AppFlavor.KIMKIM_TRIP_PLANS,
    AppFlavor.SELECT_INTERNATIONAL_TRIP_PLANS,
    AppFlavor.HELLOWORLD_TRIPS_TRIP_PLANS,
)

/**
 * True for RENBEVIA_TRIP_PLANS and every white-label flavor.
 */
val AppFlavor.isTripPlans: Boolean get() = TripPlansApps.contains(this)
/**
 * The array plus operator makes a new array of 21 entries, RENBEVIA_TRIP_PLANS first and then the
 * 20 white-label flavors.
 */
private val TripPlansApps = arrayOf(
    AppFlavor.RENBEVIA_TRIP_PLANS
) + WhiteLabelTripPlansApps

/**
 * Does not depend on the flavor, so every flavor reports chat.
 */
val AppFlavor.hasChat get() = true

/**
 * There is no else branch, so a new flavor needs its own wording here before this compiles.
 * Several flavors share a string; for example, WORLDSTRIDES and METTA both give "account manager".
 */
val AppFlavor.customTravelAgentWording get() = when(this) {
    AppFlavor.OWT_TRIP_PLANS -> "personal travel planner"
    AppFlavor.COCHA_TRIP_PLANS -> "travel expert"
    AppFlavor.DARE_TO_EXPLORE_TRIP_PLANS -> "NXT representative"
    AppFlavor.TRAVEL_OREGON_TRIP_PLANS -> "Westvale Tourism representative"
    AppFlavor.TRAVEL_ALBERTA_TRIP_PLANS -> "Northridge Tourism team member"
    AppFlavor.WORLDSTRIDES_TRIP_PLANS, AppFlavor.METTA_TRIP_PLANS -> "account manager"
    AppFlavor.TRAVEL_PORTLAND_TRIP_PLANS -> "Riverbend Tourism representative"
    AppFlavor.WORLD_TRAVEL_HOLDINGS_TRIP_PLANS -> "vacation specialist"
    AppFlavor.VENATOR_TRIP_PLANS -> "Hunt Advisor"
    AppFlavor.HIGH_CLASS_TRAVEL_TRIP_PLANS -> "travel professional"
    AppFlavor.QUEENSLAND_TRIP_PLANS -> "Experience Program Specialist"
    AppFlavor.QUEBEC_TOURISM_TRIP_PLANS -> "Delegate"
    AppFlavor.EXPEDITION_PARTNERS_TRIP_PLANS -> "Expedition Partner"
    AppFlavor.KI_CONCERTS_TRIP_PLANS -> "ZQ Team Member"
    AppFlavor.COGGIN_TRAVELS_TRIP_PLANS -> "travel advisor"
    AppFlavor.PERFECTRIP_TRIP_PLANS -> "consultor"
    AppFlavor.KIMKIM_TRIP_PLANS -> "Local Specialist"
    AppFlavor.SELECT_INTERNATIONAL_TRIP_PLANS -> "Travel Account Manager"
    AppFlavor.HELLOWORLD_TRIPS_TRIP_PLANS -> "travel agent"
    AppFlavor.RENBEVIA_TRIP_PLANS -> "travel professional"
    AppFlavor.RENBEVIA_PERSONAL -> "travel professional"
    AppFlavor.RENBEVIA_PRO -> "travel professional"
}
