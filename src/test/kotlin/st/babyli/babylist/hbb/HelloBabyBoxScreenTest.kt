/*
 * Drives the free box screen through real activities under Robolectric and reads what Compose drew
 * from its semantics tree. Each test signs up against the shared ApiServer, launches an activity
 * and then polls awaitTexts. awaitTexts moves the main looper on a frame at a time and gathers the
 * text of every semantics node under the window until a predicate holds. The expected step texts
 * are read from the helloBabyBox state the screen loaded, so the assertions follow whatever steps
 * the server returns. nodes walks the view tree down to each Compose root, and all flattens that
 * root's tree depth first.
 */
package st.babyli.babylist.hbb

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.R
import st.babyli.babylist.ui.activity.BasicCircuitActivity
import st.babyli.babylist.ui.activity.HbbHowToQualifyActivity
import unnamed.HelloBabyBoxLaunch

/**
 * The free box path: the free box page, opened as its notice and deep link open it,
 * loads when it shows and draws how to qualify: the header, the steps with their progress and
 * the questions, from the API server stand-in.
 */
// A tall screen, so the list composes every section.
@Config(qualifiers = "w400dp-h4000dp")
@RunWith(RobolectricTestRunner::class)
class HelloBabyBoxScreenTest {
    /**
     * One server is shared by every test in the class: it is started before the first test and
     * stopped after the last.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Pairs with forgetDatabase after each test, so no test sees the app database that an earlier
     * test left behind.
     */
    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun theFreeBoxPageShowsHowToQualify() {
        // signUp suspends, so runBlocking bridges it into the plain JUnit test. The returned
        // component is read later for the state the screen loaded.
        val component = runBlocking { TestSession.signUp(server.baseUrl, "hugo.box@example.com") }
        // setup() drives the activity to resumed, so the screen composes. The intent is the one
        // HelloBabyBoxLaunch.createIntent builds.
        val activity = Robolectric.buildActivity(BasicCircuitActivity::class.java, HelloBabyBoxLaunch.createIntent(context)).setup().get()

        // Returns once the header title is drawn, which means the load is done and the list has
        // composed. It throws if that has not happened within 200 passes.
        val shown = awaitTexts(activity.window.decorView) { "Get your free Hello Baby Box" in it }
        // Taking the steps from the loaded state lets the check hold for any step list.
        // valueOrNull!! fails the test if the state holds no value.
        val steps = component.helloBabyBox.get().stateFlow.value.valueOrNull!!.steps.orEmpty()
        // isNotEmpty is needed because all is vacuously true on an empty list.
        assertTrue(steps.isNotEmpty() && steps.all { it.text in shown })
        component.helloBabyBox.get().shutdown()
    }

    @Test
    fun howToQualifyShowsTheStepsAndCloses() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "hedy.box@example.com") }
        // Built with the default intent, unlike the other test, which uses the launch intent.
        val activity = Robolectric.buildActivity(HbbHowToQualifyActivity::class.java).setup().get()

        val shown = awaitTexts(activity.window.decorView) { "Get your free Hello Baby Box" in it }
        val steps = component.helloBabyBox.get().stateFlow.value.valueOrNull!!.steps.orEmpty()
        // Here a step's text may be drawn after other text, so a drawn string that ends with the
        // step text counts as a match.
        assertTrue(steps.isNotEmpty() && steps.all { step -> shown.any { it.endsWith(step.text) } })
        // Clicking the View-based close button must finish the activity. isFinishing is true once
        // finish has been called.
        activity.findViewById<View>(R.id.close_button)!!.performClick()
        assertTrue(activity.isFinishing)
        component.helloBabyBox.get().shutdown()
    }

    /**
     * Makes up to 200 passes. Each pass advances the looper by 16 ms and then sleeps 25 ms of real
     * time, so it gives up after 3.2 s of looper time and at least 5 s of wall time. It returns
     * the texts from the first pass where done holds.
     */
    private fun awaitTexts(root: View, done: (List<String>) -> Boolean): List<String> {
        repeat(200) {
            // Frames come from the choreographer, so the main looper's clock moves a frame on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // A Text property is a list of annotated strings, and orEmpty covers nodes that have
            // no text.
            val texts = nodes(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            if (done(texts)) return texts
            // The real sleep lets work on other threads, such as the load, make progress between
            // frames.
            Thread.sleep(25)
        }
        error("the free box page never showed")
    }

    /**
     * A Compose host view is a ViewRootForTest: its whole semantics tree is taken and the descent
     * stops there. Other view groups are searched child by child, and plain views add nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth first, parent before children, over the merged tree that rootSemanticsNode gives.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
