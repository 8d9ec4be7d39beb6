/*
 * Renders each feed entry as a Compose tile by branching on the ItemModel subtype and routing tile
 * clicks back to one FeedItemsEvent handler. FeedItem is the entry point and hands each model to a
 * tile defined here or imported. LinkFeedTile, VideoFeedTile, ChecklistTile and HelloBabyBoxTile
 * get their clickable card surface from feedCardBackground. The link and video tiles share
 * ContentFeedTileBottomContent for their text block. Brand tiles take their list from
 * BrandTilesState and send brand clicks to that state's eventSink instead of the feed handler.
 */
package st.babyli.babylist.feature.feed.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.feed.items.FeedItemsScreen.FeedItemsEvent
import st.babyli.babylist.feature.feed.items.FeedItemsScreen.ItemModel
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetUi
import st.babyli.babylist.model.feed.ContentFeedItem
import st.babyli.babylist.model.feed.HbbFeedItem
import st.babyli.babylist.model.feed.LinkFeedItem
import st.babyli.babylist.model.feed.RegistryChecklistFeedItem
import st.babyli.babylist.model.feed.VideoFeedItem
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.BLTextButton
import unnamed.BrandTilesEvent
import unnamed.BrandTilesState
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.CardColors
import unnamed.FeedItemColors
import unnamed.FeedStoresOrBrandsSection
import unnamed.InstagramFeedTile
import unnamed.RemoteImage
import unnamed.TextColors
import unnamed.YouTubeVideoPlayer
import unnamed.YouTubeVideoState
import unnamed.productsListItem
import unnamed.withColor

@Composable
fun FeedItem(itemModel: ItemModel, brandState: BrandTilesState, eventHandler: (FeedItemsEvent) -> Unit) {
    // Each branch builds its click lambda around itemModel.item, so the event carries the exact
    // item this tile rendered.
    when (itemModel) {
        is ItemModel.LinkItemModel -> {
            LinkFeedTile(itemModel.item, onLaunchUrl = { eventHandler(FeedItemsEvent.ItemClicked.LinkClicked(itemModel.item)) })
        }
        is ItemModel.UniversalProductsModel -> {
            // A product click forwards both the product and its position in the list, so the
            // handler knows which slot was tapped.
            productsListItem(
                itemModel.item.title,
                itemModel.item.teaser,
                itemModel.productModels,
                onProductTileClick = { product, position ->
                    eventHandler(FeedItemsEvent.ProductCardClicked(product, position))
                },
                onProductTileLoaded = {
                    eventHandler(FeedItemsEvent.AddProductClicked(it))
                }
            )
        }
        is ItemModel.HealthValidatorModel -> {
            // This tile gets no event handler; anything it does goes through
            // itemModel.healthValidatorState.
            HealthValidatorTile(itemModel)
        }

        is ItemModel.RegistryChecklistItemModel -> {
            ChecklistTile(itemModel.item, onCtaClick = {
                eventHandler(FeedItemsEvent.ItemClicked.ChecklistClicked(itemModel.item))
            })
        }

        is ItemModel.HbbItemModel -> {
            HelloBabyBoxTile(itemModel.item, onCtaClick = {
                eventHandler(FeedItemsEvent.ItemClicked.HbbClicked(itemModel.item))
            })
        }
        is ItemModel.InstagramItemModel -> {
            // The Instagram click is sent as a UrlClicked event that carries both the item and the
            // item's own url.
            InstagramFeedTile(itemModel.item, onClick = {
                eventHandler(FeedItemsEvent.ItemClicked.UrlClicked(itemModel.item, itemModel.item.url))
            })
        }
        is ItemModel.VideoItemModel -> {
            // Unlike the other item clicks, the video event carries the whole ItemModel rather
            // than just its item.
            VideoFeedTile(itemModel.item, onClick = {
                eventHandler(FeedItemsEvent.VideoClickAction(itemModel))
            })
        }
        is ItemModel.BrandsItemModel -> {
            // Brands held by the tile state win over the ones that came with the feed item.
            val brands = with(itemModel.item) {
                val brandsFromApi = brandState.brands
                // Example: if brandState.brands is empty, the item's own brands are shown; if it
                // holds [A, B], exactly [A, B] is shown, whatever the item carries.
                if (brandsFromApi.isEmpty()) this.brands else brandsFromApi
            }

            // A blank teaser turns into a null subtitle. The store callback supplies (index,
            // brand), and BrandClicked takes them in the reverse order (brand, index).
            FeedStoresOrBrandsSection(
                modifier = Modifier.padding(16.dp),
                stores = brands,
                title = itemModel.item.title,
                subtitle = itemModel.item.teaser.takeIf { it.isNotBlank() },
                showButton = true,
                onButtonClick = {
                    eventHandler(FeedItemsEvent.GoToAddItems)
                },
                onStoreClick = { index, brand -> brandState.eventSink(BrandTilesEvent.BrandClicked(brand, index)) }
            )
        }
    }
}

@Composable
fun HealthValidatorTile(itemModel: ItemModel.HealthValidatorModel) {
    // One shape value is shared by the shadow, the background and the clip, so all three follow
    // the same card outline.
    val shape = AppShapes.card
    Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.TopStart) {
        // The shadow comes before the clip, so it is drawn around the card shape. The background
        // fills that same shape, and the final clip keeps the sheet's content inside it.
        HealthValidatorSheetUi(
            modifier = Modifier
                .shadow(
                    elevation = 2.dp,
                    shape = shape
                )
                .background(CardColors.surface, shape)
                .clip(shape),
            state = itemModel.healthValidatorState
        )
    }
}

