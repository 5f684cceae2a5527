/*
 * Draws a native ad as its headline above its body text in a full-width padded column, sized from
 * the theme's spacing and font locals.
 */
package selrovik.chancellery.online.ads

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.ads.nativead.NativeAd
import selrovik.chancellery.online.ui.theme.fontsSize
import selrovik.chancellery.online.ui.theme.spacing

@Composable
fun MediumNativeAd(nativeAd: NativeAd) {
    Column(Modifier.fillMaxWidth().padding(MaterialTheme.spacing.small)) {
        // headline and body may be null; orEmpty renders an empty Text instead of failing.
        Text(nativeAd.headline.orEmpty(), fontSize = MaterialTheme.fontsSize.medium)
        Text(nativeAd.body.orEmpty(), fontSize = MaterialTheme.fontsSize.small)
    }
}
