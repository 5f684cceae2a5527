// Stand-in for Yandex Mobile Ads' native ads (see common/MobileAds.kt): a filled bulk load hands
// out the count of ads asked for.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.deliver

/**
 * Has no members here, while the real native ad carries its assets and binding.
 */
class NativeAd

class NativeAdRequestConfiguration {
    class Builder(adUnitId: String) {
        fun build() = NativeAdRequestConfiguration()
    }
}

interface NativeBulkAdLoadListener {
    fun onAdsLoaded(nativeAd: MutableList<out NativeAd>)
    fun onAdsFailedToLoad(adRequestError: AdRequestError)
}

class NativeBulkAdLoader(context: Context) {
    private var listener: NativeBulkAdLoadListener? = null

    fun setNativeBulkAdLoadListener(listener: NativeBulkAdLoadListener?) {
        this.listener = listener
    }

    fun loadAds(configuration: NativeAdRequestConfiguration, count: Int) =
        deliver({ listener?.onAdsLoaded(MutableList(count) { NativeAd() }) }) { listener?.onAdsFailedToLoad(it) }
}
