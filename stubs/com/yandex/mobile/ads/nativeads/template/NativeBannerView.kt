// Stand-in for Yandex Mobile Ads' native template view (see common/MobileAds.kt): a plain text.
package com.yandex.mobile.ads.nativeads.template

import android.content.Context
import android.widget.TextView
import com.yandex.mobile.ads.nativeads.NativeAd

class NativeBannerView(context: Context) : TextView(context) {
    fun setAd(nativeAd: NativeAd) {
        // Fixed text; the real view renders the ad.
        text = "Yandex ad"
    }
}
