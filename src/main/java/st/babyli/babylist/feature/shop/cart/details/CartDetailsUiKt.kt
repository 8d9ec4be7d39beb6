/*
 * Renders the cart details screen as one scrolling list: available cart items first, then
 * unavailable ones, each drawn by the same card with flags that change its badge, buttons and
 * stepper. Every tap, quantity change and back press is sent to the presenter through
 * state.eventSink as a CartDetailsScreen.Action; none of these composables changes cart data
 * itself. One-off effects arrive on the state's effectFlow and are each passed to a
 * CartDetailsEffectHandler together with the Android context, the overlay host and the list's
 * scroll state.
 */
package st.babyli.babylist.feature.shop.cart.details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import kotlin.text.isNullOrBlank
import com.slack.circuit.overlay.LocalOverlayHost
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.shop.cart.details.CartDetailsScreen.Action as To
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BLIcons
import unnamed.BLBadge as Badge
import unnamed.AppColors as ColorPalette
import unnamed.RemoteImage as ImageCard
import unnamed.ImageSource as ImageSources
import unnamed.CalloutBadge as PromoText
import unnamed.QuantityPicker as QuantityStepper
import unnamed.HorizontalSpacer
import unnamed.TextColors
import unnamed.VerticalSpacer
import unnamed.LoadingDialog

/**
 * The list state is created here and handed both to the LazyColumn and to the effect subscription,
 * so effect handling works on the same scroll state the user sees.
 */
@Composable
fun CartDetailsUi(
    modifier: Modifier,
    state: CartDetailsScreen.CartDetailsState,
) {
    // Back presses are sent to the screen as GoBack for as long as this is composed.
    BackHandler { state.eventSink(To.GoBack) }

    // The loading dialog is composed on top of the list rather than in place of it, so the list
    // and its scroll position stay in the composition while loading.
    if (state.isLoading) LoadingDialog()

    // Remembered across recompositions, so the scroll position is kept when the state object is
    // replaced.
    val listState = rememberLazyListState()
    state.subscribeToEffects(
        listState = listState,
    )

    // Both sections use CartItemCard without item keys, so rows are identified by position;
    // unavailable rows pass their own flags instead of the defaults.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
    ) {
        // Main cart items
        items(state.availableCartItems) { item ->
            CartItemCard(item, state)
        }

        // Unavailable cart items
        items(state.unavailableCartItems) { item ->
            CartItemCard(
                item = item,
                state = state,
                showSubtitle = false,
                isQuantityDecreaseEnabled = item.isQuantityDecreaseEnabled,
                showBadge = true,
                showGetBackInStockButton = item.showGetBackInStockNotificationsButton,
            )
        }
    }
}

/**
 * The defaults describe an available item: decrease enabled, no unavailable badge and no
 * back-in-stock button.
 */
@Composable
fun CartItemCard(
    item: CartDetailsScreen.CartDetailsUiItem,
    state: CartDetailsScreen.CartDetailsState,
    showSubtitle: Boolean = true,
    isQuantityDecreaseEnabled: Boolean = true,
    showBadge: Boolean = false,
    showGetBackInStockButton: Boolean = false,
) {
    // The whole card opens the product page, the same action as the View details button.
    Column(
        modifier = Modifier
            .clickable(onClick = { state.eventSink(To.OpenPDP(item)) })
            .padding(start = 16.dp, end = 16.dp),
    ) {
        VerticalSpacer(16.dp)

        // The trailing lambda becomes the onClick of the labels and is only invoked from the
        // extended delivery row.
        CartItemCardContent(
            item = item,
            showBadge = showBadge,
        ) { state.eventSink(To.OpenExtendedDeliveryOverlay) }

        VerticalSpacer(8.dp)

        CartItemCardActions(
            state = state,
            item = item,
            showGetBackInStockButton = showGetBackInStockButton,
            showSubtitle = showSubtitle,
            isQuantityDecreaseEnabled = isQuantityDecreaseEnabled,
        )

        VerticalSpacer(16.dp)

        // A divider follows every card, including the last one in the list.
        HorizontalDivider(color = ColorPalette.border.divider)
    }
}

@Composable
fun CartItemCardActions(
    state: CartDetailsScreen.CartDetailsState,
    item: CartDetailsScreen.CartDetailsUiItem,
    showGetBackInStockButton: Boolean,
    showSubtitle: Boolean,
    isQuantityDecreaseEnabled: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Actions
        Row {
            // The negative offset shifts the drawn button left without changing layout, so the
            // text lines up with the card's 16dp padding despite the button's own inner padding.
            TextButton(
                onClick = { state.eventSink(To.OpenPDP(item)) },
                modifier = Modifier.offset(x = (-8).dp),
            ) {
                Text(stringResource(R.string.view_details), style = AppTypography.bodyBold, color = TextColors.link)
            }

            // Only unavailable rows can set this; the action carries just the product id, not the
            // whole item.
            if (showGetBackInStockButton) {
                TextButton(
                    onClick = { state.eventSink(To.SubscribeToBackInStockEmails(item.productId)) },
                    modifier = Modifier.offset(x = (-16).dp),
                ) {
                    Text(stringResource(R.string.product_details_back_in_stock), style = AppTypography.bodyBold, color = TextColors.link)
                }
            }
        }

        // The stepper's new quantity goes to the presenter, which updates the cart item.
        QuantityStepper(
            value = item.quantity,
            onValueChange = { state.eventSink(To.UpdateQuantity(item, it)) },
            isDecreaseEnabled = isQuantityDecreaseEnabled,
        )
    }
}

