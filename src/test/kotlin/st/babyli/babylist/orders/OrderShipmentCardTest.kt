/*
 * Renders the order details UI from the app's circuit with one shipment in a fixed state. It
 * collects every semantics node and checks that the date range, the tracking number and the item
 * name are drawn. It then climbs from the tracking number's node to the nearest clickable ancestor
 * and clicks it. The state's eventSink records events into a list, so the test can check that
 * GoToShipmentTracking carries the tracking URL.
 */
package st.babyli.babylist.orders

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
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.OrderDetailsEvent
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.OrderDetailsItemUiModel
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.OrderDetailsState
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.ShipmentTrackingUiModel
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.ShipmentUiModel

/**
 * Order details: each shipment is drawn in its card (date, tracking numbers) over its
 * items; a tracking number opens its tracking page.
 */
@RunWith(RobolectricTestRunner::class)
class OrderShipmentCardTest {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun shipmentCardShowsDateTrackingAndItems() {
        // The state's eventSink appends here, so clicks in the UI can be checked without a
        // presenter.
        val events = mutableListOf<OrderDetailsEvent>()
        val shipment = ShipmentUiModel(
            id = "s1",
            tracking = persistentListOf(ShipmentTrackingUiModel("1Z999", "https://track.example/1Z999")),
            statusBadge = OrderDetailsScreen.StatusBadge.Shipped,
            shippingDateInfoLabelRes = st.babyli.babylist.R.string.track_package,
            shippingDisplayDate = "Jan 5 – Jan 8",
            showBundledShippingBanner = false,
            purchasedForRequestingUser = false,
            items = persistentListOf(OrderDetailsItemUiModel(name = "Crib", productUrl = "https://shop.example/crib")),
        )
        // isLoading is false so that content is drawn instead of a loading view.
        val state = OrderDetailsState(shipments = persistentListOf(shipment), isLoading = false, eventSink = { events += it })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val ui = App.appComponent.circuit(activity).ui(OrderDetailsScreen("order-1")) as Ui<OrderDetailsState>
        activity.setContent { ui.Content(state, Modifier) }
        shadowOf(Looper.getMainLooper()).idle()
        // The content frame's first child holds the Compose root at its first child; the cast
        // fails otherwise.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val nodes = mutableListOf<SemanticsNode>()
        // Keeps the nodes themselves rather than only their texts, because the click below needs a
        // node's parents.
        fun collect(node: SemanticsNode) { nodes += node; node.children.forEach { collect(it) } }
        collect(root.semanticsOwner.rootSemanticsNode)
        fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        val drawn = nodes.flatMap { texts(it) }
        assertTrue(drawn.toString(), "Jan 5 – Jan 8" in drawn && "1Z999" in drawn && "Crib" in drawn)

        // first throws if no node shows the tracking number.
        var node: SemanticsNode? = nodes.first { "1Z999" in texts(it) }
        // The text node may not be clickable itself, so the loop climbs to the nearest ancestor
        // that has OnClick. It ends at null if none does, and the !! below then fails.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Exactly one event, carrying the tracking URL of the clicked number.
        assertEquals(listOf<OrderDetailsEvent>(OrderDetailsEvent.GoToShipmentTracking("https://track.example/1Z999")), events)
    }
}
