package selrovik.chancellery.online.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * small and medium are 2.5 times SpacingSmall's: 20 vs 8, 40 vs 16.
 */
data class SpacingLarge(
    override val extraSmall: Dp = 9.dp,
    override val small: Dp = 20.dp,
    override val medium: Dp = 40.dp,
    override val large: Dp = 40.dp,
    override val extraLarge: Dp = 170.dp
) : Spacing()
