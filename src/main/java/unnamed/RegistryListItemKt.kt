/*
 * Composables that draw single rows of a registry list: category headers, item cards with their
 * price, promo and settings details, a block of external registries, an empty-list prompt and an
 * out-of-stock banner. RegistryListItem picks the composable from the entry's subtype and gives it
 * its padding. It also binds the list-level callbacks to the row's item or item id, so the lower
 * composables take plain no-argument lambdas. Inside a card, ItemInfo stacks the name, optional
 * label and subtitle, PriceAndStoresSection, the settings chips and the added-by line. Each of
 * these sections decides for itself whether to draw anything.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.util.Locale
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.main.RegistryScreen
import st.babyli.babylist.model.PriceDisplaySaleCallout
import st.babyli.babylist.model.PriceDisplaySaleCallout.CalloutType
import st.babyli.babylist.model.registry.RegistryCategory
import androidx.compose.ui.text.AnnotatedString

@Composable
fun AddedBySection(
    addedBy: String?,
) {
    // A null name draws nothing at all, not even the top padding, so callers can pass the value
    // without checking it first.
    if (addedBy != null) {
        Row(
            modifier = Modifier.padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The heart is decorative and has a null contentDescription, so accessibility services
            // read only the name text that follows.
            Image(
                painter = painterResource(R.drawable.icon_heart_outline),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
            Text(
                text = addedBy,
                modifier = Modifier.padding(start = 2.dp),
                color = AppColors.neutralPalette.tertiary,
                style = AppTypography.body
            )
        }
    }
}

@Composable
fun ItemImage(
    item: RegistryScreen.RegItemState,
) {
    // The Box layers its children, so the badge is drawn over the top-left corner of the 100dp
    // image, inset 4dp from its edges.
    Box {
        // Clipping to the small shape, then sizing, then painting a background in the same shape
        // keeps both the cropped image and its placeholder inside the rounded corners.
        ImageCard(
            url = item.imageUrl,
            contentDescription = stringResource(id = R.string.item_image_description),
            modifier = Modifier
                .clip(AppShapes.small)
                .size(100.dp)
                .background(PaletteColors.surface.base, AppShapes.small),
            contentScale = ContentScale.Crop,
            placeholder = ImagePlaceholder.Resource(R.drawable.ic_baby_empty_icon)
        )

        // The badge is drawn only when the item has one, and its optional icon id is passed on as
        // given.
        item.badge?.let { badge ->
            Badge(
                text = badge.text,
                modifier = Modifier.padding(start = 4.dp, top = 4.dp),
                iconResId = badge.iconResId
            )
        }
    }
}

@Composable
fun ItemInfo(
    item: RegistryScreen.RegItemState,
) {
    // apply lets the item's properties be read without a prefix, while `item` still names the
    // whole state for PriceAndStoresSection.
    item.apply {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With a status badge the gap above the name is 4dp spacer, badge, 4dp spacer and the
            // text's own 4dp top padding; without it the gap is 8dp.
            VerticalSpacer(4.dp)
            if (showStatusBadge) {
                StatusBadge()
                VerticalSpacer(4.dp)
            }

            // Long names wrap to at most two lines and then end in an ellipsis.
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = name,
                color = AppColors.neutralPalette.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTypography.title
            )

            VerticalSpacer(8.dp)

            // The label is placed into the item_label_format string, and its 2dp gap appears only
            // when a label is shown.
            itemLabel?.let {
                Text(
                    text = stringResource(R.string.item_label_format, it),
                    color = AppColors.neutralPalette.secondary,
                    textAlign = TextAlign.Center,
                    style = AppTypography.title.bold()
                )

                VerticalSpacer(2.dp)
            }

            subtitle?.let {
                Text(
                    text = it,
                    color = AppColors.neutralPalette.tertiary,
                    style = AppTypography.title,
                )
                VerticalSpacer(8.dp)
            }
            // This section can return without drawing anything, so the layout below follows
            // directly after the subtitle when there is no price data.
            PriceAndStoresSection(
                item = item,
            )

            // The settings row appears when at least one of the three flags is set.
            // ItemSettingsSection repeats the same test, so it also draws nothing when called with
            // all three false.
            if (isAdding || isHeart || isMagic) {
                ItemSettingsSection(
                    isAdding = isAdding,
                    isHeart = isHeart,
                    isMagic = isMagic
                )
            }
            addedBy?.let {
                AddedBySection(it)
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ItemSettingsSection(
    isAdding: Boolean,
    isHeart: Boolean,
    isMagic: Boolean,
) {
    // FlowRow moves chips that don't fit onto a new line, with 8dp between chips in both
    // directions.
    if (isAdding || isHeart || isMagic) {
        FlowRow(
            modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A new ItemSettingsContent is built from the flags on each composition, and its
            // Content is drawn inside the FlowRow scope.
            ItemSettingsContent(isAdding, isHeart, isMagic).Content()
        }
    }
}

@Composable
fun Note(
    note: String,
) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = 8.dp,
                vertical = 4.dp
            ),
        verticalAlignment = Alignment.Top
    ) {
        // The chat icon is tinted with the muted icon color through a ColorFilter, not drawn in
        // its own colors.
        Image(
            painter = painterResource(R.drawable.icon_chat_2_outline),
            contentDescription = stringResource(R.string.note_description),
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(PaletteColors.icon.muted)
        )

        Spacer(modifier = Modifier.width(8.dp))

        // Notes are cut to a single line ending in an ellipsis, so a long note never makes the row
        // taller.
        Text(
            text = note,
            color = AppColors.neutralPalette.tertiary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.body
        )
    }
}

@Composable
fun OosBannerItem(
    item: RegistryScreen.RegistryListEntry.OosBannerItem,
    onClick: () -> Unit,
    onAction: () -> Unit,
    onDismiss: () -> Unit
) {
    // The entry's onAction is passed to the banner's `action` parameter; onClick and onDismiss are
    // passed on unchanged.
    OosBannerComposable(
        text = item.text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        onClick = onClick,
        onDismiss = onDismiss,
        action = onAction,
    )
}

@Composable
fun PriceAndStoresSection(
    item: RegistryScreen.RegItemState,
) {
    val prices = item.prices
    val floatingPrice = item.floatingPrice
    val quantityPurchased = item.quantityPurchased

    // The whole section, including priceLabel and sale callouts, is skipped only when all three
    // price inputs are absent. Example: no prices, quantityPurchased 0 and floatingPrice null
    // returns here; the same with quantityPurchased 1 draws the section and gives ListItems an
    // empty price list.
    if (prices.isEmpty() && quantityPurchased <= 0 && floatingPrice == null) {
        return
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The price label sits above the price row with an 8dp gap, and only when one is set.
        item.priceLabel?.let {
            Text(
                text = it,
                style = AppTypography.title.withColor(AppColors.neutralPalette.tertiary)
            )
            VerticalSpacer(8.dp)
        }

        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ListItems(
                prices = prices,
                quantityPurchased = quantityPurchased
            )

            // The 6dp gap is added only when there are list prices, so that a floating price
            // standing alone starts flush at the left.
            if (prices.isNotEmpty()) {
                HorizontalSpacer(6.dp)
            }

            // purchasedCount is passed by position as PriceText's second parameter.
            floatingPrice?.let {
                PriceText(
                    floatingPrice = it,
                    item.purchasedCount
                )
            }
        }

        // The callouts go below the price row in the same column.
        PromoTexts(item.saleCallouts)
    }
}

/**
 * PriceText emits sibling nodes without a container of its own, so the caller's layout places
 * them; here the Row in PriceAndStoresSection puts them side by side.
 */
