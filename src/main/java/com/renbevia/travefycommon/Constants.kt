/*
 * Holds app-wide settings: preference key names, per-flavor server hosts and legal-page addresses,
 * and lazily computed values derived from the application context. The package identifier is
 * mapped to an AppFlavor. That flavor selects the base URL and the terms URL. The debug, testing
 * and beta flags, and a host override stored in default shared preferences, can redirect the base
 * URL. globalContext and the flags must be assigned before any lazy value that reads them is first
 * accessed, and each lazy value then stays fixed for the life of the process.
 */
package com.renbevia.travefycommon

import android.content.Context
import android.os.Build
import androidx.preference.PreferenceManager
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Preference key names; of these, only HostOverrideKey is read or written in this file.
 */
const val LastViewedTripKeyKey = "LastViewedTripKey"
const val LastPushNotificationRequestTime = "LastPushNotificationRequestTime"
const val LastAutoRefreshTimeKey = "LastAutoRefreshTime"
const val LastProTabNavigationSelectionKey = "LastProTabNavigationSelection"

const val HostOverrideKey = "HostOverride"

const val ProdUrl = "https://portal.example/"

const val OwtUrl = "https://tenant01.portal.example/"

const val TripPlansUrl = "https://plans.example"

const val CochaUrl = "https://trips.tenant02.example/"

const val DareToExploreUrl = "https://trips.tenant03.example/"

const val TravelOregonUrl = "https://trips.tenant04.example/"

const val TravelAlbertaUrl = "https://itinerary.tenant05.example"

const val WorldstridesUrl = "https://programs.tenant06.example"

const val TravelPortlandUrl = "https://itineraries.tenant07.example"

const val VenatorUrl = "https://trips.tenant08.example"

const val KiConcertsUrl = "https://tenant09.portal.example"

const val ExpeditionPartnersUrl = "https://tenant10.portal.example"

const val WorldTravelHoldingsUrl = "https://www.tenant11.example"

const val MettaUrl = "https://travel.tenant12.example"

const val QueenslandUrl = "https://tenant13.portal.example"

const val QuebecTourismUrl = "https://tenant14.portal.example"

const val HighClassTravelUrl = "https://tenant15.portal.example"

const val CogginTravelsUrl = "https://tenant16.portal.example"

const val PerfectTripUrl = "https://tenant17.portal.example"

const val KimKimUrl = "https://tenant18.portal.example"

const val SelectInternationalUrl = "https://tenant19.portal.example"

const val HelloworldTripsUrl = "https://tenant20.portal.example"

const val LocalUrl = "http://10.0.2.2:51035/"

/**
 * Must be assigned before phoneNumberUtil, appIdentifier, appVersionCode, appFlavor, baseUrl or
 * termsOfServiceUrl is first read, since each of them reaches it in its initializer.
 */
var globalContext: Context by SetOnceDelegate()

var isDebug: Boolean by SetOnceDelegate()

var isBeta: Boolean by SetOnceDelegate()

var isTesting: Boolean by SetOnceDelegate()

val osVersion: String by lazy { Build.VERSION.RELEASE }

val phoneNumberUtil: PhoneNumberUtil by lazy { PhoneNumberUtil.createInstance(globalContext) }

/**
 * Passing flags 0 requests only the basic package info, and the lookup uses this app's own package
 * name.
 */
val appVersionCode: Int by lazy {
	globalContext.packageManager.getPackageInfo(appIdentifier, 0).versionCode
}

val appIdentifier: String by lazy {
	globalContext.packageName
}

/**
 * Resolved from the installed package name. An unlisted id throws IllegalStateException, and
 * because lazy keeps no value after a failed initializer, each later access repeats the lookup and
 * throws again.
 */
