/*
 * Application class that makes Hilt build the app-wide dependency graph.
 */
package selrovik.chancellery.online

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MainApp : Hilt_MainApp()
