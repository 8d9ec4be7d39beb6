package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.slack.circuit.foundation.Circuit
import com.slack.circuit.runtime.presenter.presenterOf
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.debugmenu.overlay.TestAlertScreen
import st.babyli.babylist.ui.activity.BasicCircuitActivity

/**
 * The app's Circuit host: BasicCircuitActivity renders the screen its intent carries through the
 * Circuit it is given, and finishes when the root screen pops or when the intent has no screen.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenActivityTest {

    private var sink: ((TestAlertScreen.AlertEvent) -> Unit)? = null

    private fun circuit(): Circuit = Circuit.Builder()
        .addPresenter<TestAlertScreen, TestAlertScreen.State> { screen, navigator, _ ->
            presenterOf { TestAlertScreen.State(screen.text) { navigator.pop() }.also { sink = it.resultSink } }
        }
        .addUi<TestAlertScreen, TestAlertScreen.State> { state, modifier -> BasicText(state.text, modifier) }
        .build()

    @Test
    fun rendersTheIntentScreenAndFinishesWhenTheRootPops() {
        val context = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(
            BasicCircuitActivity::class.java,
            BasicCircuitActivity.createIntent(context, TestAlertScreen("Hello from the back stack")),
        )
        controller.get().circuit = circuit()
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Hello from the back stack"), texts(activity.window.decorView))
        assertFalse(activity.isFinishing)

        sink!!.invoke(TestAlertScreen.AlertEvent.Dismiss)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun finishesWhenTheIntentCarriesNoScreen() {
        val context = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(
            BasicCircuitActivity::class.java,
            Intent(context, BasicCircuitActivity::class.java),
        )
        controller.get().circuit = circuit()
        val activity = controller.setup().get()
        assertTrue(activity.isFinishing)
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> collect(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collect(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { collect(it) }
}