@Composable
fun PriceText(
    floatingPrice: AnnotatedString,
    purchasedCount: String?
) {
    Text(
        text = floatingPrice,
        textAlign = TextAlign.Center
    )

    // This spacer is emitted even when purchasedCount is null, which leaves 6dp of trailing space
    // after the price.
    HorizontalSpacer(6.dp)

    // The purchased count is shown struck through in the tertiary color.
    purchasedCount?.let {
        Text(
            text = it,
            color = AppColors.neutralPalette.tertiary,
            textAlign = TextAlign.Center,
            style = AppTypography.body.strikethrough(),
        )
    }
}

@Composable
fun PromoTexts(
    promoTagText: List<PriceDisplaySaleCallout>,
) {
    // Every callout gets an 8dp spacer above it, so even the first is set apart from the price
    // row; an empty list draws nothing.
    promoTagText.forEach { callout ->
        VerticalSpacer(8.dp)
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top
        ) {
            // TEXT gets a sale tag and PRICE_DECREASE a down-price icon, both 14dp and
            // top-aligned. CAPTION and SECONDARY get no icon but still keep the 4dp spacer after
            // it.
            when (callout.type) {
                CalloutType.TEXT -> {
                    BLIcons.SaleTag(
                        modifier = Modifier
                            .size(14.dp)
                            .align(Alignment.Top),
                        tint = ColorTokens3.sale.icon.standard.value
                    )
                }

                CalloutType.PRICE_DECREASE -> {
                    BLIcons.PriceDecrease(
                        modifier = Modifier
                            .size(14.dp)
                            .align(Alignment.Top),
                        tint = ColorTokens3.sale.icon.standard.value
                    )
                }

                CalloutType.CAPTION, CalloutType.SECONDARY -> Unit
            }
            HorizontalSpacer(4.dp)
            // CAPTION and SECONDARY callouts use the tertiary neutral color; TEXT and
            // PRICE_DECREASE use the sale emphasis color.
            val textColor = if (callout.type == CalloutType.SECONDARY || callout.type == CalloutType.CAPTION
            ) {
                AppColors.neutralPalette.tertiary
            } else {
                ColorTokens3.sale.text.emphasis.value
            }
            // The text is centered vertically in the row while the icon stays at the top. The 40dp
            // end padding keeps callout text away from the trailing edge.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 40.dp),
                text = callout.text,
                color = textColor,
                style = AppTypography.body
            )
        }
    }
}

