/*
 * Draws the orders list screen from OrdersScreen.State and reports each user action back through
 * state.eventSink. The Ui class hands off to the OrdersUi composable, which wires system back and
 * the toolbar back button to BackClicked and places OrdersContent in a scaffold. OrdersContent
 * lays out a lazy column: a heading, then either an empty-state prompt or one card per order
 * followed by a see-all button, and the two navigation cards last in both cases. Each order card
 * shows an optional status badge, two text lines and a thumbnail row with quantity badges and an
 * overflow tile.
 */
package st.babyli.babylist.feature.orders

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.BLBadge
import unnamed.CardComposable.BLCard
import unnamed.BLText
import unnamed.AppTypography as BLTypography
import unnamed.BadgeColors
import unnamed.BadgeSize
import unnamed.BlScaffold
import unnamed.AppButton as ButtonComposable
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.CountBadge
import unnamed.RemoteImage as ImageCard
import st.babyli.babylist.R
import unnamed.TextColors
import unnamed.VerticalSpacer
import unnamed.emphasized


/**
 * Circuit UI that UiFactory returns for OrdersScreen; it holds no fields of its own.
 */
internal class OrdersUi : Ui<OrdersScreen.State> {
    @Composable
    override fun Content(
        state: OrdersScreen.State,
        modifier: Modifier
    ) {
        // Resolves to the top-level OrdersUi composable. The class constructor takes no arguments,
        // so this two-argument call cannot create another instance.
        OrdersUi(state, modifier)
    }
}



/**
 * Prompt shown in place of the order list when there are no models. OrdersContent wires its button
 * to ShopNowClicked.
 */
@Composable
fun EmptyStateSection(onClick: () -> Unit) {
    // Texts and button are centred, with 64.dp above and 56.dp below, which keeps the prompt apart
    // from the heading and the navigation cards.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 64.dp, bottom = 56.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BLText(
            text = stringResource(R.string.orders_empty_title),
            style = BLTypography.title,
            color = TextColors.primary,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(bottom = 4.dp),
        )
        BLText(
            text = stringResource(R.string.orders_empty_message),
            style = BLTypography.body,
            color = TextColors.secondary,
            textAlign = TextAlign.Center,
        )
        VerticalSpacer(16.dp)
        // onClick is passed straight through, and this composable sends no event of its own.
        ButtonComposable(
            text = stringResource(R.string.orders_empty_cta),
            style = ButtonStyle.Primary,
            size = ButtonSize.Medium,
            onClick = onClick,
        )
    }
}

/**
 * Fixed title and subtitle from string resources; it is always the first item of the list.
 */
@Composable
fun Heading() {
    Column(
        modifier = Modifier.padding(bottom = 8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        BLText(
            text = stringResource(R.string.register_success_heading_title),
            style = BLTypography.heading,
            modifier = Modifier.padding(bottom = 4.dp),
        )
        BLText(
            text = stringResource(R.string.register_success_heading_subtitle),
            style = BLTypography.body,
            color = TextColors.secondary,
            modifier = Modifier.padding(bottom = 4.dp),
        )
    }
}

/**
 * Card with an icon, title, description and one primary button.
 */
@Composable
fun NavigationCard(
    title: String,
    @DrawableRes iconResId: Int,
    cta: String,
    description: String,
    onCtaClick: () -> Unit,
) {
    // The card itself gets no onClick; only the button reacts, through onCtaClick.
    BLCard(
        modifier = Modifier.fillMaxWidth(),
        shape = AppShapes.medium,
        elevationDp = 2.dp,
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // A null content description leaves the icon unannounced by accessibility services, so
            // the title text carries the meaning.
            Image(painter = painterResource(iconResId), contentDescription = null)
            BLText(text = title, style = BLTypography.title)
            BLText(text = description, style = BLTypography.body, color = TextColors.secondary)
            ButtonComposable(
                text = cta,
                style = ButtonStyle.Primary,
                size = ButtonSize.Medium,
                onClick = onCtaClick,
            )
        }
    }
}

/**
 * Two fixed cards shown under the list. The first sends GoToShipments and the second sends
 * GoToGiftTracker.
 */
