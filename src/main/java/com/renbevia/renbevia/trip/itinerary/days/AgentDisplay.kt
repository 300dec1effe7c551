/*
 * Gathers an agent user and an optional trip into the values the agent profile card shows. Every
 * property is a constructor default, so callers usually pass only `agent` and `trip`. A null trip
 * leaves the trip-derived fields null. `username` prefers the trip's display email, while `email`
 * always takes the agent's username.
 */
package com.renbevia.renbevia.trip.itinerary.days

class AgentDisplay(
        agent: UserDisplay,
        trip: TripDisplay?,
        val fullName: String? = agent.fullName,
        val username: String? = trip?.agentDisplayProfile?.displayEmail ?: agent.username,
        val title:  String? = trip?.agentDisplayProfile?.title,
        val profileUrl:  String? = agent.profileUrl,
        val logoUrl:  String? = trip?.agentDisplayProfile?.companyLogo,
        val secondaryLogoUrl:  String? = trip?.secondaryLogoUrl,
        val phone:  String? = trip?.agentDisplayProfile?.phone,
        val email:  String? = agent.username,
        val website:  String? = trip?.agentDisplayProfile?.url,
        val tripName:  String? = trip?.name,
        var companyName: String? = trip?.agentDisplayProfile?.companyName
)
