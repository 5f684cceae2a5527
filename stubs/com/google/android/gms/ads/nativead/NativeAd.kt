// Stand-in for Google Mobile Ads' native ads (see MobileAds.kt).
package com.google.android.gms.ads.nativead

class NativeAd(val headline: String?, val body: String?) {
    /**
     * Does nothing; the real one releases the ad.
     */
    fun destroy() {}

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdOptions {
    class Builder {
        fun setAdChoicesPlacement(placement: Int) = this
        fun setMediaAspectRatio(ratio: Int) = this
        fun build() = NativeAdOptions()
    }

    companion object {
        const val ADCHOICES_TOP_LEFT = 0
        const val NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2
    }
}
