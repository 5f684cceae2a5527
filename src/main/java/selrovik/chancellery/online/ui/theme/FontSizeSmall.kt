/*
 * Smallest font-size preset, and the value LocalFontSize falls back to without a provider.
 */
package selrovik.chancellery.online.ui.theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

data class FontSizeSmall(
    override val small: TextUnit = 17.sp,
    override val medium: TextUnit = 20.sp,
) : FontSize
