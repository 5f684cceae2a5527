// Stand-in for Yandex Mobile Ads' banner (see common/MobileAds.kt): a plain view.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.view.View
import com.yandex.mobile.ads.common.AdRequest

class BannerAdView(context: Context) : View(context) {
    fun setAdUnitId(adUnitId: String) {}
    fun setAdSize(adSize: BannerAdSize) {}
    fun loadAd(request: AdRequest) {}
}

class BannerAdSize {
    companion object {
        fun inlineSize(context: Context, width: Int, maxHeight: Int) = BannerAdSize()
    }
}