@Composable
fun NavigationCards(onEvent: (OrdersScreen.OrdersEvent) -> Unit) {
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        VerticalSpacer(8.dp)

        val wishlistTitle = stringResource(R.string.orders_wishlist_title)
        val wishlistDescription = stringResource(R.string.orders_wishlist_description)
        NavigationCard(
            title = wishlistTitle,
            iconResId = R.drawable.ic_heart,
            cta = stringResource(R.string.orders_quicknav_cta, wishlistTitle),
            description = wishlistDescription,
            onCtaClick = {
                onEvent(OrdersScreen.OrdersEvent.GoToShipments)
            },
        )

        VerticalSpacer(16.dp)

        val registryTitle = stringResource(R.string.orders_registry_title)
        val registryDescription = stringResource(R.string.orders_registry_description)
        NavigationCard(
            title = registryTitle,
            iconResId = R.drawable.ic_square_pen,
            cta = stringResource(R.string.orders_quicknav_cta, registryTitle),
            description = registryDescription,
            onCtaClick = {
                onEvent(OrdersScreen.OrdersEvent.GoToGiftTracker)
            },
        )
    }
}

/**
 * The whole card is clickable through onClick, which OrdersContent turns into OrderClicked.
 */
@Composable
fun OrderCard(order: OrdersScreen.OrderUiModel, onClick: () -> Unit) {
    BLCard(
        modifier = Modifier.fillMaxWidth(),
        shape = AppShapes.medium,
        elevationDp = 2.dp,
        onClick = onClick,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The badge line appears only when statusBadge is non-null. It receives the delivered
            // date label so a Delivered badge can show that text instead of its fixed label.
            order.statusBadge?.let { StatusBadge(it, order.deliveredOnDisplayDate) }
            BLText(text = order.reference, style = BLTypography.title)
            BLText(text = order.itemCountAndRecipientText, style = BLTypography.body, color = TextColors.secondary)
            ThumbnailRow(order.thumbnails, order.itemOverflowCount)
        }
    }
}

/**
 * Order item thumbnail with a fixed size.
 *
 * Shows the item image clipped to the card shape, with a quantity badge in the top end
 * corner when more than one unit was ordered.
 *
 * @param imageUrl URL of the image to display
 * @param title Item title for content description
 * @param quantity Quantity to display (badge shown if >1)
 * @param size Fixed size of thumbnail in dp
 * @param badgeSize Size used to offset the quantity badge
 */
@Composable
fun RowScope.OrderItemThumbnail(
    imageUrl: String,
    title: String,
    quantity: Int,
    size: Float,
    badgeSize: BadgeSize,
) {
    // Aligns itself to the vertical centre of the enclosing Row, which is why this is a RowScope
    // extension; ThumbnailRow supplies that scope.
    Box(
        modifier = Modifier.align(Alignment.CenterVertically),
    ) {
        // Quantity badge if >1, drawn above the image
        if (quantity > 1) {
            // The badge is declared before the image, so without zIndex(1f) the Box would draw the
            // image over it. It is pushed out of the corner by a third of badgeSize's diameter to
            // the right and upward: a 24.dp diameter gives 8.dp each way. The offset follows the
            // badgeSize argument, while the badge itself is always drawn at BadgeSize.Small.
            CountBadge(
                quantity.toString(),
                Modifier
                    .zIndex(1f)
                    .align(Alignment.TopEnd)
                    .offset(x = badgeSize.diameter / 3f, y = -(badgeSize.diameter / 3f)),
                BadgeSize.Small,
                BadgeColors.Neutral.Filled.Dark,
            )
        }

        // Cropped to fill a square of size.dp and clipped to the medium shape. The content
        // description formats the item title into a string resource, and a fixed placeholder
        // painter is passed alongside the URL.
        ImageCard(
            model = imageUrl,
            contentDescription = stringResource(
                R.string.orders_thumbnail_content_description,
                title,
            ),
            modifier = Modifier
                .size(size.dp)
                .clip(AppShapes.medium)
                .align(Alignment.Center),
            contentScale = ContentScale.Crop,
            placeholder = painterResource(R.drawable.red_placeholder_495x495),
        )
    }
}

