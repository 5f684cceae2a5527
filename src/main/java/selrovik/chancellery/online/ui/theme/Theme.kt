/*
 * Wraps app content in MaterialTheme with a dark or light color scheme, and provides the
 * size-class spacing, sizing and font sizes as composition locals that MaterialTheme.spacing and
 * the like read.
 */
package selrovik.chancellery.online.ui.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Picks the Small, Medium or Large sizes by the activity's width in dp: under 600, under 840,
 * else.
 */
@Composable
fun HowToMakeSchoolSuppliesTheme(activity: Activity, content: @Composable () -> Unit) {
    val width = activity.resources.configuration.screenWidthDp
    // Example: a screenWidthDp of 700 is not under 600 but is under 840, so SpacingMedium, with
    // small at 14.dp, applies.
    val (spacing, sizing, fontSize) = when {
        width < 600 -> Triple(SpacingSmall(), SizingSmall(), FontSizeSmall())
        width < 840 -> Triple(SpacingMedium(), SizingMedium(), FontSizeMedium())
        else -> Triple(SpacingLarge(), SizingLarge(), FontSizeLarge())
    }
    // Follows the system dark setting at each composition.
    val colorScheme = if (isSystemInDarkTheme()) {
        darkColorScheme(primary = Purple80, secondary = PurpleGrey80, tertiary = Pink80)
    } else {
        lightColorScheme(primary = Purple40, secondary = PurpleGrey40, tertiary = Pink40)
    }
    CompositionLocalProvider(LocalSpacing provides spacing, LocalSizing provides sizing, LocalFontSize provides fontSize) {
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
