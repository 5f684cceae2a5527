/*
 * Supplies the current FontSize through a composition local, using FontSizeSmall when nothing is
 * provided, and exposes it as MaterialTheme.fontsSize.
 */
package selrovik.chancellery.online.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf

val LocalFontSize = compositionLocalOf<FontSize> { FontSizeSmall() }
val MaterialTheme.fontsSize @Composable get() = LocalFontSize.current
