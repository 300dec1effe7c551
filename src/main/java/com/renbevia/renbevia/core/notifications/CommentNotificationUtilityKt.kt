/*
 * Turns a comment push into one Android notification per trip. addCommentNotification requires
 * tripId, userId and tripMemberId, and skips the push when that trip's chat is open in the
 * foreground. It also checks that the logged-in user is the addressee. It then increments the
 * shared per-trip count in NotificationUtility and appends a line to storedComments. postComment
 * builds either a single-comment notification or an inbox summary. postNotification posts it under
 * tag COMMENT with the trip id, so each new push for a trip replaces the earlier notification.
 */
@file:JvmName("CommentNotificationUtilityKt")

package com.renbevia.renbevia.core.notifications

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.managers.AppState
import com.renbevia.renbevia.core.managers.AppStateManager
import com.renbevia.renbevia.core.managers.ChatStateManager
import com.renbevia.renbevia.core.models.PushNotification
import com.renbevia.renbevia.core.uibases.currentContext
import com.renbevia.renbevia.trip.discussion.DiscussionActivity
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.extensions.takeIfNotNull
import com.renbevia.travefycommon.globalContext
import com.renbevia.travefycommon.unwrap

/**
 * Comment lines per trip, kept across pushes so the inbox summary can list them all; the list is
 * only cleared when the count restarts at 1.
 */
private val storedComments: HashMap<Long, MutableList<String>> = hashMapOf()

fun PushNotification.addCommentNotification() {
    val pushNotification = this
    // Each of the three ids must be present; otherwise the push is logged and dropped.
    val tripId = pushNotification.data["tripId"]?.toLong().unwrap().unwrapped ?: run {
        RenbeviaLog.w("[PushNotifications] MissingInformation tripId PushNotification=$pushNotification")
        return
    }

    val userId = pushNotification.data["userId"]?.toLong().unwrap().unwrapped ?: run {
        RenbeviaLog.w("[PushNotifications] MissingInformation userId PushNotification=$pushNotification")
        return
    }

    val tripMemberId = pushNotification.data["tripMemberId"]?.toLong().unwrap().unwrapped ?: run {
        RenbeviaLog.w("[PushNotifications] MissingInformation tripMemberId PushNotification=$pushNotification")
        return
    }

    val appState = AppStateManager.appState

    // A push is suppressed only when the app is in the foreground and this trip's chat is already
    // open; in any other app state it goes through.
    when {
        appState != AppState.FOREGROUND -> Unit
        ChatStateManager.tripId == tripId -> return
        else -> Unit
    }

    // Only the account the push was addressed to gets the notification; a logged-out state maps to
    // a null id.
    ServiceLocator.userService
        .appStartupOnlyFindLoggedInAsync()
        .map { user ->
            if (user == null) {
                RenbeviaLog.v("[PushNotifications] Got push notification but was not logged in")
            }
            user?.id
        }
        .takeIfNotNull { it }
        .subscribeOnMainThread(
            onNext = { currentUserId ->
                if (currentUserId != userId) return@subscribeOnMainThread

                val count = (NotificationUtility.notificationCount[NotificationType.COMMENT to tripId]
                    ?: 0).plus(1)

                NotificationUtility.notificationCount[NotificationType.COMMENT to tripId] = count

                val comments = (storedComments[tripId] ?: arrayListOf()).also {
                    // After dismissNotificationsForChatThread resets the count to 0, the next push
                    // gives count 1, so the lines left from the dismissed notification are
                    // cleared. For example, 3 stored lines are emptied before the new line is
                    // added.
                    if (count == 1 && it.isNotEmpty()) {
                        it.clear()
                    }
                }
                comments.add("${pushNotification.data["userName"]} - ${pushNotification.data["commentText"]}")

                storedComments[tripId] = comments

                val builder = NotificationCompat.Builder(globalContext)

                val authorization = TripUserAuthorization(
                    userId = userId,
                    tripUserId = tripMemberId,
                    tripId = tripId
                )

                postComment(builder, pushNotification, authorization, count, comments)
            })
}

/**
 * Configures the builder and posts it. Count 1 shows the single comment with an optional sender
 * avatar; higher counts show an InboxStyle with every stored line.
 */
private fun postComment(
    builder: NotificationCompat.Builder,
    notification: PushNotification,
    authorization: TripUserAuthorization,
    count: Int,
    comments: List<String>
) {
    val context = currentContext ?: globalContext
    val tripId = authorization.tripId
    with(builder) {
        setNumber(count)
        setSmallIcon(R.drawable.ic_notification_icon)
        setCategory("msg")
        setAutoCancel(true)
        setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        // Must match the COMMENT channel id registered in NotificationUtility.setupChannels.
        setChannelId(NotificationType.COMMENT.name)

        // Tapping opens the trip's discussion. The trip id serves as the request code, giving each
        // trip its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes the extras of an existing
        // one.
        Intent(context, DiscussionActivity::class.java).apply {
            putExtra("tripUserAuthorization", authorization)
            putExtra("tripId", tripId)
            putExtra("viewingAsTripUserId", authorization.tripUserId)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
            .let { intent ->
                PendingIntent.getActivity(
                    context,
                    tripId.toInt(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            .also {
                setContentIntent(it)
            }

        // For example, count 3 gives the title "3 New Messages" and three inbox lines.
        if (count > 1) {
            setContentTitle("$count New Messages")
            setContentText("For ${notification.data["tripName"]}")
            with(NotificationCompat.InboxStyle()) {
                setBigContentTitle("$count new messages for ${notification.data["tripName"]}")
                comments.forEach {
                    addLine(it)
                }
                setStyle(this)
            }
        } else {
            setContentTitle(notification.data["userName"])
            setContentText(notification.data["commentText"])
            notification.data["userImageUrl"]?.also { url ->
                // Relative image paths are resolved against the web host
                val absoluteUrl = when {
                    url.startsWith("http") -> url
                    else -> "https://web.example$url"
                }
                // The notification is first posted without the avatar below, then reposted once
                // the bitmap loads. The repost is skipped if another push or a dismissal has
                // changed the count in the meantime, so a slow load doesn't overwrite a newer
                // notification.
                ServiceLocator.imageService.loadBitmap(absoluteUrl)
                    .subscribeOnMainThread(
                        onNext = { bitmap ->
                            if (NotificationUtility.notificationCount[NotificationType.COMMENT to tripId] != count) return@subscribeOnMainThread
                            setLargeIcon(bitmap)
                            postNotification(builder, tripId.toInt(), context)
                        }
                    )
            }
        }

        postNotification(builder, tripId.toInt(), context)
    }
}

/**
 * Returns without posting when POST_NOTIFICATIONS isn't granted. The trip id is the notification
 * id, so each repost replaces the same entry.
 */
private fun postNotification(builder: NotificationCompat.Builder, tripId: Int, context: Context) {
    when {
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED -> return
        else -> {
            NotificationUtility.notificationManager.notify(
                NotificationType.COMMENT.name,
                tripId,
                builder.build()
            )
        }
    }
}
