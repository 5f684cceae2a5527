/*
 * Holds the app's own theme color in a small data class with one default value, plus fixed palette
 * colors, and hands the holder to composables through a composition local.
 */
package selrovik.chancellery.online.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color as ComposeColor

@Immutable
data class Color(
    val color1: ComposeColor = ComposeColor(0xFF1B92AF)
)

val Purple80 = ComposeColor(0xFFD0BCFF)
val PurpleGrey80 = ComposeColor(0xFFCCC2DC)
val Pink80 = ComposeColor(0xFFEFB8C8)

val Purple40 = ComposeColor(0xFF6650a4)
val PurpleGrey40 = ComposeColor(0xFF625b71)
val Pink40 = ComposeColor(0xFF7D5260)

val LocalColor = compositionLocalOf { Color() }
/**
 * Extension on the MaterialTheme object, readable only inside a composition; gives a default
 * Color() unless a provider sets another.
 */
val MaterialTheme.myColors @Composable get() = LocalColor.current
