/*
 * Two stateless Compose icons each show a filled or outlined drawable chosen by a Boolean the
 * caller passes in. Neither keeps its own state or attaches a click handler, so the icon changes
 * only when the caller recomposes it with a new flag.
 */
package selrovik.chancellery.online

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * Shows star_fill when isPressedFavorite is true and star_border otherwise; the null
 * contentDescription gives screen readers no label for it.
 */
@Composable
fun ButtonFavorite(modifier: Modifier = Modifier, isPressedFavorite: Boolean) {
    Column(
        modifier = modifier.clip(CircleShape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image fills the column's height and scales by height, so the icon's size follows
        // whatever height the caller's modifier gives.
        Image(
            painter = painterResource(if (isPressedFavorite) R.drawable.star_fill else R.drawable.star_border),
            contentDescription = null,
            contentScale = ContentScale.FillHeight,
            modifier = Modifier.fillMaxHeight()
        )
    }
}

/**
 * Uses the same circular centred layout as ButtonFavorite, switching between like_fill and
 * like_border_red on isPressedLike.
 */
@Composable
fun ButtonLike(modifier: Modifier = Modifier, isPressedLike: Boolean) {
    Column(
        modifier = modifier.clip(CircleShape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(if (isPressedLike) R.drawable.like_fill else R.drawable.like_border_red),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight(),
            contentScale = ContentScale.FillHeight
        )
    }
}
