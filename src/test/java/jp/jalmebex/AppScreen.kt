package jp.jalmebex

import android.graphics.Bitmap
import android.graphics.Canvas
import jp.jalmebex.testing.RunningApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Start command (not in the normal run): mvn -B -q -o test -Dtest=AppScreen [-Dapp.link=jpparavi://home]
 * [-Dapp.tap=text,id=text] — starts the launcher (or the link), follows each activity the app starts, taps
 * the given visible texts (or types into the view of that id name) in turn (with a link, the stand-in's app
 * config is stored first, see README) and writes the screen to target/app-screen.png and .txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppScreen {
    @Test
    fun run() {
        RunningApp().use { app ->
            val link = System.getProperty("app.link")?.takeIf { it.isNotEmpty() }
            // A link start skips the splash, and no path of the build fetches the app config: keep it as that fetch would.
            if (link != null) app.storeConfig()
            app.start(link)
            app.follow()
            System.getProperty("app.tap").orEmpty().split(',').filter { it.isNotBlank() }.forEach(app::step)
            app.idle(3000)
            val root = app.activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/app-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val texts = listOf(app.activity.javaClass.name) + app.fragments().map { "fragment " + it.javaClass.name } + app.texts()
            File("target/app-screen.txt").writeText(texts.joinToString("\n"))
        }
    }
}
