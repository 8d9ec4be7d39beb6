/*
 * Deeplink destination that opens the orders screen inside BasicCircuitActivity. Any two
 * OrdersDestination references are equal.
 */
package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.orders.OrdersScreen
import st.babyli.babylist.ui.activity.BasicCircuitActivity

object OrdersDestination : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent = BasicCircuitActivity.createIntent(
        /* context = */
        context,
        /* screen = */
        OrdersScreen
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OrdersDestination) {
            return false
        }
        return true
    }

    /**
     * A fixed hash is consistent with equals, because every OrdersDestination compares equal.
     */
    override fun hashCode(): Int = -318383693

    override fun toString(): String = "Orders"
}
