/*
 * Renders a product-details action footer: an optional message above a row with a cart button and
 * a list button. Each button becomes a minus/count/plus stepper once its quantity in State is
 * nonzero. ProductDetailsActionFooterUi reads State and turns each user action into an Event sent
 * to ui.eventSink. AddToCartButton and AddToBabylistButton derive labels, enablement and upper
 * limits from State, and AdaptiveButton chooses between the large button and QuantityButton.
 * Nothing is stored here: a quantity change only reports the requested new value, and the display
 * moves when a new State arrives.
 */
package st.babyli.babylist.feature.shop.productdetails.actionfooter

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterScreen.Availability
import st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterScreen.Event
import st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterScreen.State
import unnamed.AppColors
import unnamed.ButtonStyleColors as ButtonSize
import unnamed.AppTypography as ColorPalette
import unnamed.LargeButton
import unnamed.LoadingDialog
import unnamed.VerticalSpacer
import unnamed.bold
import unnamed.withColor

/**
 * Shows the plain large button while the quantity is zero and the stepper otherwise, so the same
 * slot switches in place as the quantity crosses zero. reqLabelRes carries the current quantity
 * and labelRes the stepper's upper limit.
 */
@Composable
fun RowScope.AdaptiveButton(
    reqLabelRes: Int,
    defaultReqLabel: String,
    isEnabled: Boolean,
    buttonSize: ButtonSize,
    a11yLabel: String,
    labelRes: Int,
    onClick: () -> Unit,
    onAction: (Int) -> Unit,
) {
    // A quantity of -1 is treated like an empty quantity
    val quantity = if (reqLabelRes == -1) 0 else reqLabelRes
    // The boolean target makes the fade run only when the quantity moves between zero and nonzero,
    // not on every count change. The weight lets the cart and list buttons share the row width
    // equally.
    AnimatedContent(
        targetState = quantity == 0,
        modifier = Modifier
            .weight(1f, true),
        transitionSpec = { fadeIn() togetherWith fadeOut() },
    ) { showButton ->
        if (showButton) {
            LargeButton(
                text = defaultReqLabel,
                buttonSize = buttonSize,
                enabled = isEnabled,
                onClick = onClick,
            )
        } else {
            // QuantityButton is only reached with a nonzero quantity, since zero selects the large
            // button.
            QuantityButton(buttonSize, quantity, a11yLabel, labelRes, onAction)
        }
    }
}

/**
 * Enabled for every availability except Unavailable and InvalidProductAttributes.
 */
@Composable
fun RowScope.AddToBabylistButton(
    ui: State,
    onClick: () -> Unit,
    onAction: (Int) -> Unit,
) {
    // The upper limit of Int.MAX_VALUE keeps the plus button enabled in practice, because the
    // count would have to reach that value first.
    AdaptiveButton(
        reqLabelRes = ui.babylistQuantity,
        defaultReqLabel = stringResource(R.string.PDP_Action_AddToList),
        isEnabled = !listOf(
            Availability.Unavailable,
            Availability.InvalidProductAttributes,
        ).contains(ui.availability),
        buttonSize = ButtonSize.Primary,
        a11yLabel = stringResource(R.string.e2e_add_to_babylist_cta),
        labelRes = Int.MAX_VALUE,
        onClick = onClick,
        onAction = onAction,
    )
}

/**
 * Enabled only for Available and InStockSoon, with the upper limit taken from ui.maxCartQuantity.
 */
@Composable
fun RowScope.AddToCartButton(
    ui: State,
    onClick: () -> Unit,
    onCartClick: () -> Unit,
    onAction: (Int) -> Unit,
) {
    val status = ui.availability
    val addToCart = stringResource(
        when (status.ordinal) {
            1, 2 -> R.string.PDP_Action_NearSoldOut
            4, 5 -> R.string.PDP_Action_Preorder
            else -> R.string.PDP_Action_AddToCart
        }
    )
    // When availability is InStockSoon, a tap on the large button goes to onCartClick rather than
    // onClick; the footer maps it to NotifyWhenInStockClicked.
    AdaptiveButton(
        reqLabelRes = ui.cartQuantity,
        defaultReqLabel = addToCart,
        isEnabled = listOf(
            Availability.Available,
            Availability.InStockSoon,
        ).contains(status),
        buttonSize = ButtonSize.Secondary,
        a11yLabel = stringResource(R.string.e2e_add_to_cart_cta),
        labelRes = ui.maxCartQuantity,
        onClick = {
            if (ui.availability == Availability.InStockSoon) onCartClick() else onClick()
        },
        onAction = onAction,
    )
}

