package st.babyli.babylist.feature.orders

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

internal class OrdersUi : Ui<OrdersScreen.State> {
    @Composable
    override fun Content(
        state: OrdersScreen.State,
        modifier: Modifier
    ) {
        // State and modifier pass through unchanged to newOrdersUi.
        newOrdersUi(state, modifier)
    }
}
