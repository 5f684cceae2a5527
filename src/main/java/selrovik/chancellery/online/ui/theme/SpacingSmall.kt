/*
 * Holds the smallest default Spacing steps, 4 to 40 dp, each below its counterpart in
 * SpacingMedium and SpacingLarge.
 */
package selrovik.chancellery.online.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class SpacingSmall(
    override val extraSmall: Dp = 4.dp,
    override val small: Dp = 8.dp,
    override val medium: Dp = 16.dp,
    override val large: Dp = 24.dp,
    override val extraLarge: Dp = 40.dp
) : Spacing()
