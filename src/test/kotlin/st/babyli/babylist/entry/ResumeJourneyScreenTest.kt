/*
 * Drives the resume onboarding activity under Robolectric by reading Compose semantics straight
 * from the window's view tree, with no Compose test rule. Each test builds the activity and then
 * alternates two kinds of step. awaitTexts idles the main looper and polls the gathered texts
 * until a predicate holds. click and clickBack invoke a node's OnClick action directly. nodes and
 * all flatten every ViewRootForTest under the decor view into a parent-first list of unmerged
 * nodes, so each lookup sees the screen as it stands after the last idle.
 */
package st.babyli.babylist.entry

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.pauseresume.resume.ResumeOnboardingActivity

/**
 * Resume onboarding: the resume journey, opened in its activity and drawn by the app's
 * circuit, shows its journey cards; a card leads on to the arrival-date step (the adoption card
 * to the adoption-age step), and the scaffold's back arrow returns to the journey.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeJourneyScreenTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aJourneyCardOpensTheArrivalDateStepAndBackReturns() {
        // setup() takes the activity through create, start and resume, so its content is composed
        // before the first wait.
        val activity = Robolectric.buildActivity(ResumeOnboardingActivity::class.java).setup().get()
        val journeyTitle = context.getString(R.string.resume_journey_title)
        val arrivalStep = context.getString(2132019156)

        // Waiting for the title first matters: click searches the current nodes once and throws if
        // the card's text is not there yet.
        awaitTexts(activity) { journeyTitle in it }
        click(activity, context.getString(R.string.resume_journey_pregnant))
        // Requiring the title to be gone, as well as the new text to be present, shows that the
        // journey was replaced and not just added to.
        awaitTexts(activity) { arrivalStep in it && journeyTitle !in it }

        clickBack(activity)
        awaitTexts(activity) { journeyTitle in it }
    }

    @Test
    fun theAdoptionCardOpensTheAdoptionAgeStep() {
        val activity = Robolectric.buildActivity(ResumeOnboardingActivity::class.java).setup().get()
        val journeyTitle = context.getString(R.string.resume_journey_title)
        val youngest = context.getString(R.string.resume_adoption_age_ui)

        awaitTexts(activity) { journeyTitle in it }
        click(activity, context.getString(R.string.resume_journey_adopt))
        // A prefix match: any shown text that begins with that string passes, whatever follows it.
        awaitTexts(activity) { texts -> journeyTitle !in texts && texts.any { it.startsWith(youngest) } }
    }

    private fun click(activity: Activity, text: String) {
        // first throws NoSuchElementException when no node carries the text, and texts are
        // compared whole, so a partial label does not match.
        val node = nodes(activity.window.decorView).first { it.texts().contains(text) }
        // The text node is often not clickable itself. Walking up the parents finds the nearest
        // ancestor with OnClick, which is the card's click target. If none has it, first throws.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The scaffold's back arrow: the first clickable node of the screen. */
    private fun clickBack(activity: Activity) {
        // Which node counts as first depends on the order all returns: each parent before its
        // children, and siblings in the order the semantics tree lists them.
        nodes(activity.window.decorView).first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun awaitTexts(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        // At most 200 rounds, each advancing the looper 16 ms and sleeping 10 ms of real time
        // (about 3.2 s of looper time), before failing with the last texts seen.
        repeat(200) {
            // idleFor runs the main-looper tasks due within 16 ms of paused time, about one frame,
            // so recomposition and posted work can happen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            texts = nodes(activity.window.decorView).flatMap { it.texts() }
            if (done(texts)) return texts
            // The real sleep gives work on other threads time to post back to the main looper.
            Thread.sleep(10)
        }
        error("never shown; shown: $texts")
    }

    /**
     * Only the Text property is read, so content descriptions are not part of the matched texts.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order flattening: a node, then each child's whole subtree in turn.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
