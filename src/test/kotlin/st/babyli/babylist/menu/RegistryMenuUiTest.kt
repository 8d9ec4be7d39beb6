/*
 * Both tests use the RegistryMenuScreen that App.appComponent's Circuit builds for a plain
 * ComponentActivity. The first draws the Ui from a hand-built state whose eventSink appends to a
 * list, reads texts from the Compose semantics tree, then taps a row, presses back and compares
 * the recorded actions. The second runs the screen's presenter under PresenterRun inside an
 * overlay host and the activity's result registry, sends OnBackPressed, and reads the pop from
 * RecordingNavigator. Each test ends by destroying the activity and idling the main looper.
 */
package st.babyli.babylist.menu

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.slack.circuit.overlay.ContentWithOverlays
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.rememberOverlayHost
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.CompositionLocalProvider
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.feature.menu.MenuListEntry
import st.babyli.babylist.feature.menu.registry.RegistryMenuScreen
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import unnamed.AnalyticsEvents

/**
 * Menu, registry settings: the registry menu as the app's Circuit draws it shows its title,
 * its group headers and its rows; a tapped row sends its click action and a back press OnBackPressed
 * to the screen's sink.
 */
@RunWith(RobolectricTestRunner::class)
class RegistryMenuUiTest {
    @Test
    fun theRegistryMenuDrawsItsRowsAndSendsBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val circuit = App.appComponent.circuit(activity.get())
        val screen = RegistryMenuScreen(AnalyticsEvents.EventLocation.SETTINGS, 0)
        @Suppress("UNCHECKED_CAST")
        val ui = circuit.ui(screen) as Ui<RegistryMenuScreen.State>
        val events = mutableListOf<RegistryMenuScreen.Action>()
        // The same id labels the row and is used to find it by its drawn text for the tap.
        val ordersTitle = 0x7f1404ae
        // One header and one row whose click sends OnClickOrders. The empty effectFlow gives the
        // Ui no effects to react to.
        val state = RegistryMenuScreen.State(
            menuItems = listOf(
                MenuListEntry.MenuHeader(0x7f14021a),
                MenuListEntry.MenuAction(ordersTitle, RegistryMenuScreen.Action.ClickAction.MenuClick.OnClickOrders),
            ),
            eventSink = { events += it },
            effectFlow = emptyFlow(),
        )
        // ContentWithOverlays wraps the Ui so any overlay it shows has a host.
        activity.get().setContent { ContentWithOverlays { ui.Content(state, Modifier) } }

        val texts = texts(activity.get())
        assertTrue(texts.contains(activity.get().getString(0x7f140616)))
        // The header is expected upper-cased on screen, while the title and row label are expected
        // exactly as their resources read.
        assertTrue(texts.contains(activity.get().getString(0x7f14021a).uppercase()))
        assertTrue(texts.contains(activity.get().getString(ordersTitle)))
        StandIn.tap(activity.get(), activity.get().getString(ordersTitle))
        activity.get().onBackPressedDispatcher.onBackPressed()
        // Idling delivers the tap and the back press, so the sink has recorded both, in that
        // order, before the comparison.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(RegistryMenuScreen.Action.ClickAction.MenuClick.OnClickOrders, RegistryMenuScreen.Action.OnBackPressed), events)
        activity.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The registry menu's presenter, from the app's Circuit: its rows, back pops. */
    @Test
    fun theRegistryMenusPresenterPopsOnBack() = runBlocking {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val screen = RegistryMenuScreen(AnalyticsEvents.EventLocation.SETTINGS, 0)
        val navigator = RecordingNavigator(screen)
        @Suppress("UNCHECKED_CAST")
        val presenter = App.appComponent.circuit(activity.get()).presenter(screen, navigator) as Presenter<RegistryMenuScreen.State>
        // As in the screen's activity: an overlay host and the activity's result registry.
        val run = PresenterRun(this) {
            // Reassigned on every composition, and the lambda returns the latest value; it is set
            // inside the provider before the non-null assertion reads it.
            var state: RegistryMenuScreen.State? = null
            CompositionLocalProvider(
                LocalOverlayHost provides rememberOverlayHost(),
                LocalActivityResultRegistryOwner provides activity.get(),
            ) { state = presenter.present() }
            state!!
        }
        // Back is sent only once rows exist, so the presenter is past its first, empty state.
        run.awaitState { it.menuItems.isNotEmpty() }.eventSink(RegistryMenuScreen.Action.OnBackPressed)
        run.close()
        // One recorded result, null, for the single pop that back caused.
        assertEquals(listOf(null), navigator.results)
        activity.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Idles the main looper, then takes the Compose view two levels under the content root, the
     * one implementing ViewRootForTest. It walks that view's unmerged semantics tree depth first
     * and flattens each node's Text list in visit order; nodes without text add nothing.
     */
    private fun texts(activity: ComponentActivity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val root = ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)
            .semanticsOwner.unmergedRootSemanticsNode
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }
}