/**
 * Row weights give the label and the value 35 and 65 parts of the width, whatever the text
 * lengths.
 */
@Composable
fun OrderedLabelAndValueRow(@StringRes labelResId: Int, value: String) {
    Row {
        // Label column (35% of the width)
        BLText(
            text = stringResource(labelResId),
            style = BLTypography.label,
            color = TextColors.secondary,
            modifier = Modifier.weight(0.35f),
        )
        // Value column (65% of the width)
        BLText(
            text = value,
            style = BLTypography.body.emphasized(),
            color = TextColors.primary,
            modifier = Modifier.weight(0.65f),
        )
    }
}

@Composable
fun OrdersContent(
    state: OrdersScreen.State,
) {
    // Each section is its own lazy item, spaced 12.dp from the next. The heading is always first
    // and the navigation cards always last.
    LazyColumn(
        modifier = Modifier
            .background(AppColors.background.primary, RectangleShape)
            .fillMaxSize(),
        contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { Heading() }

        // With no models, the empty-state prompt replaces both the cards and the see-all button.
        if (state.orders.isEmpty()) {
            item {
                EmptyStateSection(onClick = {
                    state.eventSink(OrdersScreen.OrdersEvent.ShopNowClicked)
                })
            }
        } else {
            // Each card's click sends OrderClicked with that order's uuid, which the presenter
            // turns into a push of the details screen.
            items(state.orders) { order ->
                OrderCard(order, onClick = {
                    state.eventSink(OrdersScreen.OrdersEvent.OrderClicked(order.uuid))
                })
            }
            // Placed after the last card; its click sends SeeAllOrdersClicked, which sets the
            // presenter's saveable see-more flag.
            item {
                SeeAllButton(onClick = {
                    state.eventSink(OrdersScreen.OrdersEvent.SeeAllOrdersClicked)
                })
            }
        }

        // Receives the event sink itself, because the cards build their own events.
        item { NavigationCards(state.eventSink) }
    }
}

/**
 * Outer frame of the screen. The scaffold title is left empty, and its colours match the list's
 * primary background.
 */
@Composable
fun OrdersUi(
    state: OrdersScreen.State,
    modifier: Modifier,
) {
    // System back and the toolbar's navigation click both send BackClicked, so the presenter
    // decides how leaving works in either case.
    BackHandler {
        state.eventSink(OrdersScreen.OrdersEvent.BackClicked)
    }
    BlScaffold(
        title = "",
        modifier = modifier,
        backgroundColor = AppColors.background.primary,
        contentColor = TextColors.primary,
        onNavigationClick = {
            state.eventSink(OrdersScreen.OrdersEvent.BackClicked)
        },
    ) {
        OrdersContent(state)
    }
}

/**
 * Centres the button in a full-width box, with an extra 8.dp gap above it.
 */
@Composable
fun SeeAllButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
    ) {
        ButtonComposable(
            text = stringResource(R.string.nav_see_all),
            style = ButtonStyle.Primary,
            size = ButtonSize.Medium,
            onClick = onClick,
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

@Composable
fun StatusBadge(status: OrdersScreen.OrderStatusBadge, dateLabel: String?) {
    // Only Delivered uses dateLabel. Every other badge, PartiallyDelivered included, shows its
    // fixed resource label, and all of them use their enum colour.
    val label =
        if (status == OrdersScreen.OrderStatusBadge.Delivered) {
            // Delivered orders show their delivery label, or a generic text when it is missing
            dateLabel ?: stringResource(R.string.orders_status_delivered)
        } else {
            stringResource(status.label)
        }
    BLBadge(
        text = label,
        style = status.color,
    )
}

/**
 * Thumbnail row with an overflow count tile.
 */
@Composable
fun ThumbnailRow(thumbnails: ImmutableList<OrdersScreen.OrderUiModel.ThumbnailData>, overflow: Int) {
    // Each thumbnail is 48 units wide with a Small badge, matching the 48.dp overflow tile so the
    // row stays even.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        thumbnails.forEach { data ->
            OrderItemThumbnail(
                imageUrl = data.imageUrl.orEmpty(),
                title = data.title,
                quantity = data.quantity,
                size = 48f,
                badgeSize = BadgeSize.Small,
            )
        }

        // Overflow count
        if (overflow > 0) {
            // Drawn only for a positive overflow; an overflow of 1 shows +1. The background is
            // painted with the shape itself, so the clip after it affects only the content inside.
            Box(
                modifier = Modifier
                    .background(
                        AppColors.border.primary,
                        AppShapes.medium,
                    )
                    .size(48.dp)
                    .clip(AppShapes.medium),
                contentAlignment = Alignment.Center,
            ) {
                BLText(
                    text = "+$overflow",
                    style = BLTypography.body.emphasized(),
                    color = TextColors.tertiary,
                )
            }
        }
    }
}

