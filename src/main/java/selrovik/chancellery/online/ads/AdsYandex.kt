/*
 * Wraps the Yandex Mobile Ads SDK for inline banners, one interstitial and a rotating pool of
 * native ads. The interstitial loader is built once per instance, with a listener that stores or
 * clears mInterstitialAdYa. A load started by loadingInterstitialAdYa must therefore succeed
 * before showInterstitialYa has anything to show, and the ad is dropped after dismissal. Native
 * ads are bulk-loaded into a Compose state list, handed out in turn by getNativeAdYa and rendered
 * by NativeAdYa through a template view.
 */
package selrovik.chancellery.online.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.viewinterop.AndroidView
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeBulkAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeBulkAdLoader
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import selrovik.chancellery.online.R
import selrovik.chancellery.online.TAG

class AdsYandex(private val appContext: Context) {
    /**
     * The listener writes mInterstitialAdYa, which is declared below. Loading starts only in
     * loadingInterstitialAdYa, after construction, so that field's null initializer can't
     * overwrite a loaded ad.
     */
    private var interstitialAdLoader: InterstitialAdLoader? =
        InterstitialAdLoader(appContext).apply {
            setAdLoadListener(object : InterstitialAdLoadListener {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAdYa = interstitialAd
                }

                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                    mInterstitialAdYa = null
                }
            })
        }

    var mInterstitialAdYa: InterstitialAd? = null
    private val listNatives = mutableStateListOf<NativeAd>()
    private var index = -1

    fun loadBannerYandex(
        context: Context,
        width: Int,
        height: Int
    ): View {
        // Unlike the Google banner, the request starts as soon as the view is built.
        return BannerAdView(context).apply {
            setAdUnitId(context.getString(R.string.bannerYa))
            setAdSize(
                BannerAdSize.inlineSize(
                    context,
                    width,
                    height
                )
            )
            loadAd(AdRequest.Builder().build())
        }
    }

    fun loadingInterstitialAdYa() {
        val adRequestConfiguration = AdRequestConfiguration.Builder(
            appContext.getString(R.string.interstitialAdYa)
        ).build()

        interstitialAdLoader?.loadAd(adRequestConfiguration)
    }

    fun showInterstitialYa(
        activity: Activity,
        onAdDismissed: () -> Unit,
        onAdShown: () -> Unit
    ) {
        // If no ad has loaded, the call is a no-op and no callback fires.
        if (mInterstitialAdYa != null) {
            mInterstitialAdYa?.setAdEventListener(object : InterstitialAdEventListener {
                override fun onAdShown() {
                    onAdShown.invoke()
                }

                // A failed show is only logged; the ad and listener stay set.
                override fun onAdFailedToShow(adError: AdError) {
                    Log.i(TAG, "onAdFailedToShow: $adError")
                }

                override fun onAdDismissed() {
                    // The listener is detached and the single-use ad dropped before notifying the
                    // caller, so a new load is needed before the next show.
                    mInterstitialAdYa?.setAdEventListener(null)
                    mInterstitialAdYa = null
                    onAdDismissed.invoke()
                }

                override fun onAdClicked() {}
                override fun onAdImpression(impressionData: ImpressionData?) {}
            })
            mInterstitialAdYa?.show(activity)
        }
    }

    fun getNativeAdYa(): NativeAd? {
        return if (listNatives.isEmpty()) {
            null
        } else {
            // Round robin over a list that only grows: with 2 ads, calls return 0, 1, 0; after 2
            // more arrive, it continues 1, 2, 3, 0.
            index++
            if (index == listNatives.size) {
                index = 0
            }
            listNatives[index]
        }
    }

    fun loadingNativeAdYa(context: Context) {
        val loader = NativeBulkAdLoader(context)
        loader.setNativeBulkAdLoadListener(object : NativeBulkAdLoadListener {
            override fun onAdsLoaded(nativeAd: MutableList<out NativeAd>) {
                // Each call appends up to 9 more ads without clearing the list or resetting index.
                listNatives.addAll(nativeAd)
            }

            // A failed load leaves the pool unchanged and notifies no one.
            override fun onAdsFailedToLoad(adRequestError: AdRequestError) {}
        })
        val configuration =
            NativeAdRequestConfiguration.Builder(context.getString(R.string.nativeAdYa))
                .build()
        loader.loadAds(configuration, 9)

    }

    @Composable
    fun NativeAdYa(nativeAd: NativeAd) {
        // The factory runs only when the view is first created, and update is empty. A different
        // nativeAd passed on recomposition is therefore not bound to the existing view.
        AndroidView(factory = { context ->
            NativeBannerView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setAd(nativeAd)
            }
        }, update = {

        })
    }
}
