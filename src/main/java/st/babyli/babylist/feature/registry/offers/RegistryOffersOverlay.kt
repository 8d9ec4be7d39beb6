package st.babyli.babylist.feature.registry.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.main.RegistryScreen
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsScreen
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsUiList
import unnamed.BLCard
import unnamed.BannerButton
import unnamed.BannerWithButtons
import unnamed.BlBottomSheet
import unnamed.AppColors as BlColors
import unnamed.BlPalette
import unnamed.AppShapes as BlShapes
import unnamed.AppTypography as BlTypography
import unnamed.DataProvider2
import unnamed.HorizontalSpacer
import unnamed.ImagePlaceholder
import unnamed.LinkText
import unnamed.RemoteImage
import unnamed.SnackbarHostState
import androidx.compose.material3.Text
import unnamed.VerticalSpacer
import unnamed.blClickable
import unnamed.strong

/**
 * The action button is shown only when a label exists. A literal label wins over labelRes, and
 * with neither the banner has no button.
 */
@Composable
internal fun BannerCalloutBanner(
    banner: RegistryScreen.BannerState,
    onClick: () -> Unit,
) {
    BannerWithButtons(
        message = banner.text.text,
        containerColor = banner.backgroundColor,
        contentPadding = PaddingValues(start = 16.dp),
        action = (banner.label ?: banner.labelRes?.let { stringResource(it) })?.let { label ->
            BannerButton.Action(
                label = label,
                onClick = onClick,
                textStyle = BlTypography.footnote.strong(),
            )
        },
        style = BlTypography.bodyMedium.strong(),
    )
}

/**
 * Header, then the offers in an elevated card, then a 16dp gap before whatever follows.
 */
@Composable
internal fun BuyingOptions(state: RegistryOffersScreen.State) {
    Text(
        text = stringResource(R.string.buying_options),
        color = BlColors.secondary,
        style = BlTypography.bodyMedium.strong(),
    )
    VerticalSpacer(8.dp)
    BLCard(
        shape = BlShapes.large,
        elevation = 1.dp,
    ) {
        BuyingOptionsList(state = state)
    }
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
internal fun OffersBannerCallout(state: RegistryOffersScreen.State) {
    // With no bannerState, nothing is emitted, not even spacing.
    state.bannerState?.let {
        BannerCalloutBanner(
            banner = it,
            onClick = { state.eventSink(RegistryOffersScreen.Event.BannerCtaClicked) },
        )
    }
}

/**
 * Sheet order is product details, banner, buying options, similar items. Tapping the product row
 * uses the same onDismiss as the sheet.
 */
@Composable
internal fun OffersBottomSheetContent(
    title: String,
    imageUrl: String,
    state: RegistryOffersScreen.State,
    similarItemsState: SimilarItemsScreen.State,
    snackbarHostState: SnackbarHostState,
    onDismiss: () -> Unit,
    dataProvider: DataProvider2,
) {
    BlBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = dataProvider,
        containerColor = BlPalette.Neutral.primary,
    ) {
        Column {
            ProductDetails(title = title, imageUrl = imageUrl, onClick = onDismiss)
            OffersBannerCallout(state = state)
            BuyingOptions(state = state)
            SimilarItemsSection(similarItemsState = similarItemsState)
        }
    }
}

@Composable
internal fun ProductDetails(
    title: String,
    imageUrl: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .blClickable(onClick = { onClick() }),
    ) {
        // Fit can leave part of the 80dp square empty. The accent background fills that space, and
        // clip keeps the image inside the small rounded shape.
        RemoteImage(
            url = imageUrl,
            contentDescription = stringResource(R.string.product_image),
            modifier = Modifier
                .size(80.dp)
                .align(Alignment.CenterVertically)
                .clip(BlShapes.small)
                .background(BlPalette.Accent.primary, BlShapes.small),
            contentScale = ContentScale.Fit,
            placeholder = ImagePlaceholder.Drawable(R.drawable.product_placeholder),
        )
        HorizontalSpacer(12.dp)
        // weight(1f) makes the text take only the leftover width, so long titles ellipsize instead
        // of pushing out the trailing spacer.
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
        ) {
            // Titles are capped at two lines and end with an ellipsis.
            Text(
                text = title,
                color = BlColors.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = BlTypography.labelSmall,
            )
            VerticalSpacer(2.dp)
            LinkText(
                text = stringResource(R.string.see_product_details),
                style = BlTypography.footnote.copy(
                    color = BlColors.secondary,
                ),
            )
        }
        HorizontalSpacer(16.dp)
    }
}

@Composable
internal fun ColumnScope.SimilarItemsSection(similarItemsState: SimilarItemsScreen.State) {
    // An empty list drops the whole section, including its header and spacers.
    if (similarItemsState.similarItems.isEmpty()) return

    VerticalSpacer(height = 8.dp)

    Text(
        text = stringResource(R.string.similar_items),
        modifier = Modifier.align(Alignment.Start),
        color = BlColors.secondary,
        style = BlTypography.bodyMedium.strong(),
    )

    VerticalSpacer(height = 8.dp)
    // Padding comes after background and clip, so the 16dp inset sits inside the shaded rounded
    // area.
    SimilarItemsUiList(
        similarItemsState,
        modifier = Modifier
            .background(BlPalette.Neutral.secondary, BlShapes.large)
            .fillMaxSize()
            .clip(BlShapes.large)
            .padding(16.dp),
    )
}
