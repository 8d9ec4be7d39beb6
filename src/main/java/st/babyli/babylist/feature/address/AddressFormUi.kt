/*
 * Renders an address form as a column of text fields and dropdowns, each drawn only when its key
 * is present in the state's fields map. Every input reads its value and error from a FieldState
 * and reports changes through the private edit extension, which passes the updated fields to the
 * state's onSubmit callback, so the form holds no input state of its own. The region input
 * switches between a code dropdown and a free-text field based on the current country value. While
 * the region dropdown is on screen, it also registers itself with Compose autofill.
 */
package st.babyli.babylist.feature.address

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.data.CountryList
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BLDropdown
import unnamed.BLDropdownColors
import unnamed.BLTextField
import unnamed.Callout
import kotlinx.collections.immutable.ImmutableList
import unnamed.PostalCodeData

/**
 * Derives one TextStyle from the body typography, tinted with bubbleColors, for the text fields;
 * the dropdowns take the raw Color instead. Region and zip share a row, each weighted 1f, so with
 * both present they split the width equally, while a lone zip field fills the row.
 */
@Composable
fun AddressForm(state: AddressFormScreen.State,
                modifier: Modifier,
                bubbleColors: Color = AppColors.text.primary) {
    val textFieldColors = AppTypography.body.copy(color = bubbleColors)
    Column(modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        AddressLine1(state, textFieldColors)
        AddressLine2(state, textFieldColors)
        City(state, textFieldColors)
        Row {
            StateProvinceRegionField(state, bubbleColors, textFieldColors)
            Spacer(modifier = Modifier.size(8.dp))

            state.fields[AddressFormScreen.Field.Zip]?.let { zip ->
                AddressFormField(
                    zip,
                    textFieldColors,
                    state.showErrors,
                    Modifier.weight(1f)
                ) { state.edit(AddressFormScreen.Field.Zip, zip, it) }
            }
        }
        Spacer(modifier = Modifier.size(8.dp))
        CountryDropdown(state, bubbleColors)
    }
}

@Composable
fun AddressFormField(
    field: AddressFormScreen.FieldState,
    bubbleColors: TextStyle,
    showError: Boolean,
    modifier: Modifier,
    onValueChange: (String) -> Unit
) {
    // isError needs both showErrors and a non-null error, so a field's error stays hidden until
    // the state reports submitting. A null placeholder or error is passed to BLTextField as an
    // empty string.
    BLTextField(
        value = field.value,
        onValueChange = { onValueChange(it) },
        modifier = modifier,
        label = stringResource(field.labelRes),
        placeholder = field.placeholder ?: "",
        isError = showError && field.error != null,
        errorText = field.error ?: "",
        keyboardOptions = field.keyboardOptions,
        contentType = field.contentType,
        textStyle = bubbleColors,
    )
}

@Composable
fun AddressFormUi(modifier: Modifier, state: AddressFormScreen.State) {
    // Passes the same color that AddressForm uses by default, so this matches calling AddressForm
    // with only the modifier.
    AddressForm(state, modifier = modifier, bubbleColors = AppColors.text.primary)
}

@Composable
fun AddressLine1(
    state: AddressFormScreen.State,
    textFieldColors: TextStyle,
) {
    // When the AddressLine1 key is absent nothing is drawn, including the spacer and the warning
    // below it.
    state.fields[AddressFormScreen.Field.AddressLine1]?.let { address1 ->
        AddressFormField(
            address1,
            textFieldColors,
            state.showErrors,
            Modifier.fillMaxWidth(1f)
        ) { state.edit(AddressFormScreen.Field.AddressLine1, address1, it) }
        Spacer(modifier = Modifier.height(8.dp))
        // The callout follows the field's 8dp spacer, and WarningCallout adds its own 12dp, so the
        // warning sits 20dp below the field.
        if (state.showAddressLine1Warning) {
            WarningCallout(R.string.address_validation_incomplete)
        }
    }
}

