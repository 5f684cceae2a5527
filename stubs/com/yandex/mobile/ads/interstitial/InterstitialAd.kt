// Stand-in for Yandex Mobile Ads' interstitial (see common/MobileAds.kt): show() reports shown,
// then dismissed.
package com.yandex.mobile.ads.interstitial

import android.app.Activity
import android.content.Context
import android.util.Log
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.deliver

class InterstitialAd {
    private var listener: InterstitialAdEventListener? = null

    fun setAdEventListener(listener: InterstitialAdEventListener?) {
        this.listener = listener
    }

    /**
     * Both callbacks come at once, and impressions or clicks are never reported; the real ad
     * reports an impression and calls onAdDismissed only when the user closes it.
     */
    fun show(activity: Activity) {
        Log.i("Ads", "Yandex interstitial shown")
        listener?.onAdShown()
        listener?.onAdDismissed()
    }
}

interface InterstitialAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(adError: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onAdImpression(impressionData: ImpressionData?)
}

interface InterstitialAdLoadListener {
    fun onAdLoaded(interstitialAd: InterstitialAd)
    fun onAdFailedToLoad(adRequestError: AdRequestError)
}

class InterstitialAdLoader(context: Context) {
    private var listener: InterstitialAdLoadListener? = null

    fun setAdLoadListener(listener: InterstitialAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(configuration: AdRequestConfiguration) =
        deliver({ listener?.onAdLoaded(InterstitialAd()) }) { listener?.onAdFailedToLoad(it) }
}
