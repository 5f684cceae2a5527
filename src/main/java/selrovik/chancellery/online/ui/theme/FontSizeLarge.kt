/*
 * Largest font-size preset; its small size equals FontSizeMedium's medium size, 33.sp.
 */
package selrovik.chancellery.online.ui.theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

data class FontSizeLarge(
    override val small: TextUnit = 33.sp,
    override val medium: TextUnit = 42.sp,
) : FontSize
