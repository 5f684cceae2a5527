/*
 * Centers the app name, and below it a request to turn on the internet only when isConnected is
 * false. Null, meaning no status yet, shows the name alone, so the message does not flash before
 * the first status arrives.
 */
package selrovik.chancellery.online.screens.splash

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import selrovik.chancellery.online.R
import selrovik.chancellery.online.ui.theme.fontsSize
import selrovik.chancellery.online.ui.theme.myColors
import selrovik.chancellery.online.ui.theme.spacing

@Composable
fun SplashScreen(isConnected: Boolean?) {
    // spacedBy with CenterVertically puts a medium gap between the texts and centers them
    // vertically as a group.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.app_name), color = MaterialTheme.myColors.color1, fontSize = MaterialTheme.fontsSize.medium)
        if (isConnected == false) Text(stringResource(R.string.torn_on_internet), fontSize = MaterialTheme.fontsSize.small)
    }
}