@Composable
fun RegistryItemCard(
    item: RegistryScreen.RegItemState,
    modifier: Modifier,
    onSelect: () -> Unit,
    onAction: () -> Unit,
    onValueChange: () -> Unit,
    onClick: () -> Unit = {}
) {
    // Tapping anywhere on the card calls onSelect, and the item name is passed as the card's
    // title. onClick defaults to a no-op when the caller gives none.
    BLCard(
        modifier = modifier.fillMaxWidth(),
        shape = AppShapes.medium,
        elevation = 2f,
        onClick = onSelect,
        title = item.name
    ) {
        // The other three callbacks are passed on to the card content without change.
        ItemInfoContent(
            item = item,
            onValueChange = onValueChange,
            onClick = onClick,
            onAction = onAction
        )
    }
}

@Composable
fun RegistryListEmptyState(
    isEmpty: Boolean,
    isOwner: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // For owners the spacer and text are emitted straight into the caller's layout with no
    // wrapping column, and the given modifier applies only to the text.
    if (isOwner) {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.empty_list),
            modifier = modifier,
            color = AppColors.neutralPalette.primary,
            textAlign = TextAlign.Center,
            style = AppTypography.body
        )
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // isEmpty picks which string resource is put into the hint sentence below.
            val stringResourceRef = if (isEmpty) {
                R.string.empty_list_owner
            } else {
                R.string.empty_list_guest
            }

            // The chosen phrase is lowercased in the device's default locale before it is inserted
            // into empty_list_hint.
            val owner = stringResource(stringResourceRef).lowercase(Locale.getDefault())

            VerticalSpacer(56.dp)
            Text(
                text = stringResource(
                    R.string.empty_list_hint,
                    owner
                ),
                color = AppColors.neutralPalette.primary,
                textAlign = TextAlign.Center,
                style = AppTypography.headline
            )

            VerticalSpacer(16.dp)
            // The secondary button calls the onClick passed in; the owner branch shows no button.
            BLButton(
                text = stringResource(R.string.empty_list_action),
                type = ButtonType.Secondary,
                size = ButtonSize.Medium,
                onClick = onClick
            )

            VerticalSpacer(56.dp)
        }
    }
}

