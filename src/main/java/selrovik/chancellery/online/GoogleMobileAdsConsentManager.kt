/*
 * Wraps the User Messaging Platform consent state for one activity: gatherConsent refreshes that
 * state and may show a form, and canRequestAds and isFormAvailable then read the refreshed state,
 * so reading them before the listener fires gives whatever state was last stored.
 */
package selrovik.chancellery.online

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers the user's consent through Google's User Messaging Platform before ads are requested.
 */
class GoogleMobileAdsConsentManager(private val activity: Activity) {
    private val consentInformation = UserMessagingPlatform.getConsentInformation(activity)

    interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    val isFormAvailable: Boolean
        get() = consentInformation.isConsentFormAvailable

    /**
     * Updates the consent information, then loads and shows the form if it is required; the
     * listener gets the error of whichever step failed, or null.
     */
    fun gatherConsent(listener: OnConsentGatheringCompleteListener) {
        // Default request parameters; the success branch chains into the form step, so the
        // listener is called exactly once, from the form result or from the update failure.
        consentInformation.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { listener.consentGatheringComplete(it) }
        }, { listener.consentGatheringComplete(it) })
    }
}
