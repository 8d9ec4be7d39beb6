/*
 * Renders DebugUi in a plain ComponentActivity with a hand-built DebugScreen.State whose event
 * sinks append to events. It then clicks rows by text through the Compose semantics tree and
 * checks the recorded events and a preference. The home section's state comes from calling
 * home.present() inside the content, so its switch writes reach the app component's
 * memoryPreferences. A second test writes a DebugDatabasesScreen to a Parcel and reads it back,
 * expecting an equal screen.
 */
package st.babyli.babylist.menu

import android.os.Looper
import android.os.Parcel
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.feature.menu.child.debug.DebugScreen
import st.babyli.babylist.feature.menu.child.debug.DebugUi
import st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesScreen
import st.babyli.babylist.feature.menu.child.debug.feed.DebugFeedScreen
import st.babyli.babylist.feature.menu.child.debug.home.DebugHomePresenter
import st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryScreen
import unnamed.DeeplinkNavigator
import unnamed.ExperimentsState
import unnamed.ScreenState
import unnamed.SimpleState
import unnamed.StringResolver

/**
 * Debug menu: the menu's Ui sends the screen's events, and its sections open to their
 * own Uis, whose rows reach their presenters (the home section's, built as the activity component
 * builds it, stores its switch in the app's preferences).
 */
@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {
    @Test
    fun rowsSendTheScreensEventsAndSectionsReachTheirPresenters() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = App.appComponent.memoryPreferences.get()
        // Built from the app component's preferences and home loader, as the activity's wiring
        // builds it.
        val home = DebugHomePresenter(prefs, App.appComponent.homeItemsLoader.get(), StringResolver(app), SimpleState(), DeeplinkNavigator(app))
        val events = mutableListOf<Any>()
        // One empty Database fills every database slot of the state.
        val noDb = DebugDatabasesScreen.Database(emptyList())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The expected OnCopyToClipboard("7") takes its value from the "7" given here; both
            // the top-level sink and the registry section's sink feed events.
            DebugUi(state = DebugScreen.State(false, "http://127.0.0.1/", "1.0", "ada@example.com", "7", "9", false, null, false,
                noDb, noDb, noDb, ScreenState(emptyList(), emptyMap(), {}), ExperimentsState(emptyList(), emptyMap(), {}),
                DebugFeedScreen.State(), home.present(), DebugRegistryScreen.State(eventSink = { events += it }), { events += it }))
        }
        fun click(text: String) {
            // Idles first so the latest recomposition is what gets searched.
            shadowOf(Looper.getMainLooper()).idle()
            // The casts assume content holds the ComposeView and the ComposeView holds the Compose
            // root view.
            val root = ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)
                .semanticsOwner.rootSemanticsNode
            // Depth-first: the node itself if it matches, else the first match among its children
            // in order.
            fun find(node: SemanticsNode, found: (SemanticsNode) -> Boolean): SemanticsNode? =
                node.takeIf(found) ?: node.children.firstNotNullOfOrNull { find(it, found) }
            // The row with the text, or (a switch row) the nearest clickable in its row.
            var node = find(root) { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }!!
            // Climbs from the text node until its subtree holds a clickable, so a switch row's
            // label reaches the switch beside it; reaching the root without one fails on parent!!.
            while (find(node) { SemanticsActions.OnClick in it.config } == null) node = node.parent!!
            find(node) { SemanticsActions.OnClick in it.config }!!.config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Order matters: each section's row opens that section before its own rows are searched.
        click("Deep links") // developer tools: the deep links screen
        click("App details") // the app's section opens
        click("Registry ID") // its registry id row copies the id
        click("Registry") // the registry section opens
        click("Join baby registry")
        click("Home") // the home section opens
        click("Show all home item types")

        // Three events only: section openings and the home switch add none to events.
        assertEquals(listOf(DebugScreen.Event.OnClickDeeplinks, DebugScreen.Event.OnCopyToClipboard("7"),
            DebugRegistryScreen.DebugRegistryEvent.OnOverridePartnerToggled), events)
        // The home switch is expected to store true under home_all_item_types.
        assertTrue(prefs.getBoolean("home_all_item_types", false))
    }

    @Test
    fun aDatabaseScreenSurvivesParceling() {
        // The Field's Int and String classes check that KClass values survive the round trip too.
        val screen = DebugDatabasesScreen("Registry", DebugDatabasesScreen.Database(listOf(
            DebugDatabasesScreen.Database.Field(Int::class, 7, "count", false, String::class))))
        val parcel = Parcel.obtain()
        parcel.writeParcelable(screen, 0)
        // Rewinding to position 0 makes the read start at what was just written.
        parcel.setDataPosition(0)
        // Reading needs a class loader that can find the app's Parcelable classes.
        assertEquals(screen, parcel.readParcelable<DebugDatabasesScreen>(javaClass.classLoader))
        parcel.recycle()
    }
}
