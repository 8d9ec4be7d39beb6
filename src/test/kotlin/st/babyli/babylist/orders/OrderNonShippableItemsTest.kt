/*
 * Renders the order details UI from the app's circuit with a hand-built state that holds only one
 * non-shippable group. It then walks the Compose semantics tree for the texts shown. Once the main
 * looper has idled, the title and the item name must both be present. No presenter or server is
 * involved; the state is fixed.
 */
package st.babyli.babylist.orders

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.slack.circuit.runtime.ui.Ui
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.NonShippableItemGroupUiModel
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.OrderDetailsItemUiModel
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen.OrderDetailsState

/**
 * Order details: the items of an order that do not ship are drawn by the order's
 * non-shippable section, the group's title over a card holding its items.
 */
@RunWith(RobolectricTestRunner::class)
class OrderNonShippableItemsTest {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun nonShippableGroupShowsTitleAndItems() {
        val screen = OrderDetailsScreen("order-1")
        // Every other state field keeps its default, so only the non-shippable section has content
        // to show.
        val state = OrderDetailsState(
            nonShippableItemGroups = persistentListOf(
                NonShippableItemGroupUiModel("Digital items", persistentListOf(OrderDetailsItemUiModel(name = "Gift card"))),
            ),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The app's circuit returns an untyped Ui, which is cast to the state type; this is the
        // reason for the suppression.
        val ui = App.appComponent.circuit(activity).ui(screen) as Ui<OrderDetailsState>
        activity.setContent { ui.Content(state, Modifier) }
        // Idling the main looper lets the composition set by setContent run before the tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // The content frame's first child is the compose holder, and its first child is the
        // Compose root. The cast fails if the tree has another shape.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val texts = mutableListOf<String>()
        // Walks the tree depth first and gathers every node's Text values, so text nested in cards
        // is found too.
        fun collect(node: SemanticsNode) {
            texts += node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            node.children.forEach { collect(it) }
        }
        collect(root.semanticsOwner.rootSemanticsNode)
        // On failure, the message lists every text found.
        assertTrue(texts.toString(), "Digital items" in texts && "Gift card" in texts)
    }
}
