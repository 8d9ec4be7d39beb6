/*
 * Shows a two-column staggered grid of product rows built from a State, and sends every user
 * action to state.eventSink as a screen event. Each row is one card: the main product, an optional
 * expand row labelled by ctaText, and, when expanded, the extra products animating in below.
 * Inside a row, clicks are reported by position (0 for the main product, n for extra n - 1) and
 * turned into product ids by idAt before they are sent. The corner shapes switch between rounded
 * top, rounded bottom and rectangle so that the stacked pieces read as one card.
 */
package st.babyli.babylist.feature.shop.productdetails.assortments

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import unnamed.AddedButton
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.RemoteImage as ImageCard
import unnamed.ImageSource
import unnamed.MultiStorePricing
import unnamed.PriceTag
import unnamed.PriceTagSize
import unnamed.PricingLayout
import unnamed.BlScaffold as ScreenScaffold
import unnamed.VerticalSpacer
import unnamed.bold
import unnamed.LoadingDialog
import unnamed.rippleClickable
import androidx.compose.foundation.shape.RoundedCornerShape
import st.babyli.babylist.R

/** The card's top and bottom halves when its extras hang below it. */
private val roundedTop = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
private val roundedBottom = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)

/**
 * Both the system back gesture and the close icon send the same OnBackPressed event, so the
 * handler of that event decides the navigation.
 */
@Composable
fun CompatibleAssortmentsUi(
    modifier: Modifier,
    state: CompatibleAssortmentsScreen.State,
) {
    // Intercepts system back so it goes through the event sink rather than popping the screen
    // directly.
    BackHandler { state.eventSink(CompatibleAssortmentsScreen.Event.OnBackPressed) }

    // The dialog is drawn alongside the scaffold rather than instead of it, so the grid stays
    // composed while loading.
    if (state.loading) LoadingDialog()
    ScreenScaffold(
        title = state.title,
        modifier = modifier,
        onNavigationClick = { state.eventSink(CompatibleAssortmentsScreen.Event.OnBackPressed) },
        navigationIcon = {
            Icon(Icons.Default.Close, contentDescription = null)
        },
    ) {
        // A staggered grid lets collapsed and expanded cards of different heights pack into their
        // own column without lining up row by row.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize(),

            contentPadding = PaddingValues(horizontal = 4.dp),
        ) {
            // Toggle always sends the main product's id, while select and quick add map the
            // reported position through idAt, e.g. position 2 becomes extraProducts[1].id.
            items(state.products) { product ->
                MainProduct(
                    product,
                    onToggle = { state.eventSink(CompatibleAssortmentsScreen.Event.ToggleExpandExtras(product.product.id)) },
                    onSelect = { state.eventSink(CompatibleAssortmentsScreen.Event.OnClickProduct(product.idAt(it))) },
                    onRegistryClick = { state.eventSink(CompatibleAssortmentsScreen.Event.OnQuickAdd(product.idAt(it))) }
                )
            }
        }
    }
}

/** Position 0 is the main product; position n is the extra product at index n - 1. */
private fun CompatibleAssortmentsScreen.State.ProductRow.idAt(position: Int) =
    if (position == 0) product.id else extraProducts[position - 1].id

/**
 * The callbacks receive positions within this row, not product ids, so the caller owns the mapping
 * to ids.
 */
