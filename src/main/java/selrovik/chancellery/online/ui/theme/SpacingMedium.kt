package selrovik.chancellery.online.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * small and medium are 1.75 times SpacingSmall's: 14 vs 8, 28 vs 16.
 */
data class SpacingMedium(
    override val extraSmall: Dp = 6.dp,
    override val small: Dp = 14.dp,
    override val medium: Dp = 28.dp,
    override val large: Dp = 30.dp,
    override val extraLarge: Dp = 100.dp
) : Spacing()
