package unnamed

import kotlinx.coroutines.flow.emptyFlow
import java.time.Duration
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.foundation.text.BasicText
import com.slack.circuit.foundation.Circuit
import com.slack.circuit.runtime.presenter.presenterOf
import com.slack.circuit.runtime.screen.PopResult
import st.babyli.babylist.feature.debugmenu.overlay.TestAlertScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesScreen
import st.babyli.babylist.ui.activity.BasicCircuitActivity
import com.slack.circuit.runtime.screen.Screen

/**
 * The app's Circuit host: BasicCircuitActivity renders the screen its intent carries through the
 * Circuit that the app's component makes for it (its sets of presenter and UI factories), and
 * finishes when the root screen pops or when the intent carries no screen.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (another instrumentation key): run last, it met the Compose state the
// earlier classes of the shared sandbox left, where a change was never recomposed.
@Config(instrumentedPackages = ["unnamed.screenactivitysandbox"])
class ScreenActivityTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private val screen = DebugDatabasesScreen(
        name = "Registry",
        database = DebugDatabasesScreen.Database(
            listOf(
                DebugDatabasesScreen.Database.Field(
                    fieldClass = String::class,
                    value = "Baby shower",
                    name = "title",
                    isNullable = false,
                    databaseClass = String::class,
                ),
            ),
        ),
    )

    @Test
    fun rendersTheScreenCopiesAFieldAndFinishesWhenTheRootPops() {
        val controller = Robolectric.buildActivity(
            BasicCircuitActivity::class.java,
            BasicCircuitActivity.createIntent(context, screen),
        )
        val activity = controller.setup().get()
        idle()

        val nodes = nodes(activity.window.decorView)
        val texts = nodes.flatMap { it.texts() }
        assertTrue(texts.containsAll(listOf("Registry", "title", "Baby shower")))
        assertFalse(activity.isFinishing)

        // Tapping a field's row copies the field's name.
        nodes.first { "title" in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("title", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The system back goes to the screen's back event, which pops the root screen.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun finishesWhenTheIntentCarriesNoScreen() {
        val controller = Robolectric.buildActivity(
            BasicCircuitActivity::class.java,
            Intent(context, BasicCircuitActivity::class.java),
        )
        val activity = controller.setup().get()
        assertTrue(activity.isFinishing)
    }

    /** Records the results that reach onNavEvent; its Circuit replaces the injected one. */
    class ResultActivity : ScreenActivity() {
        val results = mutableListOf<PopResult>()

        init {
            addOnContextAvailableListener {
                blCircuit = BlCircuit(testCircuit!!, SimpleState(), blCircuit.authRepository, emptyFlow())
            }
        }

        override fun createScreen(): Screen = TestAlertScreen("root")

        override fun onNavEvent(event: PopResult) {
            results += event
        }
    }

    @Test
    fun aResultPoppedFromTheRootReachesOnNavEventAndOneFromAChildDoesNot() {
        var sink: ((TestAlertScreen.AlertEvent) -> Unit)? = null
        // Each alert screen shows its text; its sink opens a child for Text and pops with the
        // event as the result otherwise.
        val circuit = Circuit.Builder()
            .addPresenter<TestAlertScreen, TestAlertScreen.State> { screen, navigator, _ ->
                presenterOf {
                    TestAlertScreen.State(screen.text) { event ->
                        when (event) {
                            is TestAlertScreen.AlertEvent.Text -> navigator.goTo(TestAlertScreen(event.text))
                            TestAlertScreen.AlertEvent.Dismiss -> navigator.pop(event)
                        }
                    }.also { sink = it.resultSink }
                }
            }
            .addUi<TestAlertScreen, TestAlertScreen.State> { state, modifier -> BasicText(state.text, modifier) }
            .build()
        testCircuit = circuit
        val activity = Robolectric.buildActivity(ResultActivity::class.java).setup().get()
        idle()

        sink!!.invoke(TestAlertScreen.AlertEvent.Text("child"))
        // The child is drawn once a frame takes the change (real time passes too).
        repeat(200) { if ("child" !in nodes(activity.window.decorView).flatMap { it.texts() }) { idle(); Thread.sleep(25) } }
        assertTrue("child" in nodes(activity.window.decorView).flatMap { it.texts() })
        sink!!.invoke(TestAlertScreen.AlertEvent.Dismiss)
        idle()
        assertEquals(emptyList<PopResult>(), activity.results)
        assertFalse(activity.isFinishing)

        sink!!.invoke(TestAlertScreen.AlertEvent.Dismiss)
        idle()
        assertEquals(listOf<PopResult>(TestAlertScreen.AlertEvent.Dismiss), activity.results)
        assertTrue(activity.isFinishing)
    }

    companion object {
        var testCircuit: Circuit? = null
    }

    // State written outside a composition is announced to it, as the other screen tests do.
    private fun idle() {
        Snapshot.sendApplyNotifications()
        // A frame passes, so the composition takes the change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
