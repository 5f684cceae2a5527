/*
 * Defines the spacing scale as a theme value provided through a composition local, so screens read
 * gaps from MaterialTheme.spacing instead of fixed numbers.
 */
package selrovik.chancellery.online.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Every step defaults to 0.dp, so any step a subclass leaves out adds no gap.
 */
abstract class Spacing {
    /**
     * Getters rather than stored fields, so subclasses override them with constructor properties.
     */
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

/**
 * With no enclosing provider, current returns this SpacingSmall instead of failing.
 */
val LocalSpacing: ProvidableCompositionLocal<Spacing> = compositionLocalOf {
    SpacingSmall()
}

/**
 * Resolves to the nearest provided spacing at the call site.
 */
@get:Composable
val MaterialTheme.spacing: Spacing
    get() = LocalSpacing.current
