// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks): the link is read from the
// intent's data, from its "link" parameter when it is a long dynamic link, instead of being
// resolved by Google's servers.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PendingDynamicLinkData(val link: Uri?)

class FirebaseDynamicLinks private constructor() {

    /** Succeeds with null when the intent carries no link. */
    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> {
        val data = intent.data ?: return Tasks.forResult(null)
        val link = if (data.isHierarchical) data.getQueryParameter("link") else null
        return when {
            link == null -> Tasks.forResult(PendingDynamicLinkData(data))
            Uri.parse(link).scheme == null -> Tasks.forException(IllegalArgumentException("Bad link parameter in dynamic link $data"))
            else -> Tasks.forResult(PendingDynamicLinkData(Uri.parse(link)))
        }
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance() = instance
    }
}
