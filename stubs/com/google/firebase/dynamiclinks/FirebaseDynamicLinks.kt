// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks): a dynamic link is a link on
// a dynamic-link domain (*.page.link, app.goo.gl); its deep link is read from its "link" parameter
// (a long dynamic link) instead of being resolved by Google's servers. Other links in the intent
// (Branch's *.app.link, the web's) are no dynamic links.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PendingDynamicLinkData(val link: Uri?)

class FirebaseDynamicLinks private constructor() {

    /** Succeeds with null when the intent carries no dynamic link. */
    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> {
        val data = intent.data ?: return Tasks.forResult(null)
        val host = data.host.orEmpty().lowercase()
        if (!host.endsWith(".page.link") && host != "app.goo.gl") return Tasks.forResult(null)
        val link = if (data.isHierarchical) data.getQueryParameter("link") else null
        return when {
            link == null -> Tasks.forException(IllegalArgumentException("Short dynamic link $data: only Firebase's servers resolve it"))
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