/**
 * reqLabelRes is the current count and maxQuantity the upper limit passed on to PlusButton.
 * displayQuantity is shown as the caption under the count.
 */
@Composable
fun RowScope.QuantityButton(
    buttonSize: ButtonSize,
    reqLabelRes: Int,
    displayQuantity: String,
    maxQuantity: Int,
    onAction: (Int) -> Unit,
) {
    // A zero count is shown and acted on as 1, so the stepper never displays 0.
    val quantity = if (reqLabelRes == 0) 1 else reqLabelRes

    Row(
        modifier = Modifier
            .padding(vertical = 2.dp)
            .defaultMinSize(minHeight = ButtonDefaults.MinHeight)
            .weight(1f, true)
            .background(buttonSize.colors.containerColor, ButtonDefaults.shape)
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // At count 3 the minus reports 2; at count 1 the trash icon reports 0, which switches
        // AdaptiveButton back to the large button once State reflects it.
        TrashOrMinusButton(quantity, buttonSize, onAction)

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = quantity.toString(),
                style = ColorPalette.label.bold().copy(color = buttonSize.colors.contentColor),
            )

            Text(
                text = displayQuantity,
                style = ColorPalette.caption.withColor(buttonSize.colors.contentColor),
            )
        }

        // The current count goes into PlusButton's first parameter and the limit into its second,
        // despite their names.
        PlusButton(quantity, maxQuantity, buttonSize, onAction)
    }
}

@Composable
fun RowScope.TrashOrMinusButton(maxQuantity: Int, primary: ButtonSize, onQuantityChange: (Int) -> Unit) {
    IconButton(
        modifier = Modifier.size(44.dp),
        onClick = { onQuantityChange(maxQuantity - 1) },
    ) {
        // The last item is removed with a trash icon instead of a minus
        if (maxQuantity == 1) {
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = null,
                tint = primary.colors.contentColor,
            )
        } else {
            Text(
                text = "-",
                color = primary.colors.contentColor
            )
        }
    }
}

/**
 * maxQuantity holds the current count and reqQuantity the limit, as QuantityButton passes them.
 */
@Composable
fun PlusButton(maxQuantity: Int, reqQuantity: Int, primary: ButtonSize, onQuantityChange: (Int) -> Unit) {
    // Equality is the only check, so a count already above the limit leaves the button enabled.
    // With count 4 and limit 5 it reports 5, then disables.
    val enabled = maxQuantity != reqQuantity
    IconButton(
        modifier = Modifier.size(44.dp),
        onClick = { onQuantityChange(maxQuantity + 1) },
        enabled = enabled
    ) {
        Text(
            text = "+",
            color = primary.colors.contentColor.copy(alpha = if (enabled) 1f else 0.38f)
        )
    }
}

@Composable
fun ProductDetailsActionFooterUi(
    ui: State,
) {
    // The dialog is composed alongside the footer rather than replacing it.
    if (ui.isLoading) {
        LoadingDialog()
    }
    Column {
        HorizontalDivider(color = AppColors.border.primary)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.background.secondary)
                .padding(horizontal = 20.dp, vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ui.message?.let {
                Text(text = it, style = ColorPalette.body)
                VerticalSpacer(16.dp)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            ) {
                // The list button is always shown, but the cart button is dropped entirely for
                // CannotAddToCart.
                if (ui.availability != Availability.CannotAddToCart) {
                    AddToCartButton(
                        ui,
                        { ui.eventSink(Event.AddToCartClicked) },
                        { ui.eventSink(Event.NotifyWhenInStockClicked) },
                        { ui.eventSink(Event.CartQuantityChanged(it)) },
                    )
                }
                AddToBabylistButton(
                    ui = ui,
                    onClick = { ui.eventSink(Event.AddToBabylistClicked) },
                    onAction = { ui.eventSink(Event.BabylistQuantityChanged(it)) },
                )
            }
        }
    }
}
