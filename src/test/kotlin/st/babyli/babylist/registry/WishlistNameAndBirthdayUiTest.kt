/*
 * Opens the name-and-birthday editor in the app's real Circuit activity and drives it the way a
 * user would. Compose semantics nodes are found by walking the view tree down to each Compose
 * root. Text is set and clicks are made through semantics actions, and the main looper is advanced
 * in 16 ms steps until a condition holds. The unsaved-changes dialog is searched in its own
 * window's view tree, separately from the activity's.
 */
package st.babyli.babylist.registry

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayScreen
import st.babyli.babylist.model.registry.RegistryAttributeData
import st.babyli.babylist.ui.activity.BasicCircuitActivity

/**
 * The wishlist's name and birthday editor, opened through the app's Circuit: an edited name asks
 * on back whether to save (the unsaved-changes dialog); leaving without saving closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class WishlistNameAndBirthdayUiTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun anEditedNameAsksBeforeLeaving() {
        val screen = WishlistEditNameAndBirthdayScreen(RegistryAttributeData(firstName = "Ivy", birthdate = "2022-05-10"))
        val activity = Robolectric.buildActivity(BasicCircuitActivity::class.java,
            BasicCircuitActivity.createIntent(context, screen)).setup().get()
        val root = activity.window.decorView

        // Waits until the field shows the name the screen was opened with.
        await { nodes(root).any { it.editable() == "Ivy" } }
        val field = nodes(root).first { it.editable() == "Ivy" }
        // SetText replaces the whole field text, as typing over it would.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("Ivy Rose"))
        await { nodes(root).any { it.editable() == "Ivy Rose" } }

        activity.onBackPressedDispatcher.onBackPressed()
        // The dialog is a separate window, so its decor view is searched instead of the activity
        // root.
        await { ShadowDialog.getLatestDialog()?.isShowing == true &&
            context.getString(R.string.all_text_unsavedChanges) in texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        // The back press alone must not close the activity while edits are unsaved.
        assertFalse(activity.isFinishing)

        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        val dontSave = nodes(dialog).first { context.getString(R.string.edit_product_info_do_not_save) in it.texts() }
        // The node holding the text may not carry the click action itself, so the walk goes up
        // through parents to the first node with OnClick. first() throws if no ancestor has one.
        generateSequence(dontSave) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
        await { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    /**
     * Returns null for nodes that are not editable.
     */
    private fun SemanticsNode.editable() = config.getOrNull(SemanticsProperties.EditableText)?.text

    /**
     * A node can hold several Text entries. orEmpty() gives an empty list for nodes with none.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(view: View) = nodes(view).flatMap { it.texts() }

    /**
     * Checks the condition after each 16 ms step, for up to 200 steps (3.2 s of looper time). It
     * throws if the condition never holds.
     */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return
        }
        error("the editor never got there")
    }

    /**
     * ViewRootForTest is checked before ViewGroup so that a Compose host is read through its
     * semantics rather than its child views. The unmerged tree keeps each child's text and actions
     * on its own node.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first, pre-order: each node comes before all of its descendants.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
