/*
 * Waits on the Compose rule's MainActivity until the refresh label appears, then prints every
 * semantics text and renders the root into a PNG; native graphics mode makes Robolectric draw real
 * pixels for the capture.
 */
package selrovik.chancellery.online

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command, not a test: runs MainActivity under Robolectric, online, against the
 * server that the chancellery.server property names, until the article list shows; then prints
 * the texts on the screen and writes a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    /**
     * The annotation targets the getter so that JUnit sees the rule, which starts the activity
     * before start() runs.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        val refresh = compose.activity.getString(R.string.refresh)
        // Polls for a node whose text equals the refresh label exactly, and throws a timeout if
        // none shows within 30 000 ms.
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(refresh)).fetchSemanticsNodes().isNotEmpty() }
        // An empty substring matches every node with text; the unmerged tree keeps child texts
        // apart instead of folding them into their parents, and orEmpty lets a node without a Text
        // property add nothing.
        compose.onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.forEach { println(it) }
        // Resolved against the working directory; the target folder must already exist, because
        // outputStream does not create it and throws.
        val file = File("target/start.png").absoluteFile
        file.outputStream().use { compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }
}
