/*
 * Keeps no state of its own: the pressed look comes from the lists passed in, and a tap only
 * reports the id upward, so a button changes only once the caller's list changes.
 */
package selrovik.chancellery.online.screens

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import selrovik.chancellery.online.ButtonFavorite
import selrovik.chancellery.online.ButtonLike
import selrovik.chancellery.online.ui.theme.sizing

/**
 * The favorite and like buttons of one article, pressed while its id is in the list.
 */
@Composable
fun ArticleButtons(
    id: String,
    listFavorites: List<String>,
    listLikes: List<String>,
    onClickFavorite: (String) -> Unit,
    onClickLike: (String) -> Unit
) {
    val size = Modifier.size(MaterialTheme.sizing.heightMenu)
    // toggleable ignores the new value it is given; the testTag lets tests find each button by
    // kind.
    ButtonFavorite(
        size.testTag("favorite").toggleable(id in listFavorites) { onClickFavorite(id) },
        isPressedFavorite = id in listFavorites
    )
    ButtonLike(size.testTag("like").toggleable(id in listLikes) { onClickLike(id) }, isPressedLike = id in listLikes)
}