val appFlavor: AppFlavor by lazy {
	when (appIdentifier) {
		"com.renbevia.pro" -> AppFlavor.RENBEVIA_PRO
		"com.renbevia.owt.tripplans" -> AppFlavor.OWT_TRIP_PLANS
		"com.renbevia.kimkim.tripplans" -> AppFlavor.KIMKIM_TRIP_PLANS
		"com.renbevia.tripplans" -> AppFlavor.RENBEVIA_TRIP_PLANS
		"com.renbevia.helloworldtrips.tripplans" -> AppFlavor.HELLOWORLD_TRIPS_TRIP_PLANS
		"com.renbevia.selectinternational.tripplans" -> AppFlavor.SELECT_INTERNATIONAL_TRIP_PLANS
		"com.renbevia.daretoexplore.tripplans" -> AppFlavor.DARE_TO_EXPLORE_TRIP_PLANS
		"com.renbevia.worldstrides.tripplans" -> AppFlavor.WORLDSTRIDES_TRIP_PLANS
		"com.renbevia.metta.tripplans" -> AppFlavor.METTA_TRIP_PLANS
		"com.renbevia.traveloregon.tripplans" -> AppFlavor.TRAVEL_OREGON_TRIP_PLANS
		"com.renbevia.kiconcerts.tripplans" -> AppFlavor.KI_CONCERTS_TRIP_PLANS
		"com.renbevia.expeditionpartners.tripplans" -> AppFlavor.EXPEDITION_PARTNERS_TRIP_PLANS
		"com.renbevia.go" -> AppFlavor.RENBEVIA_PERSONAL
		"com.renbevia.cocha.tripplans" -> AppFlavor.COCHA_TRIP_PLANS
		"com.renbevia.venator.tripplans" -> AppFlavor.VENATOR_TRIP_PLANS
        "com.renbevia.perfectrip.tripplans" -> AppFlavor.PERFECTRIP_TRIP_PLANS
		"com.renbevia.travelalberta.tripplans" -> AppFlavor.TRAVEL_ALBERTA_TRIP_PLANS
        "com.renbevia.coggintravels.tripplans" -> AppFlavor.COGGIN_TRAVELS_TRIP_PLANS
        "com.renbevia.travelportland.tripplans" -> AppFlavor.TRAVEL_PORTLAND_TRIP_PLANS
        "com.renbevia.travelplannersapp.tripplans" -> AppFlavor.WORLD_TRAVEL_HOLDINGS_TRIP_PLANS
        "com.renbevia.highclasstravel.tripplans" -> AppFlavor.HIGH_CLASS_TRAVEL_TRIP_PLANS
        "com.renbevia.quebectourism.tripplans" -> AppFlavor.QUEBEC_TOURISM_TRIP_PLANS
        "com.renbevia.queensland.tripplans" -> AppFlavor.QUEENSLAND_TRIP_PLANS
		else -> throw IllegalStateException(
			"Couldn't find AppFlavor for package id ${globalContext.packageName}"
		)
	}
}

/**
 * Computed once on first access, so a later setHostOverride call does not change it until the
 * process restarts. Branches are tried in order: debug wins over testing, and both win over a beta
 * override. For example, isBeta true with a stored host but isDebug also true still yields the
 * stage url.
 */
