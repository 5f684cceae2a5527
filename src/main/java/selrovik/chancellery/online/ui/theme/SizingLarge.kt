/*
 * Largest sizing preset; as in SizingMedium, button height is twice menu height, 200.dp against
 * 100.dp.
 */
package selrovik.chancellery.online.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class SizingLarge(
    override val heightMenu: Dp = 100.dp,
    override val heightButton: Dp = 200.dp,
) : Sizing
