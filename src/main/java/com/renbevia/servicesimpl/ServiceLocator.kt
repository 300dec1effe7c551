/*
 * Keeps one shared instance of each service behind its interface, and builds each implementation
 * only when something first asks for it. Every service has an internal lazy field that builds its
 * implementation with a no-argument constructor. It also has a public getter that returns that
 * field typed as the interface. Callers need no setup or call order: reading any getter builds
 * that one service, and later reads return the cached object. A service that is never read is
 * never built, and nothing here replaces or resets an instance once it exists.
 */
package com.renbevia.servicesimpl

import com.renbevia.servicesimpl.services.AggregateService
import com.renbevia.servicesimpl.services.AttachmentService
import com.renbevia.servicesimpl.services.AuthenticationService
import com.renbevia.servicesimpl.services.CommentService
import com.renbevia.servicesimpl.services.ContactService
import com.renbevia.servicesimpl.services.FlightStatusService
import com.renbevia.servicesimpl.services.ImageService
import com.renbevia.servicesimpl.services.IntercomService
import com.renbevia.servicesimpl.services.LogService
import com.renbevia.servicesimpl.services.MixpanelService
import com.renbevia.servicesimpl.services.PushService
import com.renbevia.servicesimpl.services.TaskService
import com.renbevia.servicesimpl.services.TeamService
import com.renbevia.servicesimpl.services.RenbeviaHubService
import com.renbevia.servicesimpl.services.TripDayService
import com.renbevia.servicesimpl.services.TripEventService
import com.renbevia.servicesimpl.services.TripIdeaService
import com.renbevia.servicesimpl.services.TripMemberService
import com.renbevia.servicesimpl.services.TripService
import com.renbevia.servicesimpl.services.TripWorkspaceService
import com.renbevia.servicesimpl.services.UsageEventService
import com.renbevia.servicesimpl.services.UserDefaultsService
import com.renbevia.servicesimpl.services.UserService
import com.renbevia.servicesimpl.services.implementations.AggregateServiceImpl
import com.renbevia.servicesimpl.services.implementations.AttachmentServiceImpl
import com.renbevia.servicesimpl.services.implementations.AuthenticationServiceImpl
import com.renbevia.servicesimpl.services.implementations.CommentServiceImpl
import com.renbevia.servicesimpl.services.implementations.ContactServiceImpl
import com.renbevia.servicesimpl.services.implementations.FlightStatusServiceImpl
import com.renbevia.servicesimpl.services.implementations.ImageServiceImpl
import com.renbevia.servicesimpl.services.implementations.IntercomServiceImpl
import com.renbevia.servicesimpl.services.implementations.LogServiceImpl
import com.renbevia.servicesimpl.services.implementations.MixpanelServiceImpl
import com.renbevia.servicesimpl.services.implementations.PushServiceImpl
import com.renbevia.servicesimpl.services.implementations.TaskServiceImpl
import com.renbevia.servicesimpl.services.implementations.TeamServiceImpl
import com.renbevia.servicesimpl.services.implementations.RenbeviaHubServiceImpl
import com.renbevia.servicesimpl.services.implementations.TripDayServiceImpl
import com.renbevia.servicesimpl.services.implementations.TripEventServiceImpl
import com.renbevia.servicesimpl.services.implementations.TripIdeaServiceImpl
import com.renbevia.servicesimpl.services.implementations.TripMemberServiceImpl
import com.renbevia.servicesimpl.services.implementations.TripServiceImpl
import com.renbevia.servicesimpl.services.implementations.TripWorkspaceServiceImpl
import com.renbevia.servicesimpl.services.implementations.UsageEventServiceImpl
import com.renbevia.servicesimpl.services.implementations.UserDefaultsServiceImpl
import com.renbevia.servicesimpl.services.implementations.UserServiceImpl

/**
 * As a Kotlin object this is a single instance for the whole process, created when it is first
 * referenced. The services inside stay unbuilt until their own fields are read.
 */
