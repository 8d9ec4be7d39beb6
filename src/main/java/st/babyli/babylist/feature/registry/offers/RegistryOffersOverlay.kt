/*
 * Draws the offers overlay as a modal bottom sheet. From top to bottom it shows a product header,
 * an optional banner callout, a card with the buying options and, when there are any, a list of
 * similar items, with a snackbar host below them. The composables only read
 * RegistryOffersScreen.State and SimilarItemsScreen.State. User actions leave through onDismiss or
 * through the state's eventSink.
 */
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
import androidx.compose.foundation.clickable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsUi
import unnamed.AppButton
import unnamed.BlBanner
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.CardComposable.BLCard
import unnamed.AppColors as BlColors
import unnamed.AppShapes as BlShapes
import unnamed.AppTypography as BlTypography
import unnamed.HorizontalSpacer
import unnamed.RemoteImage
import androidx.compose.material3.Text
import unnamed.VerticalSpacer

/**
 * The action button is shown only when a label exists. A literal label wins over the action's
 * label resource, and with neither the banner has no button.
 */
@Composable
internal fun BannerCalloutBanner(
    banner: RegistryScreen.EditBannerInfo,
    onClick: () -> Unit,
) {
    Column {
        // The border uses the same color as the background, so no separate outline is visible.
        BlBanner(
            message = banner.text,
            icon = {},
            backgroundColor = banner.backgroundColor,
            borderColor = banner.backgroundColor,
        )
        (banner.actionText ?: banner.ctaTextRes()?.let { stringResource(it) })?.let { label ->
            AppButton(text = label, onClick = onClick, style = ButtonStyle.Tertiary, size = ButtonSize.Small)
        }
    }
}

@Composable
internal fun BuyingOptions(state: RegistryOffersScreen.State) {
    Text(
        text = stringResource(R.string.buying_options),
        color = BlColors.text.secondary,
        style = BlTypography.bodyMedium.copy(fontWeight = FontWeight.Bold),
    )
    VerticalSpacer(8.dp)
    // The offers list is drawn inside a card with a large shape and 1dp elevation.
    BLCard(
        shape = BlShapes.large,
        elevationDp = 1.dp,
    ) {
        RegistryOffersUi(modifier = Modifier, state = state)
    }
    // Leaves a 16dp gap before whatever follows in the sheet. SimilarItemsSection adds its own 8dp
    // on top of this when it draws anything.
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
internal fun OffersBannerCallout(state: RegistryOffersScreen.State) {
    // Nothing is drawn when bannerState is null. A CTA tap is not handled here and is sent as
    // BannerCtaClicked through the screen's eventSink.
    state.bannerState?.let {
        BannerCalloutBanner(
            banner = it,
            onClick = { state.eventSink(RegistryOffersScreen.Event.BannerCtaClicked) },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun OffersBottomSheetContent(
    title: String,
    imageUrl: String,
    state: RegistryOffersScreen.State,
    similarItemsState: SimilarItemsScreen.State,
    snackbarHostState: SnackbarHostState,
    onDismiss: () -> Unit,
    dataProvider: SheetState,
) {
    // dataProvider is the SheetState that drives the sheet's expansion. onDismiss is shared by the
    // sheet's dismiss request and the product header tap.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = dataProvider,
        containerColor = BlColors.background.primary,
    ) {
        // The 16dp horizontal padding applies to these sections only. The SnackbarHost below sits
        // outside this Column and is not padded.
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            ProductDetails(title = title, imageUrl = imageUrl, onClick = onDismiss)
            OffersBannerCallout(state = state)
            BuyingOptions(state = state)
            SimilarItemsSection(similarItemsState = similarItemsState)
        }
        SnackbarHost(snackbarHostState)
    }
}

@Composable
internal fun ProductDetails(
    title: String,
    imageUrl: String,
    onClick: () -> Unit,
) {
    // The whole row is the tap target, so tapping the title, the image or the see-details text all
    // call onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onClick() }),
    ) {
        // The image is an 80dp square. ContentScale.Fit keeps the image's aspect ratio, so the
        // secondary background shows in any space it leaves. A placeholder drawable is shown while
        // the image loads.
        RemoteImage(
            model = imageUrl,
            contentDescription = stringResource(R.string.product_image),
            modifier = Modifier
                .size(80.dp)
                .align(Alignment.CenterVertically)
                .clip(BlShapes.small)
                .background(BlColors.background.secondary, BlShapes.small),
            contentScale = ContentScale.Fit,
            placeholder = painterResource(R.drawable.product_placeholder),
        )
        HorizontalSpacer(12.dp)
        // weight(1f) gives the text the width left after the image and both spacers. A long title
        // is cut at two lines with an ellipsis instead of pushing the trailing spacer out of the
        // row.
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
        ) {
            Text(
                text = title,
                color = BlColors.text.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = BlTypography.label,
            )
            VerticalSpacer(2.dp)
            Text(
                text = stringResource(R.string.see_product_details),
                style = BlTypography.caption.copy(
                    color = BlColors.text.secondary,
                    textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline,
                ),
            )
        }
        HorizontalSpacer(16.dp)
    }
}

@Composable
internal fun ColumnScope.SimilarItemsSection(similarItemsState: SimilarItemsScreen.State) {
    // Returns early so that no heading and no spacing are emitted when there are no similar items.
    if (similarItemsState.similarItems.isEmpty()) return

    VerticalSpacer(height = 8.dp)

    // The ColumnScope receiver is what allows align here.
    Text(
        text = stringResource(R.string.similar_items),
        modifier = Modifier.align(Alignment.Start),
        color = BlColors.text.secondary,
        style = BlTypography.bodyMedium.copy(fontWeight = FontWeight.Bold),
    )

    VerticalSpacer(height = 8.dp)
    // The background is drawn with the large shape before the clip and the 16dp padding. As a
    // result, the padding lands inside the shaded area around the similar items.
    SimilarItemsUi(
        similarItemsState,
        modifier = Modifier
            .background(BlColors.surface.secondary, BlShapes.large)
            .fillMaxSize()
            .clip(BlShapes.large)
            .padding(16.dp),
    )
}
