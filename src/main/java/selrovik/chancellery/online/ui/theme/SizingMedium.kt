/*
 * Middle sizing preset: 75.dp menus and 150.dp buttons, each overridable per instance.
 */
package selrovik.chancellery.online.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class SizingMedium(
    override val heightMenu: Dp = 75.dp,
    override val heightButton: Dp = 150.dp
) : Sizing