@Composable
fun RegistryListItem(
    item: RegistryScreen.RegistryListEntry,
    onAction: (Int) -> Unit,
    onSelect: (item: RegistryScreen.RegItemState) -> Unit,
    onValueChange: (item: RegistryScreen.RegItemState) -> Unit,
    onConfirm: () -> Unit,
    onClick: () -> Unit = {},
    onRetry: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onItemChange: (item: RegistryScreen.RegItemState) -> Unit = {},
) {
    // Each entry type gets its own composable and padding. For row items, onSelect, onValueChange
    // and onItemChange receive the wrapped item, while onAction receives only its id. The card's
    // onClick is bound to onItemChange, not to this function's onClick.
    when (item) {
        is RegistryScreen.RegistryListEntry.HeaderItem -> {
            RegistryRowHeader(
                category = item.category,
                modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp)
            )
        }

        is RegistryScreen.RegistryListEntry.RowItem ->
            RegistryItemCard(
                item = item.item,
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
                onSelect = {
                    onSelect(item.item)
                },
                onAction = {
                    onAction(item.item.id)
                },
                onValueChange = { onValueChange(item.item) },
                onClick = { onItemChange(item.item) }
            )

        is RegistryScreen.RegistryListEntry.ExternalRegistries ->
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The shadow is drawn before the background and the clip, so it stays outside the
                // medium-shaped clipped area instead of being cut off.
                externalRegistriesEditableList(
                    externalRegistries = item.registries,
                    modifier = Modifier
                        .shadow(2.dp, AppShapes.medium)
                        .background(PaletteColors.background.subtle, AppShapes.medium)
                        .clip(AppShapes.medium),
                    showTransitionsForCard = true,
                    color = PaletteColors.surface.accent.base
                )
            }

        is RegistryScreen.RegistryListEntry.ChooseAdventureNoItems -> {
            // The empty-state button confirms through onConfirm; this entry type uses no other
            // callback.
            emptyState(
                imageResId = R.drawable.icon_registry_empty_heart_placeholder,
                title = R.string.empty_list_heart_title,
                body = R.string.empty_list_heart_body,
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
                onClick = { onConfirm() }
            )
        }

        is RegistryScreen.RegistryListEntry.OosBannerItem -> {
            // The parameters are renamed on the way through: the banner's onClick calls onRetry
            // and its action calls this function's onClick.
            OosBannerItem(
                item = item,
                onClick = onRetry,
                onAction = onClick,
                onDismiss = onDismiss
            )
        }
    }
}

@Composable
fun RegistryRowHeader(
    category: RegistryCategory,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // A lock icon, 16dp and vertically centered, is drawn before the title only for private
        // categories.
        if (category.isPrivate) {
            Icon(
                painter = painterResource(R.drawable.icon_private_list),
                contentDescription = stringResource(R.string.private_list_description),
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(16.dp)
                    .align(Alignment.CenterVertically),
                tint = PaletteColors.icon.primary
            )
        }
        // The title is uppercased in the default locale and followed by the item count, e.g. title
        // "Nursery" with itemCount 3 gives "NURSERY (3)".
        Text(
            text = "${category.title.uppercase(Locale.getDefault())} (${category.itemCount})",
            modifier = Modifier.align(Alignment.CenterVertically),
            color = AppColors.neutralPalette.tertiary,
            style = AppTypography.title.bold()
        )
    }
}

@Composable
fun TopBanner(
    item: RegistryScreen.RegItemState,
    onClick: () -> Unit,
    onAction: () -> Unit
) {
    // When the item has a banner it is drawn as a full-width row; when it has none, the fallback
    // text is drawn instead; when both are null nothing is drawn.
    item.banner?.let { banner ->
        // Only tappable banners react to a click on the whole row
        val baseModifier = if (banner is RegistryScreen.Banner.Tappable) {
            // The whole row calls onAction, while the action text on the right calls onClick.
            Modifier.simpleClickable(onAction)
        } else {
            Modifier
        }
        Row(
            modifier = baseModifier
                .background(banner.backgroundColor(), RectangleShape)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the message take all the width left over, which pushes the action
            // text to the end of the row.
            Text(
                modifier = Modifier
                    .padding(
                        start = 8.dp, top = 8.dp,
                        bottom = 8.dp
                    )
                    .weight(1f),
                text = banner.getText()
            )
            // A literal action text takes priority over a string resource id; if both are null the
            // banner has no action area.
            val text = banner.actionText()
                ?: banner.actionTextRes()?.let { stringResource(it) }
            text?.let { text ->
                Row(
                    modifier = Modifier
                        .animatedClickable(onClick = { onClick() })
                        .padding(8.dp)
                ) {
                    BasicText(
                        text = text,
                        style = AppTypography.body.bold().copy(color = AppColors.neutralPalette.secondary)
                    )
                    // The chevron and its 4dp gap are added only when the banner has a
                    // destination.
                    if (banner.destination() != null) {
                        HorizontalSpacer(4.dp)
                        BLIcons.ChevronRight(
                            modifier = Modifier.size(16.dp),
                            tint = PaletteColors.icon.secondary
                        )
                    }
                }
            }
        }
    } ?: run {
        // The fallback text is drawn on the info banner color with 8dp padding inside its
        // full-width background.
        item.fallbackBannerText?.let {
            Text(
                modifier = Modifier
                    .background(BannerColors.info.value, RectangleShape)
                    .fillMaxWidth()
                    .padding(8.dp),
                text = it
            )
        }
    }
}
