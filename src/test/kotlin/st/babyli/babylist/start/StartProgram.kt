package st.babyli.babylist.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import st.babyli.babylist.App
import st.babyli.babylist.entry.ApiServer

/**
 * The README's start command (build/start.sh): the program as a person starts it. The API server
 * stand-in runs on loopback and the app's API environment setting points at it; the manifest's
 * application is created, then the manifest's launcher activity, and each activity it hands over
 * to, until one stays open. That first screen is left as target/start/first-screen.png with its
 * visible texts in target/start/first-screen.txt. Runs only when asked for (-Dstart.program=true).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class StartProgram {
    @Test
    fun start() {
        assumeTrue(System.getProperty("start.program") == "true")
        val out = File("target/start").apply { mkdirs() }
        val server = ApiServer()
        try {
            val app = RuntimeEnvironment.getApplication()
            App.appComponent.baseUrlStore.get().setBaseUrl(server.baseUrl)
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
            var activity = open(launch)
            // Follow the hand-overs: an activity that finishes at once started the next screen.
            repeat(5) {
                val next = shadowOf(app).nextStartedActivity
                if (!activity.isFinishing || next == null) return@repeat
                activity = open(next)
            }
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            File(out, "first-screen.txt").writeText(
                (listOf("# " + activity.javaClass.name) + texts(root)).joinToString("\n", postfix = "\n"),
            )
            println("first screen: ${activity.javaClass.name} -> ${out.absolutePath}/first-screen.png, first-screen.txt")
        } finally {
            server.stop()
        }
    }

    private fun open(intent: android.content.Intent): Activity {
        val name = intent.component?.className ?: error("no activity for $intent")
        val type = try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            error("$name is not in the build (out-of-build.txt; see the README)")
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(type as Class<Activity>, intent).setup().get()
        // A second of the main thread's time: the screen's first frames and its first answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    /** The texts a person sees: text views, and the text of the Compose content. */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> texts(view.semanticsOwner.rootSemanticsNode)
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }.filter { it.isNotBlank() }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.children.flatMap { texts(it) }
}