@Composable
fun MainProduct(
    product: CompatibleAssortmentsScreen.State.ProductRow,
    onToggle: (Int) -> Unit,
    onSelect: (Int) -> Unit,
    onRegistryClick: (Int) -> Unit,
) {
    val extraProductsEmpty = product.extraProducts.isEmpty()
    // A 4dp white border in the card shape wraps the main product, the expand row and the extras
    // as one unit.
    Column(
        modifier = Modifier
            .padding(top = 12.dp)
            .border(4.dp, Color.White, AppShapes.card),
    ) {
        // Only the top corners are rounded when extra products follow below
        Box(
            modifier = Modifier
                .background(
                    AppColors.surface.secondary,
                    shape = if (!extraProductsEmpty) roundedTop else AppShapes.card
                )
                .rippleClickable { onSelect(0) },
        ) {
            // Tapping the card body selects position 0, while the button inside ProductDetails
            // reports position 0 to onRegistryClick instead.
            ProductDetails(
                product.product,
                onClick = {
                    onRegistryClick(0)
                },
            )
        }
        // The expand row appears only when ctaText is set, and the position passed to onToggle is
        // not used by the caller.
        if (product.ctaText != null) {
            ExpandRow(product.ctaText, product.expanded) { onToggle(0) }
        }
        if (!extraProductsEmpty) {
            // With no extras nothing is composed here; otherwise the whole extras column animates
            // in and out with the expanded flag.
            AnimatedVisibility(visible = product.expanded) {
                Column {
                    // Only the last extra is marked selected, which gives it the rounded bottom
                    // that closes the card, e.g. with three extras only index 2.
                    product.extraProducts.forEachIndexed { index, extraProduct ->
                        ExtraProduct(
                            extraProduct,
                            selected = index == product.extraProducts.lastIndex,
                            onClick = { onSelect(index + 1) },
                            onRemove = { onRegistryClick(index + 1) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * The background is rounded at the bottom when collapsed because the row is then the card's last
 * piece, and square when expanded because extras continue below it.
 */
@Composable
fun ExpandRow(text: String, expanded: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppColors.background.secondary,
                shape = if (expanded) RectangleShape else roundedBottom
            )
            .rippleClickable { onClick() }
            .padding(horizontal = 8.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Animates the switch between the down arrow (collapsed) and the up arrow (expanded) when
        // the flag changes.
        AnimatedContent(expanded) { isExpanded ->
            Icon(
                if (isExpanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                contentDescription = null,
            )
        }
        Text(text, color = AppColors.text.link, style = AppTypography.body)
    }
}

@Composable
fun ExtraProduct(
    product: CompatibleAssortmentsScreen.State.Product,
    selected: Boolean,
    onClick: () -> Unit,
    onRemove: () -> Unit
) {
    // Modifier order matters here: the first background fills behind the padding as a surrounding
    // band, the second background and clip form the inset card, and the ripple comes after the
    // clip so it stays inside the card shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppColors.background.secondary,
                shape = if (selected) roundedBottom else RectangleShape
            )
            .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
            .background(AppColors.surface.secondary, AppShapes.card)
            .clip(AppShapes.card)
            .rippleClickable(onClick = onClick),
    ) {
        // The product's AddedButton is wired to onRemove, while a tap elsewhere on the card goes
        // to onClick.
        ProductDetails(
            product = product,
            onClick = onRemove,
        )
    }
}

@Composable
fun ProductDetails(
    product: CompatibleAssortmentsScreen.State.Product,
    onClick: () -> Unit
) {
    // A Box lets the AddedButton sit over the bottom-end corner of the image and text row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
    ) {
        Row {
            // The image is a fixed 124dp square clipped to the card shape, with a drawable
            // resource passed as its placeholder.
            ImageCard(
                product.imageUrl,
                product.title,
                Modifier
                    .size(124.dp)
                    .background(AppColors.surface.primary, AppShapes.card)
                    .clip(AppShapes.card),
                placeholder = ImageSource.ImageResourceId(R.drawable.create_edit_hosted_event_ui_placeholder),
            )
            ProductDetailsText(product)
        }
        // The button's look follows inRegistry, and its click goes to the caller's onClick.
        AddedButton(Modifier.align(Alignment.BottomEnd), product.inRegistry, onClick)
    }
}

@Composable
fun ProductDetailsText(product: CompatibleAssortmentsScreen.State.Product) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp),
    ) {
        Text(product.brand, color = AppColors.text.primary, style = AppTypography.body.bold())
        VerticalSpacer(4.dp)
        Text(
            product.title,
            color = AppColors.text.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.body,
        )
        // With zero reviews both the rating tag and its spacer are skipped, so the pricing sits
        // directly under the title spacing.
        if (product.reviewCount > 0) {
            VerticalSpacer(4.dp)
            PriceTag(product.rating, product.reviewCount, PriceTagSize.SMALL)
        }
        VerticalSpacer(4.dp)
        // Pricing uses the small size and vertical orientation to fit the narrow grid column.
        MultiStorePricing(
            Modifier,
            product.priceAndPromo,
            PricingLayout.Size.Small,
            PricingLayout.Orientation.VERTICAL,
            true,
        )
    }
}
