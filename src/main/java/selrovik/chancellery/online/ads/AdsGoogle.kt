/*
 * Wraps Google Mobile Ads for one interstitial, banner views and a rotating pool of native ads.
 * Interstitials need load-then-show order: loadingInterstitial fills mInterstitialAdGoogle
 * asynchronously, and showInterstitialGoogle uses it once, clearing it on dismissal or a failed
 * show. loadingNativesGoogle destroys the previous native batch and requests a new one into a
 * Compose state list. getNativeAdGoogle then hands those ads out in turn. Failures reach callers
 * only through the supplied lambdas.
 */
package selrovik.chancellery.online.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import selrovik.chancellery.online.R
import selrovik.chancellery.online.TAG

class AdsGoogle {
    /**
     * Non-null only between a successful load and that ad's dismissal or failed show.
     */
    var mInterstitialAdGoogle: InterstitialAd? = null
    private val listNatives = mutableStateListOf<NativeAd>()
    /**
     * Lets the native failure callback fire at most once per loadingNativesGoogle call.
     */
    private var isNativeYaLoaded = false
    /**
     * -1 means nothing has been returned yet, so the next getNativeAdGoogle call yields element 0.
     */
    private var index = -1

    fun loadingInterstitial(
        context: Context,
        onAdFailedToLoad: () -> Unit = {}
    ) {
        val adRequest = AdRequest.Builder().build()
        val id = context.getString(R.string.interstitialAdGoogle)
        InterstitialAd.load(
            context,
            id,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAdGoogle = null
                    onAdFailedToLoad.invoke()
                    Log.i(TAG, "onAdFailedToLoad: INTERASTITIAL")
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAdGoogle = interstitialAd
                }
            }
        )
    }

    fun loadBannerGoogle(
        context: Context,
        adSize: AdSize,
        onFailedToLoad: () -> Unit
    ): AdView {
        // No request is made here; the view stays empty until loadAd is called on it.
        return AdView(context).apply {
            adUnitId = context.getString(R.string.bannerGoogle)
            setAdSize(adSize)
            adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    onFailedToLoad()
                    Log.i(TAG, "onAdFailedToLoad: BANNER")
                }
            }
        }
    }

    fun showInterstitialGoogle(
        activity: Activity,
        onAdDismissed: () -> Unit,
        onAdShown: () -> Unit
    ) {
        // Without a loaded ad nothing is shown and neither callback runs.
        if (mInterstitialAdGoogle != null) {
            mInterstitialAdGoogle?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Interstitials are single-use, so the reference is dropped before the
                        // caller is notified.
                        mInterstitialAdGoogle = null
                        onAdDismissed()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // A failed show also discards the ad, but neither caller callback is
                        // invoked.
                        mInterstitialAdGoogle = null
                    }

                    override fun onAdShowedFullScreenContent() {
                        onAdShown()
                    }
                }
            mInterstitialAdGoogle?.show(activity)
        }
    }

    @Composable
    fun NativeAdGoogle(nativeAd: NativeAd) {
        MediumNativeAd(nativeAd)
    }

    fun loadingNativesGoogle(
        context: Context,
        onAdFailedToLoad: () -> Unit
    ) {
        // Old ads are destroyed to release their resources, and the index reset makes rotation
        // restart at the first ad of the new batch.
        isNativeYaLoaded = false
        listNatives.forEach {
            it.destroy()
        }
        listNatives.clear()
        index = -1
        Log.i(TAG, "loadingNativesGoogle: ")
        val id = context.getString(R.string.nativeAdGoogle)
        val adLoader = AdLoader.Builder(
            context,
            id
        )
            .forNativeAd {
                // Runs once per delivered ad, up to the 5 requested below, so getNativeAdGoogle
                // may see a partial pool while the batch loads.
                listNatives.add(it)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.i(TAG, "onAdFailedToLoad: NATIVE")
                    // Only the first failure since the last reload reaches the caller; later ones
                    // are just logged.
                    if (!isNativeYaLoaded) {
                        onAdFailedToLoad.invoke()
                        isNativeYaLoaded = true
                    }
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .build()
            )
            .build()
        adLoader.loadAds(AdRequest.Builder().build(), 5)
    }

    fun getNativeAdGoogle(): NativeAd? {
        return if (listNatives.isEmpty()) {
            null
        } else {
            // Round robin: with 3 ads, successive calls return indexes 0, 1, 2, 0.
            index++
            if (index == listNatives.size) {
                index = 0
            }
            listNatives[index]
        }
    }
}
