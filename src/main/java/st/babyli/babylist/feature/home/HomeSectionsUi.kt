/*
 * Stateless composables that each draw one home item or presenter state and report taps through a
 * callback; none of them keeps state of its own. A tap leaves in one of two ways: through the home
 * screen's onEvent lambda, or through the eventSink of the state passed in (products, brand tiles
 * or import state). The caller picks the section and its place, and for registry tiles also the
 * size, through the modifier it passes.
 */
package st.babyli.babylist.feature.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.home.HomeScreen.HomeScreenEvent
import st.babyli.babylist.feature.home.HomeScreen.RegItemsState.RegItemsContent
import st.babyli.babylist.feature.home.products.HomeProductsScreen
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.model.product.ProductTileModel
import unnamed.AppButton
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.BLTextButton
import unnamed.BrandTilesEvent
import unnamed.BrandTilesState
import unnamed.ButtonStyle
import unnamed.FeedStoresOrBrandsSection
import unnamed.HorizontalSpacer
import unnamed.ImportState
import unnamed.MultiStorePricing
import unnamed.PricingLayout
import unnamed.RegistryEvent
import unnamed.RemoteImage
import unnamed.ShareTutorialTile
import unnamed.TextColors
import unnamed.VerticalSpacer
import unnamed.rippleClickable

/*
 * The home grid's sections other than the header, notices and guides, each drawn from its part of
 * the home state and sending the events the home, products, brand tiles and external registries
 * presenters take. Their order and shape follow the compiled grid (unnamed/HomeScreenContentBuilder).
 */

/** The registry summary: its title and counts. */
@Composable
fun homeSummarySection(summary: HomeItem.HomeSummary) {
    // The summary holds only an item title and two counts.
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
        Text(summary.registryTitle, style = AppTypography.title, color = TextColors.heading)
        // Each count is a number followed by a space and a localized noun, so 3 items shows as "3
        // " plus the items string; no plural form is chosen.
        Text("${summary.itemsAddedCount} " + stringResource(R.string.home_header_count_items), style = AppTypography.body, color = TextColors.primary)
        Text("${summary.giftsPurchasedCount} " + stringResource(R.string.home_header_count_gifts), style = AppTypography.body, color = TextColors.primary)
    }
}

/** The add-items stores: a title, a row per store (a tap sends [HomeScreenEvent.StoreOrBrandClicked]) and the add-items button. */
@Composable
fun homeStoresSection(stores: HomeItem.HomeFeedItem.AddItems.Stores, onEvent: (HomeScreenEvent) -> Unit) {
    // The background comes before the padding, so it fills the padded area too. The store click
    // drops the row index and sends the whole stores item with the tapped store.
    FeedStoresOrBrandsSection(
        modifier = Modifier.background(AppColors.background.primary).padding(vertical = 16.dp),
        stores = stores.storesOrBrands,
        title = stringResource(R.string.string_resource_0287),
        subtitle = null,
        showButton = true,
        onStoreClick = { _, store -> onEvent(HomeScreenEvent.StoreOrBrandClicked(stores, store)) },
        onButtonClick = { onEvent(HomeScreenEvent.GoToAddItems) },
    )
}

/**
 * The add-items brands: the brand tiles' brands once they have any, else the item's own; a tap goes
 * to the brand tiles' presenter.
 */
@Composable
fun homeBrandsSection(brands: HomeItem.HomeFeedItem.AddItems.Brands, brandTiles: BrandTilesState, onEvent: (HomeScreenEvent) -> Unit) {
    // ifEmpty shows the feed item's own list only while brandTiles.brands is empty; once it has
    // one entry, only the brand tiles' list is shown. Brand taps, with their index, go to
    // brandTiles.eventSink rather than onEvent, and showButton is false here.
    FeedStoresOrBrandsSection(
        modifier = Modifier.padding(vertical = 16.dp),
        stores = brandTiles.brands.ifEmpty { brands.storesOrBrands },
        title = stringResource(R.string.home_brands_section_ui_title),
        subtitle = stringResource(R.string.home_brands_section_ui_subtitle),
        showButton = false,
        onStoreClick = { index, brand -> brandTiles.eventSink(BrandTilesEvent.BrandClicked(brand, index)) },
        onButtonClick = { onEvent(HomeScreenEvent.GoToAddItems) },
    )
}