val baseUrl: String by lazy {
	when {
		isDebug -> {
			Stages.Stage.url
		}

		isTesting -> Stages.Stage.url

		// Beta builds may point at a stored host; otherwise fall back to the flavor's host
		isBeta && hostOverride != null -> hostOverride!!

		else -> when (appFlavor) {
			// This when has no else branch, so every AppFlavor must be listed here or the
			// expression will not compile once a new flavor is added.
			AppFlavor.RENBEVIA_PERSONAL, AppFlavor.RENBEVIA_TRIP_PLANS, AppFlavor.RENBEVIA_PRO -> ProdUrl
			AppFlavor.OWT_TRIP_PLANS -> OwtUrl
			AppFlavor.COCHA_TRIP_PLANS -> CochaUrl
			AppFlavor.DARE_TO_EXPLORE_TRIP_PLANS -> DareToExploreUrl
			AppFlavor.TRAVEL_OREGON_TRIP_PLANS -> TravelOregonUrl
			AppFlavor.TRAVEL_ALBERTA_TRIP_PLANS -> TravelAlbertaUrl
			AppFlavor.WORLDSTRIDES_TRIP_PLANS -> WorldstridesUrl
			AppFlavor.TRAVEL_PORTLAND_TRIP_PLANS -> TravelPortlandUrl
			AppFlavor.WORLD_TRAVEL_HOLDINGS_TRIP_PLANS -> WorldTravelHoldingsUrl
			AppFlavor.METTA_TRIP_PLANS -> MettaUrl
			AppFlavor.VENATOR_TRIP_PLANS -> VenatorUrl
			AppFlavor.QUEENSLAND_TRIP_PLANS -> QueenslandUrl
			AppFlavor.QUEBEC_TOURISM_TRIP_PLANS -> QuebecTourismUrl
            AppFlavor.EXPEDITION_PARTNERS_TRIP_PLANS -> ExpeditionPartnersUrl
			AppFlavor.KI_CONCERTS_TRIP_PLANS -> KiConcertsUrl
			AppFlavor.HIGH_CLASS_TRAVEL_TRIP_PLANS -> HighClassTravelUrl
			AppFlavor.COGGIN_TRAVELS_TRIP_PLANS -> CogginTravelsUrl
			AppFlavor.PERFECTRIP_TRIP_PLANS -> PerfectTripUrl
			AppFlavor.KIMKIM_TRIP_PLANS -> KimKimUrl
			AppFlavor.SELECT_INTERNATIONAL_TRIP_PLANS -> SelectInternationalUrl
			AppFlavor.HELLOWORLD_TRIPS_TRIP_PLANS -> HelloworldTripsUrl
		}
	}
}

/**
 * Read from default shared preferences on every access rather than cached, so it reflects the
 * latest setHostOverride call; it is null when no override is stored.
 */
val hostOverride: String? get() {
	return PreferenceManager.getDefaultSharedPreferences(globalContext).getString(HostOverrideKey, null)
}

/**
 * Writes with commit(), which saves synchronously before returning, so a following hostOverride
 * read sees the change. Passing null removes the key instead of storing a value.
 */
fun setHostOverride(hostOverride: String?) {
	if (hostOverride != null) {
		PreferenceManager.getDefaultSharedPreferences(globalContext)
			.edit()
			.putString(HostOverrideKey, hostOverride)
			.commit()
	} else {
		PreferenceManager.getDefaultSharedPreferences(globalContext)
			.edit()
			.remove(HostOverrideKey)
			.commit()
	}
}

/**
 * Fallback terms page for every flavor without its own entry in termsOfServiceUrl.
 */
private const val partnerTermsOfServiceUrl = "https://portal.example/partner-terms-of-use-privacy-policy"

/**
 * Picked once from appFlavor. Flavors not named here, for example OWT_TRIP_PLANS, get the partner
 * page.
 */
val termsOfServiceUrl : String by lazy{
	when (appFlavor) {
		AppFlavor.RENBEVIA_PERSONAL, AppFlavor.RENBEVIA_TRIP_PLANS, AppFlavor.RENBEVIA_PRO -> "https://portal.example/terms-of-use-privacy-policy"
		AppFlavor.TRAVEL_OREGON_TRIP_PLANS -> "http://tenant04.example/legal/"
        AppFlavor.TRAVEL_ALBERTA_TRIP_PLANS -> "https://www.tenant05.example/privacy-policy"
        AppFlavor.WORLDSTRIDES_TRIP_PLANS -> "https://tenant06.example/privacy-policy/"
        AppFlavor.TRAVEL_PORTLAND_TRIP_PLANS -> "https://www.tenant07.example/about-us/privacy/"
	    AppFlavor.VENATOR_TRIP_PLANS -> "https://www.tenant08.example/terms-and-conditions"
	    AppFlavor.KI_CONCERTS_TRIP_PLANS -> "https://www.tenant09.example/terms-conditions/"
	    AppFlavor.HELLOWORLD_TRIPS_TRIP_PLANS -> "https://www.tenant20.example/Terms-of-Use.html"
		else -> partnerTermsOfServiceUrl
	}
}
