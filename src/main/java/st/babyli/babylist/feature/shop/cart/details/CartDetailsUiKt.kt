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
import androidx.compose.material3.Text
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
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlin.text.isNullOrBlank
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import unnamed.AppColors
import unnamed.BLIcons
import unnamed.Badge
import unnamed.AppButton as Button
import unnamed.AppColors as ColorPalette
import unnamed.RemoteImage as ImageCard
import unnamed.ImageSources
import unnamed.PromoText
import unnamed.QuantityStepper
import unnamed.bodyTextStyle
import unnamed.bodyTextStyleHighlight
import unnamed.formatPrice
import unnamed.highlightTextStyle
import unnamed.horizontalDivider
import unnamed.horizontalSpacer
import unnamed.isNotNullOrBlank
import unnamed.LoadingDialog
import unnamed.priceStyleLabel
import unnamed.spacer
import unnamed.titleTextStyle

@Composable
fun CartDetailsUi(
    modifier: Modifier,
    state: CartDetailsScreen.State,
) {
    // Back presses are sent to the screen as To.Back for as long as this is composed.
    BackHandler { state.action(To.Back) }

    // The dialog is drawn on top of the list, and the list below is still composed.
    if (state.isLoading) LoadingDialog()

    val listState = rememberLazyListState()
    state.subscribeToEffects(
        listState = listState,
    )

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
    ) {
        // Main cart items
        items(state.cartProducts) { item ->
            CartItemCard(item, state)
        }

        // Unavailable cart items
        items(state.unavailableCartProducts) { item ->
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

@Composable
fun CartItemCard(
    item: CartDetailsScreen.UiItem,
    state: CartDetailsScreen.State,
    showSubtitle: Boolean = true,
    isQuantityDecreaseEnabled: Boolean = true,
    showBadge: Boolean = false,
    showGetBackInStockButton: Boolean = false,
) {
    Column(
        modifier = Modifier
            .clickable(onClick = { state.action(To.OpenProduct(item)) })
            .padding(start = 16.dp, end = 16.dp),
    ) {
        spacer(height = 16.dp)

        CartItemCardContent(
            item = item,
            showBadge = showBadge,
        ) { state.action(To.ExtendedDeliveryTimeInfo) }

        spacer(height = 8.dp)

        CartItemCardActions(
            state = state,
            item = item,
            showGetBackInStockButton = showGetBackInStockButton,
            showSubtitle = showSubtitle,
            isQuantityDecreaseEnabled = isQuantityDecreaseEnabled,
        )

        spacer(height = 16.dp)

        horizontalDivider(color = ColorPalette.border.divider)
    }
}

@Composable
fun CartItemCardActions(
    state: CartDetailsScreen.State,
    item: CartDetailsScreen.UiItem,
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
            Button(
                text = stringResource(R.string.view_details),
                onClick = { state.action(To.OpenProduct(item)) },
                modifier = Modifier.offset(x = (-8).dp),
                textStyle = bodyTextStyleHighlight,
            )

            if (showGetBackInStockButton) {
                Button(
                    text = stringResource(R.string.product_details_back_in_stock),
                    onClick = { state.action(To.GetBackInStockNotification(item)) },
                    modifier = Modifier.offset(x = (-16).dp),
                    textStyle = bodyTextStyleHighlight,
                )
            }
        }

        // The new quantity from the stepper is ignored. Any change only opens the quantity dialog,
        // which owns the actual update.
        QuantityStepper(
            quantity = item.quantity,
            onQuantityChange = { state.action(To.OpenProductQuantityDialog(item)) },
            showSubtitle = showSubtitle,
            enabled = isQuantityDecreaseEnabled,
        )
    }
}

@Composable
fun CartItemCardContent(
    item: CartDetailsScreen.UiItem,
    showBadge: Boolean,
    onClick: () -> Unit,
) {
    // Main cart card content - Product image, title, price and labels
    Row {
        ImageCard(
            imageUrl = item.productImage,
            contentDescription = item.productImageContentDescription,
            modifier = Modifier.size(100.dp).clip(RectangleShape),
            contentScale = ContentScale.Crop,
            placeholder = ImageSources.ImageResourceId(R.drawable.no_image),
        )

        horizontalSpacer(width = 16.dp)

        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // The badge only appears for items passed with showBadge, which are the unavailable
            // ones in this file.
            if (showBadge) {
                Badge(stringResource(R.string.unavailable))

                spacer(height = 8.dp)
            }

            Text(
                text = item.productTile,
                style = titleTextStyle,
                color = AppColors.textPrimary
            )

            // Show message if present
            item.fsaHsaMessage.takeIf { it.isNotNullOrBlank() }?.let {
                spacer(height = 8.dp)

                Text(
                    text = it,
                    style = bodyTextStyleHighlight,
                    color = AppColors.textPrimary,
                )
            }

            spacer(height = 8.dp)

            // Cart item price + possible compare at price
            PriceCompareAt(item.cartPriceDisplay)

            // Various item labels if exist
            CartItemLabels(item, onClick)
        }
    }
}

@Composable
@Suppress("kotlin:S3776")
fun CartItemLabels(
    item: CartDetailsScreen.UiItem,
    onClick: () -> Unit,
) {
    // A null callout adds neither a spacer nor text.
    item.cartPriceDisplay.textCallout?.let {
        spacer(height = 4.dp)
        PromoText(it)
    }

    if (item.showIneligibleLabel) {
        spacer(height = 4.dp)

        Text(
            text = stringResource(R.string.cart_item_ineligible_restrictions_label),
            color = AppColors.textPrimary,
            style = bodyTextStyle,
        )
    }

    // Extended delivery time message with an info icon
    item.extendedDeliveryTimeMessage.takeUnless { it.isNullOrBlank() }?.let {
        spacer(height = 4.dp)

        Row(
            modifier = Modifier.clickable(onClick = { onClick() }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(it, color = AppColors.textPrimary, style = bodyTextStyle)

            horizontalSpacer(width = 4.dp)

            BLIcons.Info.Icon(
                modifier = Modifier.size(14.dp),
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PriceCompareAt(price: CartDetailsScreen.PriceDisplay) {
    // Sale price followed by the struck-through list price when they differ
    FlowRow {
        Text(
            text = price.salePrice.formatPrice(),
            style = highlightTextStyle,
            color = AppColors.textPrimary
        )

        // The list price is only shown, struck through, when it differs from the sale price. Equal
        // prices show a single value.
        if (price.salePrice != price.listPrice) {
            Text(
                text = price.listPrice.formatPrice(),
                style = priceStyleLabel.copy(textDecoration = TextDecoration.LineThrough),
            )
        }
    }
}

@Composable
fun CartDetailsScreen.State.subscribeToEffects(
    listState: LazyListState,
) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current

    // Runs once for as long as this composable stays in the composition. The context, lifecycle
    // owner and list state are captured from that first composition and reused for every effect.
    LaunchedEffect(Unit) {
        effectFlow.collect { effect: CartDetailsScreen.Effect ->
            launch {
                CartDetailsEffectHandler(
                    effect = effect,
                    context = context,
                    lazyListState = listState,
                    owner = owner,
                )
            }
        }
    }
}
