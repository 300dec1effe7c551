// Stand-in for the Branch SDK (io.branch.referral): a session reads the link from the intent data
// it is given (or the activity's intent) instead of asking Branch's servers; a Branch link (on
// *.app.link, *.test-app.link or bnc.lt) gives its query parameters as the session's data, with
// Branch's "+clicked_branch_link" and "~referring_link"; other links (dynamic links, the web's) none.
package io.branch.referral

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import org.json.JSONObject

class BranchError(val message: String)

class Branch private constructor(val context: Context) {

    fun interface BranchReferralInitListener {
        fun onInitFinished(referringParams: JSONObject?, error: BranchError?)
    }

    class InitSessionBuilder internal constructor(private val activity: Activity) {
        private var callback: BranchReferralInitListener? = null
        private var data: Uri? = null

        fun withCallback(callback: BranchReferralInitListener) = apply { this.callback = callback }

        fun withData(data: Uri?) = apply { this.data = data }

        /** Tells the callback, on the main thread, the data of the link that opened the activity. */
        fun init() {
            val callback = callback
            if (instance == null) {
                callback?.onInitFinished(null, BranchError("Branch is not set up: call Branch.getAutoInstance(context) first."))
                return
            }
            val link = (data ?: activity.intent?.data)?.takeIf { it.host.orEmpty().lowercase().matches(Regex(".+\\.(test-)?app\\.link|bnc\\.lt")) }
            val params = JSONObject().put("+clicked_branch_link", link != null)
            if (link != null) {
                params.put("~referring_link", link.toString())
                if (link.isHierarchical) link.queryParameterNames.forEach { params.put(it, link.getQueryParameter(it)) }
            }
            if (logging) Log.d("BranchSDK", "Session data: $params")
            Handler(Looper.getMainLooper()).post { callback?.onInitFinished(params, null) }
        }

        fun reInit() = init()
    }

    companion object {
        @Volatile private var instance: Branch? = null
        @Volatile private var logging = false

        @JvmStatic
        fun enableLogging() {
            logging = true
        }

        @JvmStatic
        @Synchronized
        fun getAutoInstance(context: Context): Branch = instance ?: Branch(context.applicationContext).also { instance = it }

        @JvmStatic
        fun sessionBuilder(activity: Activity) = InitSessionBuilder(activity)
    }
}
