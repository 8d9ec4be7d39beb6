package st.babyli.babylist.feature.shop.cart.offers

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.AppButton
import unnamed.AppColors
import unnamed.BlScaffold as AppScaffold
import unnamed.AppShapes
import unnamed.BadgeStatus
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.ColorTokens
import unnamed.EmptyState
import unnamed.HorizontalSpacer
import unnamed.LinkButton
import unnamed.LoadingIndicator
import unnamed.ShimmerHeader
import unnamed.StatusBadge
import unnamed.AppColors as ThemeColors
import unnamed.TypographyToken
import unnamed.VerticalSpacer
import unnamed.ifNotNull
import unnamed.rememberLoadingShimmerBrush
import unnamed.textStyle

@Composable
internal fun CartOffersUi(
    modifier: Modifier,
    state: CartOffersScreen.State,
) {
    // System back and the toolbar arrow both send BackClicked, so the two paths cannot drift
    // apart.
    BackHandler { state.eventSink(CartOffersScreen.Event.BackClicked) }
    AppScaffold(
        title = stringResource(R.string.cart_offers_title),
        modifier = modifier,
        navigationIcon = {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        },
        onNavigationClick = { state.eventSink(CartOffersScreen.Event.BackClicked) },
    ) {
        // Any state other than NoOffersState or OffersListState shows the skeleton placeholder
        // instead of real content.
        when (state) {
            is CartOffersScreen.State.NoOffersState -> {
                NoOffers(state = state)
            }
            is CartOffersScreen.State.OffersListState -> {
                OffersList(state = state)
            }
            else -> FullscreenLoading()
        }
    }
}

@Composable
fun OffersList(
    state: CartOffersScreen.State.OffersListState,
) {
    // The list below still renders while isLoading is true; the indicator is shown alongside the
    // current offers rather than replacing them.
    if (state.isLoading) LoadingIndicator()
    val modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 16.dp)
    LazyColumn(modifier = modifier) {
        // Applied offers always come before available offers, in one scrolling list.
        items(state.appliedOffers) { offer ->
            AppliedOfferCard(
                offer = offer,
                onClick = { state.eventSink(CartOffersScreen.Event.OfferCardClicked(offer)) },
            )
        }
        // Eligible offers send ApplyOfferClicked and ineligible ones get no click handler. Any
        // other offer subtype falls to the unsupported card, which sends OfferCardClicked.
        items(state.availableOffers) { offer ->
            when (offer) {
                is CartOffersScreen.Offer.AvailableOffer.EligibleOffer -> EligibleOfferCard(
                    offer = offer,
                    onClick = { state.eventSink(CartOffersScreen.Event.ApplyOfferClicked(offer)) },
                )
                is CartOffersScreen.Offer.AvailableOffer.IneligibleOffer -> IneligibleOfferCard(offer = offer)
                else -> UnsupportedOfferCard(
                    offer = offer,
                    onClick = { state.eventSink(CartOffersScreen.Event.OfferCardClicked(offer)) },
                )
            }
        }
    }
}

@Composable
fun NoOffers(
    state: CartOffersScreen.State.NoOffersState,
) {
    EmptyState(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = ColorTokens.Background.Secondary,
        title = stringResource(R.string.cart_offers_empty_state_title),
        message = stringResource(R.string.cart_offers_empty_state_new_instruction),
        actionText = stringResource(R.string.cart_offers_empty_state_apply_code_cta),
        onAction = { state.eventSink(CartOffersScreen.Event.EmptyStateActionClicked) },
    )
}

/**
 * This is the shared layout for cards that cannot be applied. The card is clickable only when
 * onClick is non-null, and content is shown only next to a non-null note.
 */
@Composable
fun BaseIneligibleCard(
    preText: String,
    preTextBadge: String,
    expiry: String?,
    note: String?,
    content: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // Order matters here. The clip after the border keeps the click ripple and the note background
    // inside the card shape. Padding comes last and is top-only, so the note row reaches the
    // card's side and bottom edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, ColorTokens.Border.Default, AppShapes.Card)
            .clip(AppShapes.Card)
            // Only clickable when a click handler is given
            .ifNotNull(onClick) { clickable(onClick = it) }
            .padding(top = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = preText,
                style = textStyle(TypographyToken.Title).copy(color = AppColors.Content.Primary),
            )
            StatusBadge(
                text = preTextBadge,
                status = BadgeStatus.StatusGrey,
            )
        }
        VerticalSpacer(8.dp)
        // Usage text is never shown on these cards.
        UsageAndExpiryTexts(
            usageText = null,
            expiresAtText = expiry,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // With no note, this spacer is the card's only bottom padding.
        VerticalSpacer(16.dp)
        // When note is null, the content slot is dropped even if one was passed.
        if (note != null) {
            val colors = ThemeColors.Current
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.background.highlight.value, AppShapes.Notice),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = note,
                    modifier = Modifier.padding(start = 16.dp, top = 4.dp, bottom = 4.dp),
                    style = textStyle(TypographyToken.Caption, colors.content.highlight.value),
                )

                // Extra content sits after the note text, inside the highlighted row.
                if (content != null) {
                    HorizontalSpacer(4.dp)
                    content.invoke()
                }
            }
        }
    }
}

