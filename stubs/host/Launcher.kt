// Stand-in for the Android TV device that hosts the app: starts the stand-in server, launches
// MainActivity under Robolectric through the real Hilt graph, lets it run and saves a screenshot
// of the screen to target/screenshots/app.png. Run by the README's start command.
package stubs

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import dev.lansaza.davy.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class Launcher {
    init {
        StubServer.start()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        // let the app run for a few seconds of real time, its main looper idled meanwhile
        val end = System.currentTimeMillis() + System.getProperty("launch.millis", "3000").toLong()
        while (System.currentTimeMillis() < end) {
            rule.waitForIdle()
            Thread.sleep(50)
        }
        val out = File("target/screenshots/app.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { rule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${out.path}")
    }
}
