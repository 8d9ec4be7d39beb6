/*
 * Opens ShareTutorialActivity with the intent that ShareTutorialDestination builds. It polls the
 * semantics tree of the activity's window until the first page's string shows. It then asserts
 * that the third page's string is absent from that same snapshot. awaitTexts idles the main looper
 * in 16 ms steps and returns the texts that met the condition. nodes walks the view tree down to
 * each ViewRootForTest.
 */
package st.babyli.babylist.feed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.feed.dayzero.sharetutorial.ShareTutorialActivity
import unnamed.ShareTutorialDestination

/**
 * Feed: the share tutorial the home page opens (ShareTutorialDestination) starts on its
 * first page, rendered by the app's own circuit.
 */
@RunWith(RobolectricTestRunner::class)
class ShareTutorialScreenTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theTutorialOpensOnItsFirstPage() {
        val intent = ShareTutorialDestination.createIntent(context)
        val activity = Robolectric.buildActivity(ShareTutorialActivity::class.java, intent).setup().get()

        val shown = awaitTexts(activity.window.decorView) { context.getString(R.string.share_string_one) in it }
        // shown is the list from the round that first met the condition, so this checks the third
        // page's text was absent at that moment.
        assertFalse(context.getString(R.string.share_string_three) in shown)
    }

    private fun awaitTexts(root: View, done: (List<String>) -> Boolean): List<String> {
        // Up to 200 rounds, each of 16 ms of looper time and 25 ms of real sleep, then an error.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            val texts = nodes(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            if (done(texts)) return texts
            Thread.sleep(25)
        }
        error("the tutorial never showed its first page")
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