@Composable
fun FullscreenLoading() {
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    ) {
        VerticalSpacer(12.dp)
        ShimmerHeader()
        VerticalSpacer(8.dp)
        // There are six fixed placeholder rows of 70dp, each followed by 8dp, so 6 × (70 + 8) =
        // 468dp below the header.
        repeat(6) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .background(rememberLoadingShimmerBrush(), AppShapes.Card)
            )
            VerticalSpacer(8.dp)
        }
    }
}

/**
 * This accepts any Offer, so new subtypes render here until they get their own card. The note is
 * always the fixed unsupported message, followed by an info icon.
 */
@Composable
fun UnsupportedOfferCard(offer: CartOffersScreen.Offer, onClick: (() -> Unit)?) {
    BaseIneligibleCard(
        preText = offer.name,
        preTextBadge = stringResource(R.string.cart_offer_type_badge_unsupported_offer),
        expiry = offer.expiresAtText,
        note = stringResource(R.string.cart_offer_unsupported_offer_note),
        content = {
            Icon(Icons.Outlined.Info, contentDescription = null)
        },
        onClick = onClick,
    )
}

@Composable
fun IneligibleOfferCard(offer: CartOffersScreen.Offer.AvailableOffer.IneligibleOffer) {
    // No onClick is passed, so this card cannot be clicked.
    BaseIneligibleCard(
        preText = offer.name,
        preTextBadge = stringResource(R.string.cart_offer_type_badge_ineligible_offer),
        expiry = offer.expiresAtText,
        note = offer.note,
    )
}

@Composable
fun AppliedOfferCard(offer: CartOffersScreen.Offer.AppliedOffer, onClick: () -> Unit) {
    // The border is drawn before the padding, so it wraps the 16dp inset. The card itself has no
    // click handler; only the details link is interactive.
    val modifier = Modifier
        .fillMaxWidth()
        .border(1.dp, ColorTokens.Border.Success.Default, AppShapes.Card)
        .padding(16.dp)
    // The Box lets the details link overlap the column's bottom-end corner instead of taking space
    // in it.
    Box {
        Column(
            modifier = modifier
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = offer.name,
                    style = textStyle(TypographyToken.Title).copy(color = AppColors.Content.Primary),
                )
                StatusBadge(
                    text = offer.badgeText,
                    status = BadgeStatus.StatusGreen,
                )
            }

            VerticalSpacer(8.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = if (offer.usageText != null) Alignment.Bottom else Alignment.CenterVertically,
            ) {
                UsageAndExpiryTexts(
                    usageText = offer.usageText,
                    expiresAtText = offer.expiresAtText,
                )
            }
        }
        LinkButton(
            text = stringResource(R.string.view_details),
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 4.dp),
            typography = TypographyToken.Link,
        )
    }
}


@Composable
fun EligibleOfferCard(
    offer: CartOffersScreen.Offer.AvailableOffer.EligibleOffer, onClick: () -> Unit
) {
    val eligibleModifier = Modifier
        .fillMaxWidth()
        .border(1.dp, ColorTokens.Border.Default, AppShapes.Card)
        .padding(16.dp)
    Row(
        modifier = eligibleModifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the text column only the width left after the apply button, so long
        // names wrap instead of pushing the button out.
        Column(
            modifier = Modifier.weight(1F),
        ) {
            Text(
                text = offer.name,
                style = textStyle(TypographyToken.Title).copy(color = AppColors.Content.Primary),
            )
            VerticalSpacer(8.dp)
            UsageAndExpiryTexts(
                usageText = null,
                expiresAtText = offer.expiresAtText,
            )
        }
        AppButton(
            stringResource(R.string.cart_offers_apply_discounts),
            size = ButtonSize.Full,
            style = ButtonStyle.Primary,
            onClick = onClick,
            modifier = Modifier.padding(end = 4.dp),
        )
    }
}

@Composable
fun UsageAndExpiryTexts(
    usageText: String?,
    expiresAtText: String?,
    modifier: Modifier = Modifier,
) {
    // Each line is omitted when its text is null. If both are null, the column is empty.
    Column(modifier = modifier) {
        if (usageText != null) {
            Text(
                text = usageText,
                style = textStyle(TypographyToken.Caption, AppColors.Content.Primary),
            )
            VerticalSpacer(4.dp)
        }
        if (expiresAtText != null) {
            Text(
                text = expiresAtText,
                style = textStyle(TypographyToken.Caption, AppColors.Content.Secondary),
            )
        }
    }
}