// Sample orders
val sampleOrders = listOf(
    OrdersScreen.OrderUiModel(
        uuid = "uuid1",
        reference = "BLS-12312312",
        itemCountAndRecipientText = "1 item • Shipping to Alex",
        orderedOnDisplayDate = "Monday, Jun 3",
        deliveredOnDisplayDate = null,
        totalFormatted = "$198.00",
        statusBadge = OrdersScreen.OrderStatusBadge.Shipped,
        thumbnails = persistentListOf(OrdersScreen.OrderUiModel.ThumbnailData(quantity = 7)),
        itemOverflowCount = 0,
    ),
    OrdersScreen.OrderUiModel(
        uuid = "uuid2",
        reference = "BLS-34343433",
        itemCountAndRecipientText = "5 items •Delivered to Sam",
        orderedOnDisplayDate = "Wednesday, Apr 4",
        deliveredOnDisplayDate = "Delivered today",
        totalFormatted = "$279.00",
        statusBadge = OrdersScreen.OrderStatusBadge.Delivered,
        thumbnails = (0..3).map { OrdersScreen.OrderUiModel.ThumbnailData(quantity = 3) }.toImmutableList(),
        itemOverflowCount = 1,
    ),
    OrdersScreen.OrderUiModel(
        uuid = "uuid3",
        reference = "BLS-999999",
        itemCountAndRecipientText = "5 items",
        orderedOnDisplayDate = "Wednesday, May 5",
        deliveredOnDisplayDate = "Delivered on Jun 19",
        totalFormatted = "$59.78",
        statusBadge = OrdersScreen.OrderStatusBadge.PartiallyDelivered,
        thumbnails = persistentListOf(OrdersScreen.OrderUiModel.ThumbnailData(quantity = 7)),
        itemOverflowCount = 0,
    ),
    OrdersScreen.OrderUiModel(
        uuid = "uuid4",
        reference = "BLS-6857698",
        itemCountAndRecipientText = "1 item • Shipping to Jordan",
        orderedOnDisplayDate = "Wednesday, May 5",
        deliveredOnDisplayDate = null,
        totalFormatted = "$59.78",
        statusBadge = OrdersScreen.OrderStatusBadge.PartiallyShipped,
        thumbnails = persistentListOf(OrdersScreen.OrderUiModel.ThumbnailData(quantity = 7)),
        itemOverflowCount = 0,
    ),
    OrdersScreen.OrderUiModel(
        uuid = "uuid5",
        reference = "BLS-78969869",
        itemCountAndRecipientText = "1 item • Shipping to Taylor",
        orderedOnDisplayDate = "Wednesday, May 5",
        deliveredOnDisplayDate = null,
        totalFormatted = "$59.78",
        statusBadge = OrdersScreen.OrderStatusBadge.Canceled,
        thumbnails = persistentListOf(OrdersScreen.OrderUiModel.ThumbnailData(quantity = 7)),
        itemOverflowCount = 0,
    ),
    OrdersScreen.OrderUiModel(
        uuid = "uuid6",
        reference = "BLS-9786896978",
        itemCountAndRecipientText = "1 item • Shipping to Casey",
        orderedOnDisplayDate = "Wednesday, May 5",
        deliveredOnDisplayDate = null,
        totalFormatted = "$59.78",
        statusBadge = null,
        thumbnails = persistentListOf(OrdersScreen.OrderUiModel.ThumbnailData(quantity = 7)),
        itemOverflowCount = 0,
    ),
)
