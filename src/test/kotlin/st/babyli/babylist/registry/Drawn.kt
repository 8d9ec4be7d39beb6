package st.babyli.babylist.registry

import com.slack.circuit.overlay.ContentWithOverlays
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A screen's Ui, made by its Ui factory and drawn in an activity with [state] under an overlay host, as the app's activities draw it; taps reach the state's sink. */
class Drawn<S : Any>(factory: Ui.Factory, screen: Screen, initial: S) {
    var state by mutableStateOf(initial)
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()

    init {
        @Suppress("UNCHECKED_CAST")
        val ui = factory.create(screen, CircuitContext.EMPTY) as Ui<S>
        activity.setContent { ContentWithOverlays { ui.Content(state, Modifier) } }
    }

    /** Taps the first node [found] picks, through its nearest clickable ancestor. */
    fun click(found: (SemanticsNode) -> Boolean) {
        generateSequence(nodes().first(found)) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Ends the activity the Ui is drawn in. */
    fun destroy() {
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun clickText(text: String) = click(shows(text))

    /** Whether some node drawn now shows [text]. */
    fun hasText(text: String) = nodes().any(shows(text))

    private fun shows(text: String) = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun nodes(): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        val root = ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)
            .semanticsOwner.unmergedRootSemanticsNode
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all(root)
    }
}