@Composable
fun AddressLine2(
    state: AddressFormScreen.State,
    textFieldColors: TextStyle,
) {
    state.fields[AddressFormScreen.Field.AddressLine2]?.let { address2 ->
        AddressFormField(
            address2,
            textFieldColors,
            state.showErrors,
            Modifier.fillMaxWidth(1f)
        ) { state.edit(AddressFormScreen.Field.AddressLine2, address2, it) }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
fun City(
    state: AddressFormScreen.State,
    textFieldColors: TextStyle,
) {
    state.fields[AddressFormScreen.Field.City]?.let { city ->
        AddressFormField(
            city,
            textFieldColors,
            state.showErrors,
            Modifier.fillMaxWidth(1f)
        ) { state.edit(AddressFormScreen.Field.City, city, it) }
        Spacer(modifier = Modifier.height(8.dp))
        if (state.showCityWarning) {
            WarningCallout(R.string.address_validation_missing_city)
        }
    }
}

@Composable
fun CountryDropdown(
    state: AddressFormScreen.State,
    bubbleColors: Color,
) {
    // With no Country entry the dropdown is skipped entirely, and StateProvinceRegionField then
    // also falls back to a text field, because the country value reads as null there.
    val countryField = state.fields[AddressFormScreen.Field.Country] ?: return

    // optionText is the identity because the options are already display labels. The chosen label
    // becomes the Country field's value, which is the exact string StateProvinceRegionField
    // compares against.
    BLDropdown(
        modifier = Modifier.fillMaxWidth(1f),
        label = stringResource(R.string.address_country_title),
        options = state.countries,
        optionText = { it },
        onSelected = { state.edit(AddressFormScreen.Field.Country, countryField, it) },
        selection = countryField.value,
        showError = state.showErrors && countryField.error != null,
        errorText = countryField.error ?: "",
        placeholder = stringResource(R.string.address_country_title),
        bubbleColors = BLDropdownColors.defaults().copy(textColor = bubbleColors)
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun StateProvinceDropdown(
    modifier: Modifier,
    field: AddressFormScreen.FieldState,
    state: AddressFormScreen.State,
    bubbleColors: Color,
    options: ImmutableList<String>,
) {
    val labelResId = field.labelRes
    val autofill = LocalAutofill.current
    val autofillTree = LocalAutofillTree.current
    // Registers the dropdown as an autofill target for the address region
    val autofillNode = remember {
        AutofillNode(
            autofillTypes = listOf(AutofillType.AddressRegion),
            onFill = {}
        )
    }
    // The node joins the autofill tree while the dropdown is shown. Its bounds are kept current on
    // every layout pass, so the autofill service can place its suggestions over the dropdown.
    DisposableEffect(autofillTree, autofillNode) {
        autofillTree += autofillNode
        // Removes the node by its id when the dropdown leaves composition or either key changes,
        // so the tree does not keep a node for a dropdown that is gone.
        onDispose { autofillTree.children.remove(autofillNode.id) }
    }
    // Label and placeholder both come from the field's labelRes. Picking an option writes that
    // option string, a region code, into the State field.
    BLDropdown(
        modifier = modifier
            .onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
            .onFocusChanged {
                // Autofill is requested only while the dropdown holds focus and is cancelled on
                // blur. When LocalAutofill provides null, neither call is made.
                if (it.isFocused) {
                    autofill?.requestAutofillForNode(autofillNode)
                } else {
                    autofill?.cancelAutofillForNode(autofillNode)
                }
            },
        label = stringResource(labelResId),
        options = options,
        optionText = { it },
        onSelected = { state.edit(AddressFormScreen.Field.State, field, it) },
        selection = field.value,
        showError = state.showErrors && field.error != null,
        errorText = field.error ?: "",
        placeholder = stringResource(labelResId),
        bubbleColors = BLDropdownColors.defaults().copy(textColor = bubbleColors)
    )
}

@Composable
fun RowScope.StateProvinceRegionField(
    state: AddressFormScreen.State,
    bubbleColors: Color,
    textFieldColors: TextStyle,
) {
    state.fields[AddressFormScreen.Field.State]?.let { addressRegionField ->
        val fieldModifier = Modifier.weight(1f)
        // The match is exact string equality on the country value. For example, "United States"
        // gets the usStates codes as options and "Canada" the province codes. Any other spelling,
        // a blank value or a missing Country entry gives a free-text field instead.
        when (state.fields[AddressFormScreen.Field.Country]?.value) {
            "United States" -> StateProvinceDropdown(fieldModifier, addressRegionField, state, bubbleColors, state.usStates)
            "Canada" -> StateProvinceDropdown(fieldModifier, addressRegionField, state, bubbleColors, state.canadianProvinces)
            else -> AddressFormField(
                addressRegionField,
                textFieldColors,
                state.showErrors,
                fieldModifier
            ) { state.edit(AddressFormScreen.Field.State, addressRegionField, it) }
        }
    }
}

@Composable
fun WarningCallout(@StringRes warningMessage: Int) {
    // Pads 12dp above and 32dp below the callout, so the next field starts clearly apart from the
    // warning.
    Spacer(modifier = Modifier.height(12.dp))
    Callout(
        body = stringResource(warningMessage),
        title = null,
        backgroundColor = AppColors.bannerYellow,
        actions = emptyList(),
        onDismiss = {}
    )
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * What the presenter's state gives the form: errors show once a save has submitted it (the
 * screens that embed the form submit with isSubmitting); the warnings are the presenter's military
 * city and PO box checks; the dropdown options are the app's country list and the region codes.
 */
private val AddressFormScreen.State.showErrors: Boolean get() = submitting
private val AddressFormScreen.State.showAddressLine1Warning: Boolean get() = addressIsPoBox
private val AddressFormScreen.State.showCityWarning: Boolean get() = cityIsMilitary
/**
 * Builds a new CountryList and maps it to labels on every read, so each composition that reads
 * countries gets a freshly built list.
 */
private val AddressFormScreen.State.countries: ImmutableList<String>
    get() = CountryList().countries.map { it.label }.toImmutableList()
private val AddressFormScreen.State.usStates: ImmutableList<String> get() = PostalCodeData.usStateCodes
private val AddressFormScreen.State.canadianProvinces: ImmutableList<String> get() = PostalCodeData.canadaProvinceCodes

/** Hands an edit to the presenter: the fields with [field]'s value replaced and its error cleared. */
private fun AddressFormScreen.State.edit(
    field: AddressFormScreen.Field,
    fieldState: AddressFormScreen.FieldState,
    value: String,
) {
    // Since the copy always sets error to null, a field's error disappears as soon as it is
    // edited, even while showErrors is true. The whole map returned by fields.put, not just the
    // changed entry, is what onSubmit receives.
    onSubmit(fields.put(field, fieldState.copy(value = value, error = null)))
}