/** The transfer-registry tile: title, teaser and its button, which sends [HomeScreenEvent.GoToTransferRegistry]. */
@Composable
fun transferRegistriesTile(item: HomeItem.HomeFeedItem.TransferRegistry, onEvent: (HomeScreenEvent) -> Unit) {
    // The first padding sits outside the background and border, spacing tiles apart by 12dp; the
    // last padding sits inside the border around the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .background(AppColors.surface.primary, AppShapes.medium)
            .border(1.dp, AppColors.border.subtle, AppShapes.medium)
            .padding(16.dp),
    ) {
        // The tile's icon, centred beside the text.
        Image(painterResource(R.drawable.transfer_registry_tile_lambda), null, Modifier.align(Alignment.CenterVertically))
        HorizontalSpacer(16.dp)
        // Weight 1f gives the text column the width left after the icon and the 16dp spacer, so
        // long text wraps rather than pushing the row wider.
        Column(modifier = Modifier.weight(1f)) {
            Text(item.title, style = AppTypography.bodyBold, color = TextColors.heading)
            VerticalSpacer(6.dp)
            // A null teaser falls back to a string resource; the button text below does the same
            // when cta is null.
            Text(item.teaser ?: stringResource(R.string.transfer_registry_tile_lambda), style = AppTypography.body, color = TextColors.secondary)
            VerticalSpacer(8.dp)
            BLTextButton(
                text = item.cta ?: stringResource(R.string.transfer_registry_tile_lambda_048d),
                onClick = { onEvent(HomeScreenEvent.GoToTransferRegistry(item)) },
                style = ButtonStyle.Tertiary,
            )
        }
    }
}

/** The share-extension tile; a tap sends [HomeScreenEvent.ShareTutorialClicked]. */
@Composable
fun shareExtensionTile(item: HomeItem.HomeFeedItem.ShareExtension, onEvent: (HomeScreenEvent) -> Unit) {
    // The trailing lambda is the tile's tap, which passes the item on in the event.
    ShareTutorialTile(modifier = Modifier.padding(vertical = 12.dp)) { onEvent(HomeScreenEvent.ShareTutorialClicked(item)) }
}

/** The products section's heading: its title. */
@Composable
fun homeProductsHeader(state: HomeProductsScreen.ProductsState) {
    // A null sectionTitle draws an empty Text, which still takes its 24dp top and 12dp bottom
    // padding.
    Text(
        state.sectionTitle ?: "",
        modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
        style = AppTypography.heading,
        color = AppColors.accent.main,
    )
}

