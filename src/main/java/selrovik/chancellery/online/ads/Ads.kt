/*
 * Combines Google and Yandex ads behind one injected class, trying Google first for interstitial,
 * banner and native ads and reaching Yandex through callbacks handed to the Google calls or, for
 * the banner, a remembered state switch. Interstitial shows share a counter that gates how often
 * they appear.
 */
package selrovik.chancellery.online.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import javax.inject.Inject

const val NATIVE_ADS_ID = "-1"

class Ads @Inject constructor(
    private val context: Context,
    private val adsGoogle: AdsGoogle,
    private val adsYandex: AdsYandex
) {
    /**
     * Starts at 1, so the first showInterstitial call reaches 2 and may show; after a reset to 0
     * the next call reaches only 1 and is skipped.
     */
    private var countAd = 1

    fun loadingInterstitial(activity: Activity) {
        // Loads only when neither provider holds an interstitial; the Yandex load runs only via
        // the lambda given to the Google loader.
        if (adsGoogle.mInterstitialAdGoogle == null && adsYandex.mInterstitialAdYa == null) adsGoogle.loadingInterstitial(activity) {
            adsYandex.loadingInterstitialAdYa()
        }
    }

    fun showInterstitial(activity: Activity) {
        // With no ad loaded the counter keeps growing, so the next call with an ad shows it.
        countAd++
        if (countAd > 1) if (adsGoogle.mInterstitialAdGoogle != null) adsGoogle.showInterstitialGoogle(
            activity,
            { loadingInterstitial(activity) }) { countAd = 0 }
        else if (adsYandex.mInterstitialAdYa != null) {
            adsYandex.showInterstitialYa(activity, { loadingInterstitial(activity) }) {
                countAd = 0
            }
            // Reset at once for Yandex, closing the gate whatever the callback does.
            countAd = 0
        }
    }

    @Composable
    fun BannerAds() {
        val infoScreen = LocalConfiguration.current
        // Its height also sizes the Column, so either banner fills the same slot.
        val adSize = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(
            context,
            infoScreen.screenWidthDp
        )
        val heightBanner = adSize.height
        val state = remember { mutableStateOf(AdsState.GOOGLE) }
        // Switch to the Yandex banner when the Google one fails to load
        val onFail = remember(state) { { state.value = AdsState.YANDEX } }
        val googleView = adsGoogle.loadBannerGoogle(context, adSize, onFail)
        // Keyed on Unit, so the request is sent once per entry into composition.
        LaunchedEffect(Unit) { googleView.loadAd(AdRequest.Builder().build()) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(heightBanner.dp)
                .background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Once state becomes YANDEX this branch leaves composition and the Yandex banner is
            // built at the screen width and banner height.
            if (state.value == AdsState.GOOGLE) AndroidView(factory = {
                googleView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                googleView
            }) else AndroidView(factory = { contextViewGroup ->
                val banner = adsYandex.loadBannerYandex(
                    contextViewGroup,
                    infoScreen.screenWidthDp,
                    heightBanner
                )
                banner.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                banner
            })
        }
    }

    fun loadingNatives() {
        adsGoogle.loadingNativesGoogle(context) { adsYandex.loadingNativeAdYa(context) }
    }

    @Composable
    fun NativeAd() {
        val nativeAd = adsGoogle.getNativeAdGoogle()
        // Google is preferred; with neither ad present nothing is drawn.
        if (nativeAd != null) adsGoogle.NativeAdGoogle(nativeAd) else {
            val nativeAdYa = adsYandex.getNativeAdYa()
            if (nativeAdYa != null) adsYandex.NativeAdYa(nativeAdYa)
        }
    }
}