object ServiceLocator {
    /**
     * lazy without a mode argument uses synchronized initialization, so if two threads read this
     * field at the same moment, only one instance is built and both get it. If the constructor
     * throws, no value is stored, and the next read runs the constructor again.
     */
    internal val userDefaultsService: UserDefaultsService by lazy { UserDefaultsServiceImpl() }
    /**
     * Each field is independent: reading authenticationService builds only
     * AuthenticationServiceImpl, and none of the services declared before or after it.
     */
    internal val authenticationService: AuthenticationService by lazy { AuthenticationServiceImpl() }
    internal val userService: UserService by lazy { UserServiceImpl() }
    internal val teamService: TeamService by lazy { TeamServiceImpl() }
    internal val tripService: TripService by lazy { TripServiceImpl() }
    internal val tripMemberService: TripMemberService by lazy { TripMemberServiceImpl() }
    internal val tripDayService: TripDayService by lazy { TripDayServiceImpl() }
    internal val tripEventService: TripEventService by lazy { TripEventServiceImpl() }
    internal val intercomService: IntercomService by lazy { IntercomServiceImpl() }
    internal val renbeviaHubService: RenbeviaHubService by lazy { RenbeviaHubServiceImpl() }
    internal val logService: LogService by lazy { LogServiceImpl() }
    internal val mixpanelService: MixpanelService by lazy { MixpanelServiceImpl() }
    internal val contactService: ContactService by lazy { ContactServiceImpl() }
    internal val taskService: TaskService by lazy { TaskServiceImpl() }
    internal val tripIdeaService: TripIdeaService by lazy { TripIdeaServiceImpl() }
    internal val tripWorkspaceService: TripWorkspaceService by lazy { TripWorkspaceServiceImpl() }
    internal val commentService: CommentService by lazy { CommentServiceImpl() }
    internal val pushService: PushService by lazy { PushServiceImpl() }
    internal val attachmentService: AttachmentService by lazy { AttachmentServiceImpl() }
    internal val flightStatusService: FlightStatusService by lazy { FlightStatusServiceImpl() }
    internal val imageService: ImageService by lazy { ImageServiceImpl() }
    /**
     * Declaration order has no effect, since each lazy field runs its initializer on first read
     * and not when the object is created.
     */
    internal val aggregateService: AggregateService by lazy { AggregateServiceImpl() }
    /**
     * Adding a service takes three steps: a lazy field here, a getter below, and imports for the
     * interface and implementation. Kotlin callers in this module may also read the field by its name.
     */
    internal val usageEventService: UsageEventService by lazy { UsageEventServiceImpl() }

    /** Service getters **/
    fun getUserDefaultsService(): UserDefaultsService {
        // Returns the same instance on every call. Whichever comes first, this call or a direct
        // read of the field, is what constructs it.
        return userDefaultsService
    }

    /**
     * Declaring the interface as the return type keeps the implementation type out of callers.
     */
    fun getAuthenticationService(): AuthenticationService {
        // A caller may keep the returned reference, since the locator never hands out a different
        // object for this service.
        return authenticationService
    }

    /**
     * On the JVM the internal field's accessor gets a module-mangled name. That is why this public
     * getter with the plain name can sit beside it without a signature clash, and why it is the
     * access point for code outside the module.
     */
    fun getUserService(): UserService {
        return userService
    }

    fun getTeamService(): TeamService {
        return teamService
    }

    fun getTripService(): TripService {
        return tripService
    }

    fun getTripMemberService(): TripMemberService {
        return tripMemberService
    }

    fun getTripDayService(): TripDayService {
        return tripDayService
    }

    fun getTripEventService(): TripEventService {
        return tripEventService
    }

    fun getIntercomService(): IntercomService {
        return intercomService
    }

    fun getRenbeviaHubService(): RenbeviaHubService {
        return renbeviaHubService
    }

    fun getLogService(): LogService {
        return logService
    }

    fun getMixpanelService(): MixpanelService {
        return mixpanelService
    }

    fun getContactService(): ContactService {
        return contactService
    }

    fun getTaskService(): TaskService {
        return taskService
    }

    fun getTripIdeaService(): TripIdeaService {
        return tripIdeaService
    }

    fun getTripWorkspaceService(): TripWorkspaceService {
        return tripWorkspaceService
    }

    fun getCommentService(): CommentService {
        return commentService
    }

    fun getPushService(): PushService {
        return pushService
    }

    fun getAttachmentService(): AttachmentService {
        return attachmentService
    }

    fun getFlightStatusService(): FlightStatusService {
        return flightStatusService
    }

    fun getImageService(): ImageService {
        return imageService
    }

    fun getAggregateService(): AggregateService {
        return aggregateService
    }

    /**
     * Like every getter above, this only forwards the lazy field. To swap the implementation,
     * change the initializer in the field declaration, not this method.
     */
    fun getUsageEventService(): UsageEventService {
        return usageEventService
    }
}
