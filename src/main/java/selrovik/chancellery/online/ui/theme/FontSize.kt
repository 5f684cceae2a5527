/*
 * Declares the two text sizes every font-size preset must provide.
 */
package selrovik.chancellery.online.ui.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.TextUnit

@Stable
interface FontSize {
    val small: TextUnit
    val medium: TextUnit
}