@Composable
fun CartItemCardContent(
    item: CartDetailsScreen.CartDetailsUiItem,
    showBadge: Boolean,
    onClick: () -> Unit,
) {
    // Main cart card content - Product image, title, price and labels
    Row {
        // The image is a fixed 100dp square, cropped to fill it, with the no_image drawable given
        // as its placeholder.
        ImageCard(
            url = item.productImage,
            contentDescription = item.productImageContentDescription,
            modifier = Modifier.size(100.dp).clip(RectangleShape),
            contentScale = ContentScale.Crop,
            placeholder = ImageSources.ImageResourceId(R.drawable.no_image),
        )

        HorizontalSpacer(16.dp)

        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // The badge and its spacer appear only for rows composed from the unavailable list.
            if (showBadge) {
                Badge(stringResource(R.string.unavailable))

                VerticalSpacer(8.dp)
            }

            // productTile is the field used as the product's title.
            Text(
                text = item.productTile,
                style = AppTypography.title,
                color = AppColors.text.primary
            )

            // Show message if present
            item.fsaHsaMessage.takeUnless { it.isNullOrBlank() }?.let {
                // takeUnless turns a blank message into null, so a value like "  " adds neither
                // text nor spacer.
                VerticalSpacer(8.dp)

                Text(
                    text = it,
                    style = AppTypography.bodyBold,
                    color = AppColors.text.primary,
                )
            }

            // Always present, so the price sits 8dp below the title or the message, whichever is
            // last.
            VerticalSpacer(8.dp)

            // Cart item price + possible compare at price
            PriceCompareAt(item.cartPriceDisplay)

            // Various item labels if exist
            CartItemLabels(item, onClick)
        }
    }
}

/**
 * Labels stack in a fixed order: callout, ineligible notice, then extended delivery; each adds its
 * 4dp spacer only when it is shown, so absent labels leave no gap.
 */
@Composable
@Suppress("kotlin:S3776")
fun CartItemLabels(
    item: CartDetailsScreen.CartDetailsUiItem,
    onClick: () -> Unit,
) {
    // A null callout skips both the spacer and the promo text.
    item.cartPriceDisplay.textCallout?.let {
        VerticalSpacer(4.dp)
        PromoText(it)
    }

    if (item.showIneligibleLabel) {
        VerticalSpacer(4.dp)

        Text(
            text = stringResource(R.string.cart_item_ineligible_restrictions_label),
            color = AppColors.text.primary,
            style = AppTypography.body,
        )
    }

    // Extended delivery time message with an info icon
    item.extendedDeliveryTimeMessage.takeUnless { it.isNullOrBlank() }?.let {
        VerticalSpacer(4.dp)

        // Only this row receives the extended delivery click; as the inner clickable it takes the
        // tap, so the card's product page action does not also fire.
        Row(
            modifier = Modifier.clickable(onClick = { onClick() }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(it, color = AppColors.text.primary, style = AppTypography.body)

            HorizontalSpacer(4.dp)

            BLIcons.Info(
                modifier = Modifier.size(14.dp),
            )
        }
    }
}

/**
 * FlowRow moves the compare-at price to a new line when the price and it do not fit on one row.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PriceCompareAt(price: CartDetailsScreen.CartDetailsPriceDisplay) {
    // Sale price followed by the struck-through list price when they differ
    FlowRow {
        Text(
            text = price.formattedPrice,
            style = AppTypography.bodyBold,
            color = AppColors.text.primary
        )

        // The compare-at price is only shown, struck through, when the item is priced below it.
        price.formattedCompareAt?.let {
            // The secondary color and strike-through are set inside the copied style rather than
            // as separate parameters.
            Text(
                text = it,
                style = AppTypography.body.copy(color = TextColors.secondary, textDecoration = TextDecoration.LineThrough),
            )
        }
    }
}

/**
 * Declared on the state so it can read effectFlow directly; it must be called from composition,
 * since it reads composition locals and starts a LaunchedEffect.
 */
@Composable
fun CartDetailsScreen.CartDetailsState.subscribeToEffects(
    listState: LazyListState,
) {
    // Read here because composition locals are not reachable inside the coroutine below.
    val context = LocalContext.current
    val overlayHost = LocalOverlayHost.current

    // Runs once for as long as this composable stays in the composition. The context, overlay
    // host and list state are captured from that first composition and reused for every effect.
    LaunchedEffect(Unit) {
        // Each effect gets its own child coroutine, so a slow handler does not hold up collection
        // of the next effect; all of them are cancelled when this leaves the composition.
        effectFlow.collect { effect: CartDetailsScreen.Effect ->
            launch {
                CartDetailsEffectHandler(
                    effect,
                    context,
                    listState,
                    overlayHost,
                ).handle()
            }
        }
    }
}
