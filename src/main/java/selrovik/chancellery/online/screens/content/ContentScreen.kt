/*
 * Shows one article under a header row with a back button and the article's favorite and like
 * toggles. The toggles use the route id rather than article.id, so they work while the article is
 * still null. The whole column scrolls, and the padding applied after verticalScroll sits inside
 * the scrolled area.
 */
package selrovik.chancellery.online.screens.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import selrovik.chancellery.online.R
import selrovik.chancellery.online.pojo.Article
import selrovik.chancellery.online.screens.ArticleButtons
import selrovik.chancellery.online.ui.theme.fontsSize
import selrovik.chancellery.online.ui.theme.spacing

@Composable
fun ContentScreen(
    id: String,
    article: Article?,
    listFavorites: List<String>,
    listLikes: List<String>,
    onClickBack: () -> Unit,
    onClickFavorite: (String) -> Unit,
    onClickLike: (String) -> Unit
) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(MaterialTheme.spacing.medium)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onClickBack) { Text(stringResource(R.string.back)) }
            // Takes the row's free width so the toggles sit at its end.
            Spacer(Modifier.weight(1f))
            ArticleButtons(id, listFavorites, listLikes, onClickFavorite, onClickLike)
        }
        // article stays null while loading or after a failed request, leaving only the header row
        // on screen.
        if (article != null) {
            Text(article.title, fontSize = MaterialTheme.fontsSize.medium)
            Text(article.text, Modifier.padding(top = MaterialTheme.spacing.small), fontSize = MaterialTheme.fontsSize.small)
        }
    }
}
