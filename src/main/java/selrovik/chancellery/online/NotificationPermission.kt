/*
 * Launches a runtime request for notification permission when the composable enters composition,
 * and ignores the user's answer.
 */
package selrovik.chancellery.online

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Asks for POST_NOTIFICATIONS once, on Android 13 and later, where it is a runtime permission.
 */
@Composable
fun NotificationPermission() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    // Keyed on Unit, the effect runs again only if the composable leaves and then re-enters
    // composition.
    LaunchedEffect(Unit) { launcher.launch(Manifest.permission.POST_NOTIFICATIONS) }
}
