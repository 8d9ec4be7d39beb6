package st.babyli.babylist.feature.shop.category

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.slack.circuit.foundation.CircuitContent
import st.babyli.babylist.feature.shop.category.ShopCatalogScreen.CatalogNavEvent.ChildNavEvent
import st.babyli.babylist.feature.shop.category.ShopCatalogScreen.CatalogNavEvent.GoBackEvent
import st.babyli.babylist.feature.shop.category.ShopCatalogScreen.ShopCatalogState
import unnamed.LoadingEffect
import unnamed.SharedLoadingIndicator

@Composable
internal fun ShopCatalogUi(
    state: ShopCatalogState,
    modifier: Modifier,
) {
    // Back from the loading indicator is sent as GoBackEvent, which the presenter turns into a
    // navigator pop.
    SharedLoadingIndicator(
        Modifier,
        { state.eventSink(GoBackEvent) },
    ) {
        ShopCatalogContent(
            state = state,
            modifier = modifier,
        )
    }
}

/**
 * The loading flag feeds the shared indicator; a load error is shown as an alert whose dismissal
 * goes back; the child screen (a category or a product list) runs in place, its navigation
 * handed to the presenter as ChildNavEvent.
 */
@Composable
internal fun ShopCatalogContent(
    state: ShopCatalogState,
    modifier: Modifier,
) {
    LoadingEffect(state.loading)
    state.errorDialogData?.let { error ->
        AlertDialog(
            onDismissRequest = { state.eventSink(GoBackEvent) },
            confirmButton = {
                TextButton(onClick = { state.eventSink(GoBackEvent) }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            title = { Text(error.title) },
            text = { Text(error.message) },
        )
    }
    state.childScreen?.let { child ->
        CircuitContent(child, modifier, onNavEvent = { state.eventSink(ChildNavEvent(it)) })
    }
}
