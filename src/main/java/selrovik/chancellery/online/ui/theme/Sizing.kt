/*
 * Declares the menu and button heights each sizing preset supplies, and a composition local that
 * falls back to SizingSmall when nothing is provided, read through MaterialTheme.sizing.
 */
package selrovik.chancellery.online.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp

@Stable
interface Sizing {
    val heightMenu: Dp
    val heightButton: Dp
}

val LocalSizing = compositionLocalOf<Sizing> { SizingSmall() }
val MaterialTheme.sizing @Composable get() = LocalSizing.current
