/*
 * Drives the whole app under Robolectric against a MockWebServer. setUp records every request as
 * its path and body, serves the article list and article 1, and sets the chancellery.server
 * property to the server URL; tests then launch MainActivity, wait on texts through the compose
 * rule, and check recorded requests, started activities, toasts, logs and the view tree. The
 * fields gate, listStatus and articles let a test delay, fail or replace the list response, and
 * tearDown resets the ad fill flags.
 */
package selrovik.chancellery.online

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import selrovik.chancellery.online.ads.AdsGoogle
import selrovik.chancellery.online.ads.AdsYandex
import selrovik.chancellery.online.database.Repository
import selrovik.chancellery.online.screens.main.MainViewModel

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = MockWebServer()
    private val requests = ConcurrentLinkedQueue<String>()
    /**
     * A latch of zero lets await return at once; a test replaces it with CountDownLatch(1) to hold
     * the list response until countDown.
     */
    private var gate = CountDownLatch(0)
    /**
     * Status of the list response; a test sets 500 to make the next load fail.
     */
    private var listStatus = 200
    /**
     * Three entries; the connectServer test waits for exactly three to arrive.
     */
    private var articles = """[{"id":"1","title":"Glue","text":"Mix flour and water."},{"id":"-1","title":"","text":""},
        {"id":"2","title":"Pencil case","text":"Sew two pieces of felt."}]"""
    private val context get() = ApplicationProvider.getApplicationContext<MainApp>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The dispatcher runs on the server's threads, hence the concurrent queue; entries
                // read like "/recommended/view package=...", with the form body after a space.
                requests += "${request.path} ${request.body.readUtf8()}"
                if (request.path!!.startsWith("/chancellery/articles?")) {
                    // Blocks only this server thread, so the app keeps running and the splash can
                    // be checked.
                    gate.await()
                    return MockResponse().setResponseCode(listStatus).setBody(articles)
                }
                // Only article 1 has a body; other paths, including the recommended posts, get an
                // empty 200.
                if (request.path == "/chancellery/articles/1") return MockResponse().setBody("""{"id":"1","title":"Glue","text":"Mix flour and water."}""")
                return MockResponse()
            }
        }
        server.start()
        // Set before the activity or the providers are created in each test.
        System.setProperty("chancellery.server", server.url("/").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Resets both ad fill flags so a filled test does not carry over into the next.
        MobileAds.fill = false
        com.yandex.mobile.ads.common.MobileAds.fill = false
    }

    private fun launch() = ActivityScenario.launch(MainActivity::class.java)

    /**
     * Matches substrings and polls the semantics tree for up to 10,000 ms.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Index 0 is the first button with the tag: on the list that is the Glue row, on the content
     * screen the only one.
     */
    private fun toggle(tag: String) = compose.onAllNodesWithTag(tag)[0]

    /**
     * The toggleable modifier publishes On or Off, which ToggleableState(on) maps the Boolean to.
     */
    private fun waitOn(tag: String, on: Boolean) = compose.waitUntil(10_000) {
        toggle(tag).fetchSemanticsNode().config[SemanticsProperties.ToggleableState] == ToggleableState(on)
    }

    /**
     * Clicks the title, waits for the article text, then idles so navigation has settled before
     * the next step.
     */
    private fun open(title: String, text: String) {
        compose.onNodeWithText(title).performClick()
        waitFor(text)
        compose.waitForIdle()
    }

    /**
     * Pencil case only appears on the list, so its presence means the pop finished.
     */
    private fun back() {
        compose.onNodeWithText("Back").performClick()
        waitFor("Pencil case")
        compose.waitForIdle()
    }

    /** Without a composition the compose rule does not run the main looper: this does. */
    private fun idleUntil(condition: () -> Boolean) {
        // About 10 s: 100 rounds with a 100 ms sleep; each round drains the main looper, where
        // viewModelScope coroutines resume.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(100)
        }
        fail("timed out")
    }

    /**
     * Flattens the view tree depth first, the root included.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) }?.toList() ?: listOf())

    @Test
    fun startsOnSplashThenShowsTheServersList() {
        // Holds the list response so the splash stays up: its title is there and the list's
        // Refresh button is not.
        gate = CountDownLatch(1)
        launch()
        compose.onNodeWithText("How to make school supplies").assertExists()
        compose.onNodeWithText("Refresh").assertDoesNotExist()
        gate.countDown()
        waitFor("Glue")
        compose.onNodeWithText("Pencil case").assertExists()
    }

    @Test
    fun refreshLoadsTheListAgain() {
        launch()
        waitFor("Glue")
        // Swapped before the click so the second load returns only Ruler.
        articles = """[{"id":"3","title":"Ruler","text":"Cut a strip of card."}]"""
        compose.onNodeWithText("Refresh").performClick()
        waitFor("Ruler")
    }

    @Test
    fun recommendedAppsPostTheViewAndTheClickAndOpenTheStore() {
        val scenario = launch()
        waitFor("Glue")
        // The view is posted once the recommended row is shown; the click post then carries both
        // fields form-encoded.
        compose.waitUntil(10_000) { "/recommended/view package=selrovik.chancellery.online" in requests }
        compose.onNodeWithText(Constants.RECOMMENDED1).performClick()
        compose.waitUntil(10_000) {
            "/recommended/click package=selrovik.chancellery.online&recommended=${Constants.RECOMMENDED1}" in requests
        }
        scenario.onActivity {
            // The store page is opened through the market: scheme, the first choice of openGP.
            assertEquals("market://details?id=${Constants.RECOMMENDED1}", shadowOf(it).nextStartedActivity.dataString)
        }
    }

    @Test
    fun articleOpensOnlineAndOfflineOnlyToasts() {
        val scenario = launch()
        waitFor("Glue")
        open("Glue", "Mix flour and water.")
        back()
        scenario.onActivity {
            val connectivityManager = it.getSystemService(ConnectivityManager::class.java)!!
            // Calls onLost on every registered callback, so ConnectionLiveData reports false
            // without a real network change.
            shadowOf(connectivityManager).networkCallbacks.forEach { callback -> callback.onLost(connectivityManager.activeNetwork!!) }
        }
        compose.onNodeWithText("Glue").performClick()
        // Offline, a tap on a title shows a toast and stays on the list.
        assertEquals("Turn on the internet", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("Mix flour and water.").assertDoesNotExist()
    }

    @Test
    fun filledInterstitialShowsOnEveryOtherBack() {
        MobileAds.fill = true
        launch()
        waitFor("Glue")
        val shown = List(3) {
            open("Glue", "Mix flour and water.")
            back()
            // Counts are cumulative log entries under Ads: 1 after the first back, still 1 after
            // the second, 2 after the third.
            ShadowLog.getLogsForTag("Ads").size
        }
        assertEquals(listOf(1, 1, 2), shown)
    }

    @Test
    fun favoriteAndLikeShowOnBothScreensAndStay() {
        val scenario = launch()
        waitFor("Glue")
        // A favorite set on the list must show on the content screen, and a like set there must
        // show back on the list.
        toggle("favorite").performClick()
        waitOn("favorite", true)
        open("Glue", "Mix flour and water.")
        waitOn("favorite", true)
        toggle("like").performClick()
        waitOn("like", true)
        back()
        waitOn("like", true)
        toggle("favorite").performClick()
        waitOn("favorite", false)
        // Closing and relaunching checks that the like, kept in the Room database, outlives the
        // activity.
        scenario.close()
        launch()
        waitFor("Glue")
        waitOn("like", true)
    }

    @Test
    fun nativeAdAndBannerFallBackToYandex() {
        // Only the Yandex flag is filled, so both ad slots should come from Yandex.
        com.yandex.mobile.ads.common.MobileAds.fill = true
        val scenario = launch()
        waitFor("Glue")
        scenario.onActivity {
            val views = views(it.window.decorView)
            assertTrue(views.any { view -> view is NativeBannerView })
            // The banner must have loaded the unit id from R.string.bannerYa, and no Google AdView
            // may exist anywhere in the tree.
            assertTrue(views.any { view -> view is BannerAdView && view.loadedAdUnitId == it.getString(R.string.bannerYa) })
            assertFalse(views.any { view -> view is AdView })
        }
    }

    @Test
    fun googleNativeAdShowsWhenItFills() {
        MobileAds.fill = true
        launch()
        // Waits for the headline text that a filled Google native ad shows.
        waitFor("Test ad from the stand-in")
    }

    @Test
    fun connectServerKeepsTheListOnFailureAndLeavesOutTheOwnPackage() {
        // Builds the view model from the Dagger providers directly, outside Hilt and without a
        // composition, so idleUntil has to run the main looper.
        val dagger = Dagger()
        val model = MainViewModel(
            Repository(dagger.provideDataBase(context)),
            dagger.providesArticleApi(dagger.providesArticleRetrofit()),
            dagger.providesRecommendedApi(dagger.providesRecommendedRetrofit())
        )
        // "${RECOMMENDED2}.pro" starts with RECOMMENDED2, so only that name is filtered out.
        model.connectServer("${Constants.RECOMMENDED2}.pro")
        assertEquals(listOf(Constants.RECOMMENDED1, Constants.RECOMMENDED3), model.listRecommended.value)
        idleUntil { model.articles.value.size == 3 }
        // The second load gets a 500; the catch logs it and the three articles stay.
        listStatus = 500
        model.connectServer("${Constants.RECOMMENDED2}.pro")
        idleUntil { ShadowLog.getLogsForTag(TAG).any { it.msg.startsWith("connectServer") } }
        assertEquals(3, model.articles.value.size)
    }

    @Test
    fun nativeAdsRotateAndAReloadStartsOver() {
        val google = AdsGoogle()
        val yandex = AdsYandex(context)
        var failures = 0
        // With nothing filled, the load reports one failure and leaves no ad to return.
        google.loadingNativesGoogle(context) { failures++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, failures)
        assertNull(google.getNativeAdGoogle())
        MobileAds.fill = true
        com.yandex.mobile.ads.common.MobileAds.fill = true
        google.loadingNativesGoogle(context) {}
        yandex.loadingNativeAdYa(context)
        yandex.loadingNativeAdYa(context)
        shadowOf(Looper.getMainLooper()).idle()
        // Five loaded ads are handed out in turn, wrapping to Ad 1 on the sixth call.
        assertEquals(listOf("Ad 1", "Ad 2", "Ad 3", "Ad 4", "Ad 5", "Ad 1"), List(6) { google.getNativeAdGoogle()!!.headline })
        google.loadingNativesGoogle(context) {}
        shadowOf(Looper.getMainLooper()).idle()
        // A new load restarts the rotation at Ad 1.
        assertEquals(listOf("Ad 1", "Ad 2"), List(2) { google.getNativeAdGoogle()!!.headline })
        val yandexAds = List(19) { yandex.getNativeAdYa() }
        // Nineteen calls give eighteen distinct ads, and the nineteenth is the first again.
        assertEquals(18, yandexAds.toSet().size)
        assertSame(yandexAds[0], yandexAds[18])
    }
}
