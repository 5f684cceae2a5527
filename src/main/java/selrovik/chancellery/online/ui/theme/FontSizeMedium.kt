/*
 * Middle font-size preset; both sizes can be overridden through the constructor per instance.
 */
package selrovik.chancellery.online.ui.theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

data class FontSizeMedium(
    override val small: TextUnit = 26.sp,
    override val medium: TextUnit = 33.sp,
) : FontSize
