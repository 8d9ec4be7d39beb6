/*
 * Renders the gift tracker's givers list with a hand-built GiftGivers state, using the Circuit UI
 * that the app's component returns for GiftTrackerScreen. It checks the result by walking the
 * Compose semantics tree. The state has two event sinks, and both append to one list, so one
 * assertion checks which events the taps produced and in what order. Text is gathered from every
 * semantics node. A tap finds the first node showing the text, then climbs its parents until one
 * carries a click action.
 */
package st.babyli.babylist.gifttracker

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
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.feature.gifttracker.GiftGiversEvent
import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen
import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen.State
import st.babyli.babylist.feature.gifttracker.SearchSortEvent
import st.babyli.babylist.feature.placements.ImageBannerAdScreen
import st.babyli.babylist.model.registry.gifttracker.Gift
import st.babyli.babylist.model.registry.gifttracker.GiftGiver
import unnamed.SimpleDate

/**
 * Gift tracker: the givers list draws each giver with their gifts under the search and
 * sort bar; a surprise stays hidden behind its reveal button; a gift opens its details, the sort
 * button the sort sheet.
 */
@RunWith(RobolectricTestRunner::class)
class GiftTrackerGiversListTest {
    /**
     * Only the id, name, surprise flag and gifts vary between calls. The count argument is taken
     * from gifts.size, so a giver built with one gift passes 1. Every other positional value is
     * the same for all givers.
     */
    private fun giver(id: String, name: String, surprise: Boolean, vararg gifts: Gift) = GiftGiver(
        id, name, null, gifts.size, SimpleDate(2027, 1, 5), surprise, false, false, null, null, false, gifts.toList(),
    )

    @Test
    @Suppress("UNCHECKED_CAST")
    fun giversAndTheirGiftsAreDrawnAndTapsReachThePresenter() {
        // The search bar's sink and the list's sink both write here. For that reason the final
        // assertEquals checks events from both sinks in the order they arrived.
        val events = mutableListOf<Any>()
        val banner = ImageBannerAdScreen.ImageBannerAdState(false, null, null, null, null, false, false, false) {}
        val state = State.GiftGivers(
            header = GiftTrackerScreen.HeaderState(AnnotatedString("2 gifts purchased"), true, false, banner, emptyFlow()) {},
            searchAndFilters = GiftTrackerScreen.SearchAndFiltersState(null, null, GiftTrackerScreen.GiverFilter.All, null) { events += it },
            footer = GiftTrackerScreen.FooterState {},
            items = listOf(
                giver("g1", "Rose", false, Gift("t-crib", "Crib", 1, false, null, null, null)),
                giver("g2", "Sam", true, Gift("t-secret", "Secret rattle", 1, true, null, null, null)),
            ).map { State.GiftGivers.GiftItem(it) },
            hasMorePages = false,
            expandedItems = emptyList(),
            eventSink = { events += it },
            effects = emptyFlow(),
        )
        // setup() drives the activity through its lifecycle, so setContent has a started activity
        // to compose into.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The cast is unchecked, hence the suppression. It holds only if the UI the circuit
        // returns for GiftTrackerScreen takes GiftTrackerScreen.State.
        val ui = App.appComponent.circuit(activity).ui(GiftTrackerScreen) as Ui<State>
        activity.setContent { ui.Content(state, Modifier) }
        // Running the queued main-looper work lets the first composition finish before the
        // semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Reaches the Compose host view two levels below the content frame. If setContent produces
        // a differently shaped hierarchy, one of the casts throws.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val nodes = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) { nodes += node; node.children.forEach { collect(it) } }
        collect(root.semanticsOwner.rootSemanticsNode)
        // A node without a Text property yields an empty list rather than null, so it adds nothing
        // when the texts of all nodes are flattened.
        fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        val drawn = nodes.flatMap { texts(it) }
        assertTrue(drawn.toString(), "Rose" in drawn && "Crib" in drawn && "Sam" in drawn)
        // Sam's surprise is not given away.
        assertTrue(drawn.toString(), "Secret rattle" !in drawn)

        fun tap(text: String) {
            // first throws if no node shows the text. The text can sit on a child of the clickable
            // element, so the loop walks up to the nearest ancestor with OnClick. If no ancestor
            // has one, node ends as null and the !! throws.
            var node: SemanticsNode? = nodes.first { text in texts(it) }
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            node!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        // Crib must reach the list sink as OnClickGiftDetails carrying the gift id t-crib. The
        // sort label must reach the search sink as OnClickSort. Both land in events in tap order.
        tap("Crib")
        tap("Sort: Newest")
        assertEquals(listOf(GiftGiversEvent.OnClickGiftDetails("t-crib"), SearchSortEvent.OnClickSort), events)
    }
}
