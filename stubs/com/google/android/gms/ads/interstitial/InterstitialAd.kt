// Stand-in for Google Mobile Ads' interstitial (see MobileAds.kt): show() reports shown, then
// dismissed.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.deliver

class InterstitialAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * Shows nothing; the real SDK displays the ad and reports dismissal only once the user closes
     * it.
     */
    fun show(activity: Activity) {
        Log.i("Ads", "Google interstitial shown")
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            deliver({ callback.onAdLoaded(InterstitialAd()) }) { callback.onAdFailedToLoad(it) }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
