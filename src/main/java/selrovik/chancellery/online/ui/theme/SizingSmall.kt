/*
 * Supplies default Sizing dimensions (menu 60 dp, button 120 dp), each overridable per instance.
 */
package selrovik.chancellery.online.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class SizingSmall(
    override val heightMenu: Dp = 60.dp,
    override val heightButton: Dp = 120.dp
):Sizing
