// Stand-in for Google Mobile Ads, which is not served here: only the members this app calls. Every
// load fails on the main looper, as with no fill, unless a test sets MobileAds.fill.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

object MobileAds {
    var fill = false
    /**
     * Empty here, so test device ids and other settings are dropped; the real SDK applies the
     * configuration to later requests.
     */
    fun setRequestConfiguration(configuration: RequestConfiguration) {}
    fun initialize(context: Context) {}
}

internal fun deliver(onLoaded: () -> Unit, onFailed: (LoadAdError) -> Unit) {
    Handler(Looper.getMainLooper()).post { if (MobileAds.fill) onLoaded() else onFailed(LoadAdError()) }
}

class RequestConfiguration {
    class Builder {
        fun setTestDeviceIds(ids: List<String>) = this
        fun build() = RequestConfiguration()
    }
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize(val height: Int) {
    companion object {
        /**
         * Always height 50, whatever the width; the real SDK derives the adaptive banner height
         * from the device and the width.
         */
        fun getPortraitAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(50)
    }
}

open class AdError
class LoadAdError : AdError()

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

class AdView(context: Context) : View(context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    fun setAdSize(adSize: AdSize) {}
    fun loadAd(request: AdRequest) = deliver({ adListener?.onAdLoaded() }) { adListener?.onAdFailedToLoad(it) }
}

class AdLoader(private val onNativeAd: NativeAd.OnNativeAdLoadedListener?, private val listener: AdListener?) {
    class Builder(context: Context, adUnitId: String) {
        private var onNativeAd: NativeAd.OnNativeAdLoadedListener? = null
        private var listener: AdListener? = null
        fun forNativeAd(onNativeAd: NativeAd.OnNativeAdLoadedListener) = apply { this.onNativeAd = onNativeAd }
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(onNativeAd, listener)
    }

    fun loadAds(request: AdRequest, count: Int) = repeat(count) { i ->
        deliver({ onNativeAd?.onNativeAdLoaded(NativeAd("Ad ${i + 1}", "Test ad from the stand-in")) }) { listener?.onAdFailedToLoad(it) }
    }
}
