/*
 * Draws the edit-product-info screen from EditProductInfoState alone and sends button presses,
 * back presses and text edits back as Events through the state's eventSink. Nothing here changes
 * state directly. EditProductInfoUi lays out a scaffold with a Save action, then the item photo,
 * the title field and, when showPrice is set, the price field. The photo-options dialog and the
 * unsaved-changes dialog are composed only while their state flags are true. Field values,
 * validity and editability all come from the state, and keyboard actions only move or clear focus
 * locally.
 */
package st.babyli.babylist.feature.registry.regitemdetails.editproductinfo

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AlertDialogWithOptionalContent
import unnamed.AppShapes
import unnamed.AppColors as ColorPalette
import unnamed.BLTextField
import unnamed.BlScaffold
import unnamed.ImageSource
import unnamed.RemoteImage
import unnamed.TextFieldPrefix

@Composable
fun EditProductInfoUi(
    screenState: EditProductInfoScreen.EditProductInfoState,
    modifier: Modifier,
) {
    // System back and the top-bar up arrow both send BackPressed, so leaving the screen is handled
    // in one place.
    BackHandler(onBack = { screenState.eventSink(EditProductInfoScreen.Event.BackPressed) })
    if (screenState.showEditPhotoOptionsMenu) {
        // Composed only while showEditPhotoOptionsMenu is true; it stays visible until the state
        // flag turns false.
        EditPhotoModalContent(screenState.eventSink)
    }
    // Like the photo dialog, this is composed only while its flag is true; if both flags are true,
    // both dialogs are composed at once.
    if (screenState.showUnsavedChangesDialog) {
        UnsavedChangesDialog(screenState.eventSink)
    }
    BlScaffold(
        title = stringResource(R.string.edit_product_info_screen_title),
        onNavigationClick = { screenState.eventSink(EditProductInfoScreen.Event.BackPressed) },
        actions = {
            TextButton(onClick = { screenState.eventSink(EditProductInfoScreen.Event.SaveClicked) }, enabled = !screenState.isLoading) {
                Text(stringResource(R.string.save))
            }
        },
    ) {
        // The caller's modifier goes on this Column, with the scaffold's content padding applied
        // before the background, so the colour fills only the padded-in area below the top bar.
        Column(
            modifier = modifier
                .padding(it)
                .background(ColorPalette.background.primary),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // RegItemImage gets a fresh Modifier because the caller's modifier is already used by
            // the Column.
            RegItemImage(
                screenState = screenState, modifier = Modifier
            )
            TitleTextField(screenState)
            PriceTextField(screenState)
        }
    }
}

/**
 * The field always shows the state's title. Each keystroke sends TitleUpdated, and the new text
 * appears only once the state's title changes. The error look follows isTitleValid inverted, and
 * the field is disabled when isTitleEditable is false.
 */
@Composable
fun TitleTextField(screenState: EditProductInfoScreen.EditProductInfoState) {
    // Used by the keyboard actions: Next moves focus down to the price field below, and Done
    // clears focus to close the keyboard.
    val focusManager = LocalFocusManager.current
    BLTextField(
        value = screenState.title,
        onValueChange = { screenState.eventSink(EditProductInfoScreen.Event.TitleUpdated(it)) },
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp, bottom = 12.dp)
            .fillMaxWidth(),
        label = stringResource(R.string.title),
        isError = !screenState.isTitleValid,
        enabled = screenState.isTitleEditable,
        placeholder = stringResource(R.string.reg_item_enter_title),
        // Move on to the price field when it is shown, otherwise finish input here
        keyboardOptions = KeyboardOptions(
            imeAction = if (screenState.showPrice) ImeAction.Next else ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() },
            onNext = { focusManager.moveFocus(FocusDirection.Down) },
        ),
        maxLines = 3,
    )
}

@Composable
fun PriceTextField(screenState: EditProductInfoScreen.EditProductInfoState) {
    // The state's TextFieldValue is passed whole, so cursor and selection survive recomposition.
    val textValue: TextFieldValue = screenState.price
    // When showPrice is false, nothing is composed here, and the title field switches its IME
    // action to Done.
    if (screenState.showPrice) {
        // Only newValue.text goes into PriceUpdated, and the selection and composition in newValue
        // are dropped. What the field shows next is whatever TextFieldValue the state holds as
        // price.
        val focusManager = LocalFocusManager.current
        // The "$" is only drawn: TextFieldPrefix adds it visually, so price text "12.50" shows as
        // "$12.50" while the stored text stays "12.50".
        BLTextField(
            value = textValue,
            onValueChange = { newValue ->
                screenState.eventSink(
                    EditProductInfoScreen.Event.PriceUpdated(
                        priceInput = newValue.text
                    )
                )
            },
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            label = stringResource(R.string.reg_item_item_price),
            isError = !screenState.isPriceValid,
            enabled = screenState.isPriceEditable,
            placeholder = stringResource(R.string.reg_item_enter_price),
            visualTransformation = TextFieldPrefix("$", SpanStyle()),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            maxLines = 1,
        )
    }
}

/**
 * The photo's options: delete it, or choose another from the photo library; outside dismissal
 * closes the options.
 */
@Composable
fun EditPhotoModalContent(onEvent: (EditProductInfoScreen.Event) -> Unit) {
    AlertDialogWithOptionalContent(
        title = stringResource(R.string.delete_photo_title),
        body = stringResource(R.string.delete_photo_description),
        primaryButtonText = stringResource(R.string.menu_action_delete),
        secondaryButtonText = stringResource(R.string.action_choose_from_library),
        onPrimaryButtonClick = { onEvent(EditProductInfoScreen.Event.RemovePhotoClicked) },
        onSecondaryButtonClick = { onEvent(EditProductInfoScreen.Event.ChooseFromPhotosClicked) },
        onDismissRequest = { onEvent(EditProductInfoScreen.Event.DismissDialog) }
    )
}

/**
 * Shows the item photo with a button laid over its bottom-end corner; the button sends
 * UpdatePhotoClicked.
 */
@Composable
fun RegItemImage(
    screenState: EditProductInfoScreen.EditProductInfoState,
    modifier: Modifier,
) {
    // Both children set their own align, so contentAlignment TopStart does not place either of
    // them.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // A non-null tempPhotoUrl takes precedence: with both URLs set, tempPhotoUrl is shown, and
        // imageUrl is used only when tempPhotoUrl is null.
        RemoteImage(
            url = screenState.tempPhotoUrl ?: screenState.imageUrl,
            contentDescription = stringResource(R.string.app_name_babylist),
            modifier = Modifier
                .height(250.dp)
                .clip(AppShapes.medium)
                .background(color = ColorPalette.background.primary, shape = AppShapes.medium)
                .align(Alignment.Center),
            contentScale = ContentScale.Crop,
            placeholder = ImageSource.ImageResourceId(R.drawable.ic_splash),
        )

        // Aligned to the Box's bottom-end corner and inset 8dp, this button sits over the photo.
        IconButton(
            onClick = { screenState.eventSink(EditProductInfoScreen.Event.UpdatePhotoClicked) },
            modifier = Modifier
                .align(
                    Alignment.BottomEnd
                )
                .padding(8.dp),
        ) {
            Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
        }
    }
}
