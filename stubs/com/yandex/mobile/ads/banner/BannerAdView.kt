// Stand-in for Yandex Mobile Ads' banner (see common/MobileAds.kt): a plain view that keeps the ad
// unit id that its last load was made for.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.view.View
import com.yandex.mobile.ads.common.AdRequest

class BannerAdView(context: Context) : View(context) {
    private var adUnitId: String? = null
    var loadedAdUnitId: String? = null
    fun setAdUnitId(adUnitId: String) { this.adUnitId = adUnitId }
    fun setAdSize(adSize: BannerAdSize) {}
    /**
     * Only records the id; the real view fetches and shows an ad.
     */
    fun loadAd(request: AdRequest) { loadedAdUnitId = adUnitId }
}

class BannerAdSize {
    companion object {
        fun inlineSize(context: Context, width: Int, maxHeight: Int) = BannerAdSize()
    }
}
