package selrovik.chancellery.online.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Every step defaults to 0.dp, so any step a subclass leaves out adds no gap.
 */
abstract class Spicing {
    open val extraSmall: Dp
        get() = 0.dp

    open val small: Dp
        get() = 0.dp

    open val medium: Dp
        get() = 0.dp

    open val large: Dp
        get() = 0.dp

    open val extraLarge: Dp
        get() = 0.dp
}
