package st.babyli.babylist.feature.additem

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import com.slack.circuit.backstack.rememberSaveableBackStack
import com.slack.circuit.foundation.Circuit
import com.slack.circuit.foundation.CircuitCompositionLocals
import com.slack.circuit.foundation.NavigableCircuitContent
import com.slack.circuit.foundation.rememberCircuitNavigator
import com.slack.circuit.overlay.ContentWithOverlays
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen
import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.ExternalProduct
import unnamed.AnalyticsEvents.EventLocation
import unnamed.LocalSimpleState
import unnamed.SimpleState

/**
 * The add-item screen for [externalProduct]: the app's add screen (RegItemDetailsScreen.Add) with
 * the product, in [circuit] under an overlay host for its sheets. Leaving it (or adding the item)
 * finishes the activity; with no product nothing is shown (the activity finishes).
 */
@Composable
fun AddItemScaffold(
    externalProduct: ExternalProduct?,
    circuit: Circuit,
    activityProvider: () -> Activity,
) {
    val product = externalProduct ?: return
    val location = if (product.source == AddItemSource.APP_EXTENSION) EventLocation.ADD_ITEM_MINUS_SHARE_EXTENSION else EventLocation.ADD_ITEMS
    CircuitCompositionLocals(circuit) {
        val backStack = rememberSaveableBackStack(RegItemDetailsScreen.Add(product.toAddableProduct(), location))
        val navigator = rememberCircuitNavigator(backStack, onRootPop = { activityProvider().finish() })
        CompositionLocalProvider(LocalSimpleState provides remember { SimpleState() }) {
            ContentWithOverlays {
                NavigableCircuitContent(navigator, backStack)
            }
        }
    }
}
