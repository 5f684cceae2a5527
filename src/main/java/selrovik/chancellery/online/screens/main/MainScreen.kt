/*
 * Lays out the article list screen: a title bar with a refresh button, an optional row of
 * recommended apps, the scrolling list and a banner below it. It holds no state; every list and
 * callback comes from the caller, and taps are reported upward by id or, for recommendations, by
 * name and position.
 */
package selrovik.chancellery.online.screens.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import selrovik.chancellery.online.R
import selrovik.chancellery.online.ads.Ads
import selrovik.chancellery.online.ads.NATIVE_ADS_ID
import selrovik.chancellery.online.pojo.Article
import selrovik.chancellery.online.screens.ArticleButtons
import selrovik.chancellery.online.ui.theme.fontsSize
import selrovik.chancellery.online.ui.theme.myColors
import selrovik.chancellery.online.ui.theme.spacing

@Composable
fun MainScreen(
    articles: List<Article>,
    ads: Ads,
    listFavorites: List<String>,
    listLikes: List<String>,
    listRecommended: List<String>,
    onShownRecommended: () -> Unit,
    onClickRecommended: (String, Int) -> Unit,
    onClickContent: (String) -> Unit,
    onClickFavorite: (String) -> Unit,
    onClickLike: (String) -> Unit,
    refreshArticles: () -> Unit
) {
    val spacing = MaterialTheme.spacing
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.padding(horizontal = spacing.small), verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.app_name),
                Modifier.weight(1f),
                color = MaterialTheme.myColors.color1,
                fontSize = MaterialTheme.fontsSize.medium
            )
            // refreshArticles is called as is; the list changes only when the caller's articles
            // change.
            TextButton(onClick = refreshArticles) { Text(stringResource(R.string.refresh)) }
        }
        if (listRecommended.isNotEmpty()) {
            // Runs when the row first enters composition; if the list empties and fills again, the
            // row leaves and re-enters, and the effect runs again.
            LaunchedEffect(Unit) { onShownRecommended() }
            Row {
                // pos is the index in the shown list: after connectServer drops RECOMMENDED2,
                // RECOMMENDED3 is reported with pos 1.
                listRecommended.forEachIndexed { pos, recommended ->
                    TextButton(onClick = { onClickRecommended(recommended, pos) }) { Text(recommended) }
                }
            }
        }
        // weight(1f) gives the list the leftover height, so the banner stays visible below it.
        LazyColumn(Modifier.weight(1f)) {
            // An entry whose id is NATIVE_ADS_ID draws the ad in place of a title row and has no
            // toggles.
            items(articles) { article ->
                if (article.id == NATIVE_ADS_ID) ads.NativeAd() else Row(
                    Modifier.padding(spacing.small),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the title is clickable; the toggles beside it handle their own taps.
                    Text(
                        article.title,
                        Modifier.weight(1f).clickable { onClickContent(article.id) },
                        fontSize = MaterialTheme.fontsSize.small
                    )
                    ArticleButtons(article.id, listFavorites, listLikes, onClickFavorite, onClickLike)
                }
            }
        }
        ads.BannerAds()
    }
}