@Composable
fun LinkFeedTile(item: LinkFeedItem, onLaunchUrl: () -> Unit) {
    val onClick = onLaunchUrl
    Column(
        modifier = feedCardBackground(onClick)
    ) {
        // An aspect ratio of 1.8 makes the image height equal to width divided by 1.8; a 360dp
        // wide card gets a 200dp tall image. FillWidth scales the image to that width.
        RemoteImage(
            model = item.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.8f),
            contentScale = ContentScale.FillWidth,
            placeholder = painterResource(R.drawable.image_holder)
        )

        ContentFeedTileBottomContent(item)
    }
}

@Composable
fun VideoFeedTile(item: VideoFeedItem, onClick: () -> Unit) {
    Column(
        modifier = feedCardBackground(onClick)
    ) {
        // The player uses the same 1.8 ratio as the link image, so video and link cards line up.
        // Player controls are hidden, and taps on the card go to onClick.
        YouTubeVideoPlayer(
            state = YouTubeVideoState(item.videoId),
            controlsVisible = false,
            modifier = Modifier.fillMaxWidth().aspectRatio(1.8f)
        )

        ContentFeedTileBottomContent(item)
    }
}

@Composable
fun ChecklistTile(item: RegistryChecklistFeedItem, onCtaClick: () -> Unit) {
    // The card surface color is painted first as a plain rectangle. The gradient is then drawn
    // only inside AppShapes.card, so outside the rounded corners the surface color still shows.
    Column(
        modifier = feedCardBackground(
            onCtaClick,
            Modifier.background(
                brush = Brush.linearGradient(
                    listOf(
                        FeedItemColors.gradientStart,
                        FeedItemColors.gradientEnd,
                    )
                ),
                shape = AppShapes.card
            )
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        Spacer(modifier = Modifier.height(24.dp))

        Image(
            painter = painterResource(id = R.drawable.broken_heart),
            contentDescription = null,
            modifier = Modifier
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            item.title,
            modifier = Modifier.padding(horizontal = 24.dp),
            style = AppTypography.heading
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            item.teaser,
            modifier = Modifier.padding(horizontal = 24.dp),
            style = AppTypography.bodyMedium
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The button and the whole card both call onCtaClick, so either tap produces the same
        // ChecklistClicked event.
        BLTextButton(
            text = item.ctaText,
            size = ButtonSize.Medium,
            style = ButtonStyle.Secondary,
            onClick = onCtaClick,
            leadingIcon = {},
            trailingIcon = {},
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun HelloBabyBoxTile(item: HbbFeedItem, onCtaClick: () -> Unit) {
    // Same layout pattern as ChecklistTile, but with its own gradient colors. There is no leading
    // image here, and the text is tinted with labelColor.
    Column(
        modifier = feedCardBackground(
            onCtaClick,
            Modifier.background(
                brush = Brush.linearGradient(
                    listOf(
                        FeedItemColors.helloBabyStart,
                        FeedItemColors.helloBabyEnd
                    )
                ),
                shape = AppShapes.card
            )
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            item.title,
            modifier = Modifier.padding(horizontal = 24.dp),
            style = AppTypography.heading.withColor(FeedItemColors.labelColor)
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Only this teaser is centered explicitly; the ChecklistTile teaser uses the default
        // alignment.
        Text(
            item.teaser,
            modifier = Modifier.padding(horizontal = 24.dp),
            textAlign = TextAlign.Center,
            style = AppTypography.bodyLarge.withColor(FeedItemColors.labelColor)
        )

        Spacer(modifier = Modifier.height(20.dp))

        // This arrow has an accessibility label, while the ChecklistTile image has
        // contentDescription = null.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = stringResource(R.string.a11y_label_arrow_icon),
            modifier = Modifier.padding(horizontal = 24.dp)
        )

        Spacer(modifier = Modifier.height(20.dp))

        BLTextButton(
            text = item.ctaText,
            size = ButtonSize.Medium,
            style = ButtonStyle.Secondary,
            onClick = onCtaClick,
            leadingIcon = {},
            trailingIcon = {},
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun ContentFeedTileBottomContent(item: ContentFeedItem) {
    Spacer(modifier = Modifier.height(20.dp))

    Text(
        item.title,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        style = AppTypography.title)

    Spacer(modifier = Modifier.height(4.dp))

    Text(
        item.teaser,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        style = AppTypography.bodyMedium.withColor(TextColors.secondary)
    )

    Spacer(modifier = Modifier.height(12.dp))

    // The call-to-action is plain link-colored text with no click handler. The tap is handled by
    // the clickable card around it.
    Text(
        text = item.ctaText,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        style = AppTypography.bodyMedium.copy(color = TextColors.link))

    Spacer(modifier = Modifier.height(24.dp))

}

// Clickable card surface; initialModifier is applied on top of the card color.
@Composable
fun feedCardBackground(onClick: () -> Unit, initialModifier: Modifier = Modifier): Modifier {
    // The color is read here in composable scope and captured by the composed block below.
    val backgroundColor = CardColors.surface
    return Modifier.composed {
        // The order is background, then initialModifier, then clickable. Anything initialModifier
        // draws sits above the surface color, and the click area covers the whole chain. The chain
        // starts from a fresh Modifier, so callers use the result as the Column's full modifier.
        background(backgroundColor)
            .then(initialModifier)
            .clickable(onClick = onClick)
    }
}
