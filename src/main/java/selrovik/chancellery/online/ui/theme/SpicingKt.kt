@file:JvmName("SpicingKt")

package selrovik.chancellery.online.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * With no enclosing provider, current returns this SpicingSmall instead of failing.
 */
val LocalSpacing: ProvidableCompositionLocal<Spicing> = compositionLocalOf {
    SpicingSmall()
}

/**
 * Resolves to the nearest provided spacing at the call site.
 */
@get:Composable
val MaterialTheme.spacing: Spicing
    get() = LocalSpacing.current
