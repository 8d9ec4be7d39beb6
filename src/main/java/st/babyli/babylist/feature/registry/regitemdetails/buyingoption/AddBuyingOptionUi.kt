/*
 * Renders the add-buying-option form as a stateless Compose view: each value shown is read from an
 * AddBuyingOptionState, and each user action is sent to state.onEvent as an AddBuyingOptionEvent,
 * so whoever holds that state decides what changes. AddBuyingOptionUi supplies the scaffold, the
 * Save action and back handling. AddBuyingOptionContent draws the link and price fields with their
 * error text, and DeleteBuyingOptionButton appears only when the state asks for it. Typed text
 * shows up only after the event handler feeds it back through state.productLink and state.price.
 */
package st.babyli.babylist.feature.registry.regitemdetails.buyingoption

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.BlScaffold as ScreenScaffold
import kotlin.Unit

@Composable
fun AddBuyingOptionUi(
    state: AddBuyingOptionScreen.AddBuyingOptionState,
    modifier: Modifier,
) {
    // System back and the toolbar's navigation click both send BackPressed, so default back
    // navigation does not run and the state handler has to leave the screen itself.
    BackHandler { state.onEvent(AddBuyingOptionScreen.AddBuyingOptionEvent.BackPressed) }
    ScreenScaffold(
        title = stringResource(state.titleResId),
        modifier = modifier,
        onNavigationClick = { state.onEvent(AddBuyingOptionScreen.AddBuyingOptionEvent.BackPressed) },
        actions = {
            TextButton(onClick = { state.onEvent(AddBuyingOptionScreen.AddBuyingOptionEvent.Save) }) {
                Text(stringResource(R.string.save))
            }
        },
    ) {
        AddBuyingOptionContent(state)
    }
}

@Composable
fun AddBuyingOptionContent(
    state: AddBuyingOptionScreen.AddBuyingOptionState,
) {
    val focusManager = LocalFocusManager.current

    Column(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            Spacer(modifier = Modifier.height(20.dp))
            // The field is controlled: onValueChange only emits ProductLinkUpdated, so the text
            // stays unchanged if the handler ignores the event. showProductLinkError drives both
            // the error styling and the supporting text.
            TextField(
                value = state.productLink,
                onValueChange = { state.onEvent(AddBuyingOptionScreen.AddBuyingOptionEvent.ProductLinkUpdated(it)) },
                label = { Text(stringResource(R.string.product_link)) },
                isError = state.showProductLinkError,
                supportingText = {
                    if (state.showProductLinkError) Text(stringResource(R.string.product_link_error))
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    imeAction = ImeAction.Next,
                ),
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The dollar prefix is only drawn and is not part of state.price; Done here, unlike
            // Next on the link field, ends input.
            TextField(
                value = state.price,
                onValueChange = { state.onEvent(AddBuyingOptionScreen.AddBuyingOptionEvent.PriceUpdated(it)) },
                label = { Text(stringResource(R.string.price)) },
                isError = state.showPriceError,
                supportingText = {
                    if (state.showPriceError) Text(stringResource(R.string.price_error))
                },
                prefix = { Text("$") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                // Hides the keyboard once the price has been entered
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            )
        }
        // DeleteBuyingOptionButton has no wrapper of its own, so its Spacer and Button stack
        // directly in this outer Column below the padded fields and miss the 20dp horizontal
        // padding.
        if (state.showDeleteButton) {
            DeleteBuyingOptionButton(onClick = { state.onEvent(AddBuyingOptionScreen.AddBuyingOptionEvent.Delete) })
        }
    }
    // The spinner is emitted after the Column, not inside it, and the fields stay shown and
    // editable while it is visible.
    if (state.isLoading) {
        CircularProgressIndicator()
    }
}

@Composable
fun DeleteBuyingOptionButton(
    onClick: () -> Unit,
) {
    Spacer(modifier = Modifier.height(20.dp))
    Button(
        modifier = Modifier.padding(start = 8.dp, top = 4.dp),
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(),
    ) {
        Text(
            text = stringResource(R.string.delete),
        )
    }
}
