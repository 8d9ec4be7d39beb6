/*
 * Draws the unified search UI from the app's Circuit for a hand-built Success state, with no
 * presenter, and reads what was drawn through Compose semantics rather than views. The stores
 * state's sink records events, so a tap found in the semantics tree can be checked against exactly
 * what the stores part received. The looper is idled once after setContent so the first
 * composition and layout run before the tree is read.
 */
package st.babyli.babylist.unifiedsearch

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.slack.circuit.runtime.ui.Ui
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.feature.healthbanner.HealthBannerScreen
import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchStoresScreen
import st.babyli.babylist.feature.unifiedsearch.circuit.SearchItem
import st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchScreen
import st.babyli.babylist.model.StoreOrBrand
import unnamed.AnalyticsEvents

/**
 * Unified search, stores: the results' stores section draws each store and the Google
 * search button; a store's tap goes to the stores presenter.
 */
@RunWith(RobolectricTestRunner::class)
class UnifiedSearchStoresDrawnTest {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun storesSectionIsDrawnAndATapReachesItsPresenter() {
        val target = StoreOrBrand.Store("Target", "https://target.example/")
        val events = mutableListOf<UnifiedSearchStoresScreen.Event>()
        // One store plus a Google entry with its label and search link; the trailing lambda is the
        // event sink that records taps.
        val stores = UnifiedSearchStoresScreen.State(
            persistentListOf(target),
            UnifiedSearchStoresScreen.GoogleState(AnnotatedString("Search for crib on Google"), "https://google.example/search?q=crib"),
        ) { events += it }
        // A Success for the query crib whose only section is the stores item. It holds the stores
        // state above, a hidden health banner and a sink that ignores events.
        val state = UnifiedSearchScreen.State.Success(
            "crib", false, persistentListOf(SearchItem.Stores("crib")), stores, HealthBannerScreen.State(showBanner = false), {},
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The UI is asked for by screen, so the app's Circuit picks the one it has for unified
        // search; the cast is unchecked.
        val ui = App.appComponent.circuit(activity).ui(UnifiedSearchScreen(AnalyticsEvents.EventLocation.SHOP)) as Ui<UnifiedSearchScreen.State>
        activity.setContent { ui.Content(state, Modifier) }
        shadowOf(Looper.getMainLooper()).idle()
        // The content frame's first child is the ComposeView made by setContent, and that view's
        // first child is the Compose root that exposes the semantics owner.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val nodes = mutableListOf<SemanticsNode>()
        // A depth-first walk, root first, gathers every semantics node so the searches below cover
        // the whole tree.
        fun collect(node: SemanticsNode) { nodes += node; node.children.forEach { collect(it) } }
        collect(root.semanticsOwner.rootSemanticsNode)
        fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        val drawn = nodes.flatMap { texts(it) }
        // The drawn texts are the failure message, so a miss shows what was drawn.
        assertTrue(drawn.toString(), "Target" in drawn && "Search for crib on Google" in drawn)

        var node: SemanticsNode? = nodes.first { "Target" in texts(it) }
        // The store's name text may not be clickable itself, so the walk climbs parents to the
        // first node with an OnClick action. If none has one, node ends null and the !! below
        // throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Exactly one event, the click on that store, reached the stores sink.
        assertEquals(listOf<UnifiedSearchStoresScreen.Event>(UnifiedSearchStoresScreen.Event.StoreClicked(target)), events)
    }
}
