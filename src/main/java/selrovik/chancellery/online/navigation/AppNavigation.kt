/*
 * Builds the app's navigation graph of splash, main and content destinations and connects it to
 * MainViewModel and Ads. View model flows are collected as Compose state and passed down. User
 * callbacks flow back into view model calls, Utilities.openGP or navigation. A server fetch starts
 * while connected with no articles, and once articles exist the graph leaves splash for main.
 */
package selrovik.chancellery.online.navigation

import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import selrovik.chancellery.online.R
import selrovik.chancellery.online.TAG
import selrovik.chancellery.online.Utilities
import selrovik.chancellery.online.ads.Ads
import selrovik.chancellery.online.navigation.destination.content
import selrovik.chancellery.online.navigation.destination.main
import selrovik.chancellery.online.navigation.destination.navigateToContent
import selrovik.chancellery.online.navigation.destination.navigateToMain
import selrovik.chancellery.online.navigation.destination.splash
import selrovik.chancellery.online.screens.main.MainViewModel

@Composable
fun AppNavigation(activity: Activity, model: MainViewModel, ads: Ads, navController: NavHostController, isConnected: State<Boolean?>) {
    val listRecommended = model.listRecommended.collectAsState()
    val articles = model.articles.collectAsState().value
    // Favorites and likes start as empty lists until the repository flows emit.
    val listFavorites = model.repository.favorites.collectAsState(listOf())
    val listLikes = model.repository.likes.collectAsState(listOf())

    // The text is resolved here because stringResource can only run in composition, not inside the
    // click lambda that shows the toast.
    val tornOnInternet = stringResource(R.string.torn_on_internet)
    val packageName = activity.packageName

    // A null connection state counts as not connected; the Unit-keyed effect runs once each time
    // this condition turns true and the effect enters composition.
    if (isConnected.value == true && articles.isEmpty()) {
        LaunchedEffect(Unit) {
            model.connectServer(packageName)
        }
    }

    // Runs once when articles first arrive, navigating from the splash start destination to main.
    if (articles.isNotEmpty()) {
        LaunchedEffect(Unit) {
            navController.navigateToMain("splash")
        }
    }

    NavHost(navController = navController, startDestination = "splash") {
        splash(isConnected)

        main(articles, ads, listFavorites, listLikes, listRecommended,
            onShownRecommended = {
                model.postRecommendedViewOnServer(packageName)
                Log.i(TAG, "onShownRecommended: ")
            },
            onClickRecommended = { recommended, pos ->
                model.postRecommendedClickOnServer(packageName, recommended)
                Utilities.openGP(activity, recommended)
                Log.i(TAG, "onClickRecommended: $recommended")
            },
            onClickContent = { id ->
                if (isConnected.value == true) {
                    // Content opens only while connected, and the interstitial loaded here is the
                    // one shown when leaving content.
                    navController.navigateToContent(id)
                    ads.loadingInterstitial(activity)
                } else {
                    Toast.makeText(activity, tornOnInternet, Toast.LENGTH_SHORT).show()
                }
            },
            onClickFavorite = { model.onClickFavorite(it) },
            onClickLike = { model.onClickLike(it) },
            refreshArticles = {
                model.connectServer(packageName)
            }
        )

        content(listFavorites, listLikes,
            onClickBack = {
                ads.showInterstitial(activity)
                navController.popBackStack()
            },
            onClickFavorite = { model.onClickFavorite(it) },
            onClickLike = { model.onClickLike(it) })
    }
}