/** A product of the home's products: a tap opens it, its button adds it to the registry. */
@Composable
fun homeProductTile(product: ProductTileModel, index: Int, state: HomeProductsScreen.ProductsState) {
    // Clipping before rippleClickable keeps the ripple inside the medium shape. The card tap sends
    // the product with its index in the list.
    Column(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .clip(AppShapes.medium)
            .rippleClickable { state.eventSink(HomeProductsScreen.Event.CardClicked(product, index)) },
    ) {
        // fillMaxWidth with aspectRatio(1f) makes the image area a square whose side is the tile's
        // width.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(1f)) {
            // The thumbnail is preferred, then the large image, else an empty string; Fit keeps
            // the whole product visible inside the square.
            RemoteImage(
                product.imageUrls.thumb ?: product.imageUrls.large ?: "",
                contentDescription = product.title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
            // The quick-add button sits over the image's bottom-end corner and has its own click.
            // Once the product is in the registry, a tap sends nothing.
            IconButton(
                onClick = { if (!product.isAddedToRegistry) state.eventSink(HomeProductsScreen.Event.QuickAddClicked(product)) },
                modifier = Modifier.align(Alignment.BottomEnd).padding(6.dp).size(32.dp),
            ) {
                // The icon follows the same flag: a check once added, a plus before.
                Icon(if (product.isAddedToRegistry) Icons.Default.Check else Icons.Default.Add, contentDescription = null)
            }
        }
        // An empty brand skips the caption line, so the title moves up.
        if (product.brand.isNotEmpty()) {
            Text(product.brand, style = AppTypography.caption, color = TextColors.secondary, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        // The title is limited to two lines and the brand to one, both ending in an ellipsis.
        Text(product.title, style = AppTypography.bodySmall, color = TextColors.primary, maxLines = 2, overflow = TextOverflow.Ellipsis)
        // Prices come from priceAndPromo, drawn small and vertical.
        MultiStorePricing(Modifier, product.priceAndPromo, PricingLayout.Size.Small, PricingLayout.Orientation.VERTICAL, true)
    }
}

/** The products section's view-all button, which sends [HomeProductsScreen.Event.ViewAllClicked]. */
@Composable
fun homeProductsSectionViewAll(state: HomeProductsScreen.ProductsState) {
    BLTextButton(
        text = stringResource(R.string.view_all_section_lambda_label),
        onClick = { state.eventSink(HomeProductsScreen.Event.ViewAllClicked) },
        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
        style = ButtonStyle.Tertiary,
    )
}

/** The registry items' heading; its button sends [HomeScreenEvent.RegistryAction.AddClicked]. */
@Composable
fun regItemsHeader(onEvent: (HomeScreenEvent) -> Unit) {
    // The heading's label and button text are string resources; the trailing lambda is the
    // button's action.
    homeItemHeading(R.string.home_header_label_registered, R.string.home_header_label_add) {
        onEvent(HomeScreenEvent.RegistryAction.AddClicked)
    }
}

/** No registry items yet: the button to add some. */
@Composable
fun regItemsEmpty(onEvent: (HomeScreenEvent) -> Unit) {
    // Sends the same AddClicked event as the heading's button.
    AppButton(
        text = stringResource(R.string.home_header_label_add),
        onClick = { onEvent(HomeScreenEvent.RegistryAction.AddClicked) },
        modifier = Modifier.fillMaxWidth(),
        style = ButtonStyle.Secondary,
    )
}

/** A registry item's square tile (a tap opens the item) or the see-all tile (a tap opens the registry). */
@Composable
fun regItemTile(content: RegItemsContent, modifier: Modifier, onEvent: (HomeScreenEvent) -> Unit) {
    // Only the Item case draws an image; every other RegItemsContent case draws the see-all box.
    // The caller's modifier applies to both, so they share a size, but only item tiles get the
    // border.
    when (content) {
        is RegItemsContent.Item -> RemoteImage(
            content.regItem.imageUrl,
            contentDescription = content.regItem.title,
            modifier = modifier
                .border(1.dp, AppColors.border.subtle, AppShapes.medium)
                .rippleClickable { onEvent(HomeScreenEvent.RegistryAction.ItemClicked(content.regItem.id)) },
            contentScale = ContentScale.Crop,
        )
        else -> Box(
            modifier = modifier.rippleClickable { onEvent(HomeScreenEvent.RegistryAction.MoreClicked) },
            contentAlignment = Alignment.Center,
        ) {
            // Crop in the item case fills the tile, which may cut the image's edges; this see-all
            // text is centred in the same space.
            Text(stringResource(R.string.common_seeAll), style = AppTypography.bodyBold, color = TextColors.primary)
        }
    }
}

/**
 * The registries linked at other stores: a row per registry (a tap opens its page) and, while one can
 * be transferred, the transfer button.
 */
@Composable
fun externalRegistriesHomeSection(state: ImportState) {
    // The heading is always drawn. The subtitle is drawn only when there is at least one linked
    // registry.
    Column(modifier = Modifier.fillMaxWidth().background(AppColors.surface.secondary).padding(16.dp)) {
        Text(stringResource(R.string.home_allCounts), style = AppTypography.heading, color = TextColors.heading)
        if (state.externalRegistries.isNotEmpty()) {
            Text(stringResource(R.string.home_allSubtitle), style = AppTypography.body, color = TextColors.secondary)
        }
        // Each registry is one tappable text row in list order.
        state.externalRegistries.forEach { registry ->
            Text(
                registry.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .rippleClickable {
                        // A registry with a null url is still drawn and clickable, but its tap
                        // sends nothing. rippleClickable comes before the padding, so the 12dp
                        // above and below is part of the tap area.
                        registry.url?.let { state.eventSink(RegistryEvent.ExternalRegistryClicked(it, registry.regItemId, registry.storeName)) }
                    }
                    .padding(vertical = 12.dp),
                style = AppTypography.body,
                color = TextColors.primary,
            )
        }
        // The transfer button depends only on showImportBanner, not on whether the list is empty.
        if (state.showImportBanner) {
            BLTextButton(
                text = stringResource(R.string.cyoa_transfer_button),
                onClick = { state.eventSink(RegistryEvent.TransferClicked) },
                style = ButtonStyle.Tertiary,
            )
        }
    }
}

/** The share-registry section: its title, the registry's link and the share button. */
@Composable
fun shareRegistrySection(registry: HomeItem.HomeFeedItem.ChooseYourAdventureItem.ShareRegistry, onEvent: (HomeScreenEvent) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().background(AppColors.surface.secondary).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f leaves the share button at its natural width and lets the link shrink to the
        // space left.
        Column(modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.home_shareTitle), style = AppTypography.bodyBold, color = TextColors.secondary)
            // A null url drops the link line. A long url stays on one line and ends in an
            // ellipsis.
            registry.url?.let { Text(it, maxLines = 1, overflow = TextOverflow.Ellipsis, style = AppTypography.caption, color = TextColors.tertiary) }
        }
        // The share event carries no url; the share button is drawn even when the url is null.
        AppButton(text = stringResource(R.string.action_share), onClick = { onEvent(HomeScreenEvent.ShareRegistryClicked) })
    }
}
