package st.babyli.babylist.feature.orders.details

import androidx.compose.runtime.Composable
import unnamed.Modifier2
import com.slack.circuit.runtime.ui.Ui

class OrderDetailsScreenUi : Ui<OrderDetailsScreen.OrderDetailsState> {
    @Composable
    override fun Content(
        state: OrderDetailsScreen.OrderDetailsState,
        modifier: Modifier2
    ) {
        // All rendering is done by OrderDetailsUi, which gets state and modifier unchanged.
        OrderDetailsUi(state, modifier)
    }
}
