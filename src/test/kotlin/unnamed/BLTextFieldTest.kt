/*
 * Renders BLTextField with fixed inputs in a bare activity and collects every text its semantics
 * tree exposes, so both tests compare plain strings. texts walks the window's views down to the
 * Compose root, then every unmerged semantics node below it. The error flag is the only input that
 * differs between the two tests.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's text field: its footer shows the helper text and the counter, and an error hides the helper. */
@RunWith(RobolectricTestRunner::class)
class BLTextFieldTest {

    /**
     * A value of three characters with maxLength 10 is what gives the expected counter "3/10".
     */
    private fun texts(error: Boolean): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            BLTextField(
                value = "abc",
                onValueChange = {},
                label = "Name",
                helperText = "As on the card",
                isError = error,
                errorText = "Required",
                maxLength = 10,
            )
        }
        // Runs the composition queued on the main looper before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // A node may carry several texts or none; orEmpty turns a missing Text property into no
        // entries.
        return nodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }

    @Test
    fun showsTheHelperTextAndTheCounter() {
        val texts = texts(error = false)
        assertTrue(texts.containsAll(listOf("Name", "As on the card", "3/10")))
        assertFalse("Required" in texts)
    }

    @Test
    fun anErrorReplacesTheHelperText() {
        val texts = texts(error = true)
        assertTrue(texts.containsAll(listOf("Required", "3/10")))
        assertFalse("As on the card" in texts)
    }

    /**
     * Recurses through view groups until it meets Compose's root view; any other view adds
     * nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: each node comes before its children, and the unmerged tree keeps each text on its
     * own node.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
