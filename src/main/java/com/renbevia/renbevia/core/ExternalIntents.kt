/*
 * Helpers that hand the user off to the dialer, the browser or an email app, plus checks for what
 * the device can do. Every launch goes through startExternalActivity on globalContext. Starting an
 * activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, which is why each builder
 * adds it. Calling canOpenIntent first avoids the not-found exception.
 */
package com.renbevia.renbevia.core

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import com.renbevia.travefycommon.globalContext

/*
 * Hand-offs to other apps. They start from the application context, so the intents they build
 * open in a new task.
 */

/**
 * Starts [intent] as given; throws ActivityNotFoundException when no app handles it.
 */
fun startExternalActivity(intent: Intent) {
    globalContext.startActivity(intent)
}

/**
 * A null from resolveActivity means no installed activity matches, so true here lets
 * startExternalActivity run without throwing.
 */
fun canOpenIntent(intent: Intent): Boolean = intent.resolveActivity(globalContext.packageManager) != null

fun canMakeCalls(): Boolean = globalContext.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

/**
 * Only the fully mounted, writable state counts; a read-only mount gives false.
 */
fun isExternalStorageAvailable(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

/**
 * Opens the dialer with [phone] filled in; a null or blank number does nothing.
 */
fun callPhone(phone: String?) {
    if (phone.isNullOrBlank()) return
    // ACTION_DIAL only fills in the number and never places the call. The number goes into the
    // tel: URI unchecked.
    startExternalActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Opens [url] in the browser; a null or blank url does nothing.
 */
fun openWebPage(url: String?) {
    if (url.isNullOrBlank()) return
    startExternalActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Opens an email app with a new message to [addresses].
 */
fun openEmail(addresses: Array<String?>, subject: String? = null) {
    // The bare mailto: URI narrows the choice to email apps. Recipients and subject travel as
    // extras rather than in the URI.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, addresses)
        putExtra(Intent.EXTRA_SUBJECT, subject)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startExternalActivity(intent)
}
