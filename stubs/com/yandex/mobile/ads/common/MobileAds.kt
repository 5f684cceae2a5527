// Stand-in for Yandex Mobile Ads, which is not served here: only the members this app calls. Every
// load fails on the main looper, as with no fill, unless a test sets MobileAds.fill.
package com.yandex.mobile.ads.common

import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {
    var fill = false
    /**
     * Completes at once on the caller's thread; the real SDK reports completion after
     * initializing.
     */
    fun initialize(context: Context, listener: InitializationListener) = listener.onInitializationCompleted()
}

fun interface InitializationListener {
    fun onInitializationCompleted()
}

internal fun deliver(onLoaded: () -> Unit, onFailed: (AdRequestError) -> Unit) {
    Handler(Looper.getMainLooper()).post { if (MobileAds.fill) onLoaded() else onFailed(AdRequestError()) }
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdRequestConfiguration {
    class Builder(adUnitId: String) {
        fun build() = AdRequestConfiguration()
    }
}

class AdRequestError
class AdError
class ImpressionData
