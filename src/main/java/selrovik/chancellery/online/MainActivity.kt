/*
 * Hosts the app's Compose UI and starts the ad SDKs once user consent allows it. onCreate starts
 * consent gathering, sets the Google ad test configuration, then builds the UI. AppNavigation
 * receives network-state LiveData, the Hilt MainViewModel, the injected Ads and a nav controller.
 * Ad startup can be triggered both at once and from the consent callback.
 */
package selrovik.chancellery.online

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.FormError
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import selrovik.chancellery.online.ads.Ads
import selrovik.chancellery.online.navigation.AppNavigation
import selrovik.chancellery.online.screens.main.MainViewModel
import selrovik.chancellery.online.ui.theme.HowToMakeSchoolSuppliesTheme

const val TAG = "aaabbb"

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var ads: Ads
    /**
     * The flag is never reset, so only the first trigger per activity instance starts the SDKs and
     * loads ads.
     */
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getConsentStatus()
        val data = ConnectionLiveData(applicationContext)
        val configuration =
            RequestConfiguration.Builder().setTestDeviceIds(listOf("A167E7A38EC6757CD3DC0E197889BF6F")).build()
        MobileAds.setRequestConfiguration(configuration)
        setContent {
            HowToMakeSchoolSuppliesTheme(this) {
                NotificationPermission()
                Surface(
                    modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background
                ) {
                    // The value starts as whatever the LiveData currently holds, which can be null
                    // before its first emission.
                    val state = data.observeAsState()

                    val viewModel = hiltViewModel<MainViewModel>()
                    AppNavigation(
                        this, viewModel, ads, rememberNavController(), state
                    )
                }
            }
        }
    }

    private fun getConsentStatus() {
        val consentManager = GoogleMobileAdsConsentManager(this)
        consentManager.gatherConsent(object :
            GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
            override fun consentGatheringComplete(error: FormError?) {
                error?.let { Log.d(TAG, "${it.errorCode}: ${it.message}") }
                // Consent may be settled only after the immediate check in getConsentStatus, so
                // the check is repeated here, and the flag makes a second call a no-op.
                if (consentManager.canRequestAds) initializeMobileAdsSdk()
                if (consentManager.isFormAvailable) invalidateOptionsMenu()
            }
        })

        // Consent may already be known from a previous session
        if (consentManager.canRequestAds) initializeMobileAdsSdk()
    }

    fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.get()) {
            return
        }
        Log.i(TAG, "initializeMobileAdsSdk: ")
        isMobileAdsInitializeCalled.set(true)
        MobileAds.initialize(this@MainActivity)
        // Yandex's SDK gets an empty completion callback, so the ad loading below does not wait
        // for it.
        com.yandex.mobile.ads.common.MobileAds.initialize(this) {
        }
        // Ads start loading only here, so no ad request goes out before consent allows it.
        ads.loadingInterstitial(this)
        ads.loadingNatives()
    }

}
