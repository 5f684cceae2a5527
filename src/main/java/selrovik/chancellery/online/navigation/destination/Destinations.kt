/*
 * Adds the three routes to a navigation graph, plus the two navigation calls between them. Each
 * route receives State holders and reads .value inside its composable, so changes to the lists or
 * to the connection status recompose only that destination. The content route carries the article
 * id both to ContentScreen, through the entry's arguments, and to ContentViewModel, whose
 * SavedStateHandle hiltViewModel fills from the same back stack entry.
 */
package selrovik.chancellery.online.navigation.destination

import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import selrovik.chancellery.online.ads.Ads
import selrovik.chancellery.online.pojo.Article
import selrovik.chancellery.online.screens.content.ContentScreen
import selrovik.chancellery.online.screens.content.ContentViewModel
import selrovik.chancellery.online.screens.main.MainScreen
import selrovik.chancellery.online.screens.splash.SplashScreen

fun NavGraphBuilder.splash(isConnected: State<Boolean?>) {
    composable("splash") { SplashScreen(isConnected.value) }
}

fun NavGraphBuilder.main(
    articles: List<Article>,
    ads: Ads,
    listFavorites: State<List<String>>,
    listLikes: State<List<String>>,
    listRecommended: State<List<String>>,
    onShownRecommended: () -> Unit,
    onClickRecommended: (String, Int) -> Unit,
    onClickContent: (String) -> Unit,
    onClickFavorite: (String) -> Unit,
    onClickLike: (String) -> Unit,
    refreshArticles: () -> Unit
) {
    composable("main") {
        MainScreen(
            articles, ads, listFavorites.value, listLikes.value, listRecommended.value, onShownRecommended,
            onClickRecommended, onClickContent, onClickFavorite, onClickLike, refreshArticles
        )
    }
}

fun NavGraphBuilder.content(
    listFavorites: State<List<String>>,
    listLikes: State<List<String>>,
    onClickBack: () -> Unit,
    onClickFavorite: (String) -> Unit,
    onClickLike: (String) -> Unit
) {
    composable("content/{id}") { entry ->
        val article = hiltViewModel<ContentViewModel>().article.collectAsState()
        // A missing id becomes an empty string, so ContentScreen always gets a non-null id.
        ContentScreen(
            entry.arguments?.getString("id").orEmpty(), article.value, listFavorites.value, listLikes.value,
            onClickBack, onClickFavorite, onClickLike
        )
    }
}

/**
 * Goes to the article list, removing popUpTo (the splash) from the back stack.
 */
fun NavController.navigateToMain(popUpTo: String) = navigate("main") {
    // inclusive removes the popUpTo route itself, so back from the list leaves the graph rather
    // than returning to the splash.
    popUpTo(popUpTo) { inclusive = true }
}

/**
 * Builds the path that the content/{id} route parses back into the id argument.
 */
fun NavController.navigateToContent(id: String) = navigate("content/$id")
