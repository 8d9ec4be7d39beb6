/*
 * Circuit Ui for the order details screen, drawing each given state by handing it and the modifier
 * to OrderDetailsUi.
 */
package st.babyli.babylist.feature.orders.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class OrderDetailsScreenUi : Ui<OrderDetailsScreen.OrderDetailsState> {
    @Composable
    override fun Content(
        state: OrderDetailsScreen.OrderDetailsState,
        modifier: Modifier
    ) {
        OrderDetailsUi(state, modifier)
    }
}
