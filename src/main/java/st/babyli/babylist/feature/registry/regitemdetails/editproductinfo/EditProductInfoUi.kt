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
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import unnamed.AppShapes
import unnamed.AppColors as ColorPalette
import unnamed.ImageResourceId
import unnamed.PrefixTransformation
import unnamed.blBottomAlertModal
import unnamed.blTextField
import unnamed.blTitleTextField
import unnamed.network
import unnamed.scaffold

@Composable
fun EditProductInfoUi(
    screenState: EditProductInfoScreen.State,
    modifier: Modifier,
) {
    // System back and the top-bar up arrow both send BackClicked, so leaving the screen is handled
    // in one place.
    BackHandler(onBack = { screenState.eventSink(EditProductInfoScreen.Event.BackClicked) })
    scaffold(
        topBarTitle = stringResource(R.string.edit_product_info_screen_title),
        onUpNavClicked = { screenState.eventSink(EditProductInfoScreen.Event.BackClicked) },
        bottomSheet = {
            if (screenState.showEditPhotoModal) {
                // Composed only while showEditPhotoModal is true; it stays visible until the state
                // flag turns false.
                EditPhotoModalContent(screenState.eventSink)
            }
        },
    ) {
        Column(
            modifier = modifier
                .padding(it)
                .background(ColorPalette.Background),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            RegItemImage(
                screenState = screenState, modifier = Modifier
            )
            // Title must come before price so the title's Next action, moving focus down, lands on
            // the price field.
            TitleTextField(screenState)
            PriceTextField(screenState)
        }
    }
}

@Composable
fun TitleTextField(screenState: EditProductInfoScreen.State) {
    val focusManager = LocalFocusManager.current
    // When the title is read-only, a fixed resource string is shown in place of the title text.
    blTitleTextField(
        value = screenState.title,
        onValueChange = { screenState.eventSink(EditProductInfoScreen.Event.TitleValueChange(it)) },
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp, bottom = 12.dp)
            .fillMaxWidth(),
        label = stringResource(com.babylist.shared.core.R.string.title),
        displayValue = if (screenState.isTitleReadOnly) stringResource(R.string.reg_item_max_quantity_in_stock) else screenState.title,
        errorMessage = null,
        enabled = !screenState.isTitleLocked,
        placeholder = stringResource(R.string.reg_item_enter_title),
        readOnly = screenState.isTitleReadOnly,
        // Move on to the price field when it is shown, otherwise finish input here
        keyboardOptions = KeyboardOptions(
            imeAction = if (screenState.isPriceVisible) ImeAction.Next else ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() },
            onNext = { focusManager.moveFocus(FocusDirection.Down) },
        ),
        maxLines = 3,
    )
}

@Composable
fun PriceTextField(screenState: EditProductInfoScreen.State) {
    val inQtyEditMode = screenState.inPriceEditMode
    // Outside edit mode the field stays empty and the formatted price is shown instead
    val priceValue =
        if (inQtyEditMode) "" else "$".plus(screenState.price.text)
    // In edit mode the state's TextFieldValue is passed whole, so cursor and selection survive
    // recomposition.
    val textValue = if (inQtyEditMode) screenState.price else TextFieldValue()
    // When hidden the field is not composed at all, which is why the title then uses Done instead
    // of Next.
    if (screenState.isPriceVisible) {
        val focusManager = LocalFocusManager.current
        // The "$" is only drawn: in edit mode PrefixTransformation adds it visually, so price text
        // "12.50" shows as "$12.50" while the stored text stays "12.50". Outside edit mode the
        // same text is shown as displayValue with "$" prepended.
        blTextField(
            value = textValue,
            onValueChange = { newValue ->
                screenState.eventSink(
                    EditProductInfoScreen.Event.PriceChanged(
                        newText = newValue
                    )
                )
            },
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            label = stringResource(R.string.reg_item_item_price),
            displayValue = priceValue,
            errorMessage = null,
            enabled = !screenState.isPriceLocked,
            placeholder = stringResource(R.string.reg_item_enter_price),
            inQtyEditMode = inQtyEditMode,
            textVisualTransformation = if (inQtyEditMode) PrefixTransformation(
                "$", null
            ) else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            maxLines = 1,
        )
    }
}

/**
 * Confirm, cancel and outside dismissal each send a distinct event, so the presenter can tell them
 * apart.
 */
@Composable
fun EditPhotoModalContent(onEvent: (EditProductInfoScreen.Event) -> Unit) {
    blBottomAlertModal(
        title = stringResource(com.babylist.shared.core.R.string.delete_photo_title),
        description = stringResource(com.babylist.shared.core.R.string.delete_photo_description),
        confirmText = stringResource(R.string.menu_action_delete),
        onConfirm = { onEvent(EditProductInfoScreen.Event.DeletePhotoClicked) },
        onCancel = { onEvent(EditProductInfoScreen.Event.CancelDeletePhotoClicked) },
        onDismiss = { onEvent(EditProductInfoScreen.Event.DismissEditPhotoModal) }
    )
}

@Composable
fun RegItemImage(
    screenState: EditProductInfoScreen.State,
    modifier: Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        network(
            url = screenState.imageUrl,
            contentDescription = stringResource(com.babylist.shared.R.string.app_name_babylist),
            modifier = Modifier
                .height(250.dp)
                .clip(AppShapes.Image)
                .background(color = ColorPalette.Background, shape = AppShapes.Image)
                .align(Alignment.Center),
            contentScale = ContentScale.Crop,
            placeholder = ImageResourceId(R.drawable.ic_splash),
        )

        // Declared after the image so the Box draws it on top, pinned to the bottom-end corner.
        IconButton(
            onClick = { screenState.eventSink(EditProductInfoScreen.Event.EditImageClicked) },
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
