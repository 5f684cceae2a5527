/*
 * Holds a helper that opens an app's store listing by package name, trying the market: scheme
 * first.
 */
package selrovik.chancellery.online

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object Utilities {
    /**
     * Opens the app's page in the store app, or the store's web page when no app handles it.
     */
    fun openGP(activity: Activity, packageName: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
