/*
 * Renders the cart offers screen in Compose and turns taps into events sent through the state's
 * eventSink. CartOffersUi reads the state's subtype and shows an empty state, a list of offer
 * cards or a shimmer placeholder. The list has applied offers first, then available ones, and each
 * available offer picks its card from its subtype and type. The card composables share two
 * helpers: BaseIneligibleCard for greyed-out cards and UsageAndExpiryTexts for the caption lines.
 * Nothing is held between recompositions; all data comes from the state passed in.
 */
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
import androidx.compose.material3.TextButton
import st.babyli.babylist.R
import st.babyli.babylist.model.cart.CartOffers
import unnamed.AppButton
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BlScaffold as AppScaffold
import unnamed.AppShapes
import unnamed.BadgeStyle as BadgeStatus
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.EmptyStateWithPrimaryButton as EmptyState
import unnamed.HorizontalSpacer
import unnamed.LoadingIndicator
import unnamed.ShimmerBrushes
import unnamed.ShimmerTitleLine as ShimmerHeader
import unnamed.BLBadge as StatusBadge
import unnamed.TextColors
import unnamed.VerticalSpacer

@Composable
internal fun CartOffersUi(
    modifier: Modifier,
    state: CartOffersScreen.State,
) {
    // System back and the toolbar arrow both send GoBack, so the two paths cannot drift apart.
    BackHandler { state.eventSink(CartOffersScreen.Event.GoBack) }
    // The scaffold supplies the title bar and back arrow; its content lambda is filled by the
    // state branch below.
    AppScaffold(
        title = stringResource(R.string.cart_offers_title),
        modifier = modifier,
        navigationIcon = {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        },
        onNavigationClick = { state.eventSink(CartOffersScreen.Event.GoBack) },
    ) {
        // The smart cast lets each branch pass the narrowed state subtype; any state that is
        // neither NoOffers nor OffersList falls to the shimmer placeholder.
        when (state) {
            is CartOffersScreen.State.NoOffers -> {
                NoOffers(state = state)
            }
            is CartOffersScreen.State.OffersList -> {
                OffersList(state = state)
            }
            else -> FullscreenLoading()
        }
    }
}

@Composable
fun OffersList(
    state: CartOffersScreen.State.OffersList,
) {
    // The indicator is emitted in addition to the list, not instead of it, so offers already shown
    // stay on screen while isLoading is true.
    if (state.isLoading) LoadingIndicator()
    val modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 16.dp)
    LazyColumn(modifier = modifier) {
        // The details link on an applied card sends OnLinkOutClicked with no offer attached, so
        // every applied card leads to the same destination.
        items(state.appliedOffers) { offer ->
            AppliedOfferCard(
                offer = offer,
                onClick = { state.eventSink(CartOffersScreen.Event.OnLinkOutClicked) },
            )
        }
        // Eligible offers send ApplyOfferClicked and ineligible ones get no click handler. An
        // eligible offer of the unsupported type, or any other offer subtype, falls to the
        // unsupported card, which links out to the checkout.
        items(state.availableOffers) { offer ->
            when (offer) {
                is CartOffersScreen.Offer.AvailableOffer.Eligible if offer.type !is CartOffers.Type.Unsupported -> EligibleOfferCard(
                    offer = offer,
                    onClick = { state.eventSink(CartOffersScreen.Event.ApplyOfferClicked(offer)) },
                )
                is CartOffersScreen.Offer.AvailableOffer.Ineligible -> IneligibleOfferCard(offer = offer)
                else -> UnsupportedOfferCard(
                    offer = offer,
                    onClick = { state.eventSink(CartOffersScreen.Event.OnLinkOutClicked) },
                )
            }
        }
    }
}

@Composable
fun NoOffers(
    state: CartOffersScreen.State.NoOffers,
) {
    // Its button sends the same link-out event as the applied and unsupported cards, so with no
    // offers the user can still reach the checkout to enter a code.
    EmptyState(
        modifier = Modifier.fillMaxSize(),
        background = AppColors.background.secondary,
        title = stringResource(R.string.cart_offers_empty_state_title),
        subtitle = stringResource(R.string.cart_offers_empty_state_new_instruction),
        buttonText = stringResource(R.string.cart_offers_empty_state_apply_code_cta),
        onClick = { state.eventSink(CartOffersScreen.Event.OnLinkOutClicked) },
    )
}

/**
 * Shared layout for cards that cannot be applied in the app: title with a grey badge, an optional
 * expiry line and an optional note strip. content is drawn only inside the note strip, so content
 * passed with a null note never appears.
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
    // Border, then clip, then clickable keeps the ripple inside the card shape. Only top padding
    // is set here and children pad themselves horizontally, so the note strip's background runs
    // edge to edge and sits on the card's bottom edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, AppColors.border.primary, AppShapes.card)
            .clip(AppShapes.card)
            // Only clickable when a click handler is given
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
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
                style = AppTypography.title.copy(color = TextColors.primary),
            )
            StatusBadge(
                text = preTextBadge,
                style = BadgeStatus.StatusGrey,
            )
        }
        VerticalSpacer(8.dp)
        // Usage is always passed as null, so these cards show at most the expiry line.
        UsageAndExpiryTexts(
            usageText = null,
            expiresAtText = expiry,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        VerticalSpacer(16.dp)
        // With no note, the card ends with the 16 dp spacer above and has no strip.
        if (note != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.background.secondary, AppShapes.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = note,
                    modifier = Modifier.padding(start = 16.dp, top = 4.dp, bottom = 4.dp),
                    style = AppTypography.caption.copy(color = AppColors.accent.main),
                )

                // The 4 dp gap is added only when there is content, so a note with no content has
                // no trailing space.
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
    // Placeholder sized like the real list: a title line, then six 70 dp card-shaped shimmer
    // boxes, each followed by an 8 dp gap, about 468 dp of boxes and gaps in total.
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    ) {
        VerticalSpacer(12.dp)
        ShimmerHeader()
        VerticalSpacer(8.dp)
        repeat(6) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .background(ShimmerBrushes.shimmerBrush(), AppShapes.card)
            )
            VerticalSpacer(8.dp)
        }
    }
}

/**
 * Takes the base Offer type so it can render whatever the list's else branch hands it, including
 * eligible offers of the unsupported type. The note is a fixed string with an info icon, the same
 * for every offer.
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

/**
 * No onClick is passed, so the card is not clickable. The offer's reason fills the grey note strip
 * and no icon is added.
 */
@Composable
fun IneligibleOfferCard(offer: CartOffersScreen.Offer.AvailableOffer.Ineligible) {
    BaseIneligibleCard(
        preText = offer.name,
        preTextBadge = stringResource(R.string.cart_offer_type_badge_ineligible_offer),
        expiry = offer.expiresAtText,
        note = offer.reason,
    )
}

/**
 * The card itself has no click handler; only the details button at the bottom right sends the
 * event.
 */
@Composable
fun AppliedOfferCard(offer: CartOffersScreen.Offer.Applied, onClick: () -> Unit) {
    val modifier = Modifier
        .fillMaxWidth()
        .border(1.dp, AppColors.success, AppShapes.card)
        .padding(16.dp)
    // The Box lets the TextButton overlay the Column instead of taking its own row, so the link
    // sits beside the usage and expiry lines rather than under them.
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
                    style = AppTypography.title.copy(color = TextColors.primary),
                )
                // The savings text is shown in a green badge, matching the green success border
                // that marks the offer as applied.
                StatusBadge(
                    text = offer.savings,
                    style = BadgeStatus.StatusGreen,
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
        // Declared after the Column, so it is drawn on top and takes touches in the bottom-right
        // corner. The 4 dp end padding is smaller than the card's 16 dp because the TextButton
        // adds its own inner padding.
        TextButton(
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 4.dp),
        ) {
            Text(stringResource(R.string.view_details), style = AppTypography.link, color = TextColors.link)
        }
    }
}


@Composable
fun EligibleOfferCard(
    offer: CartOffersScreen.Offer.AvailableOffer.Eligible, onClick: () -> Unit
) {
    // Grey border like the ineligible cards, but the whole card is not clickable; only the apply
    // button sends the event.
    val eligibleModifier = Modifier
        .fillMaxWidth()
        .border(1.dp, AppColors.border.primary, AppShapes.card)
        .padding(16.dp)
    Row(
        modifier = eligibleModifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1F) lets the name and expiry take the width left over and wrap, so the apply
        // button keeps its full width on the right.
        Column(
            modifier = Modifier.weight(1F),
        ) {
            Text(
                text = offer.name,
                style = AppTypography.title.copy(color = TextColors.primary),
            )
            VerticalSpacer(8.dp)
            UsageAndExpiryTexts(
                usageText = null,
                expiresAtText = offer.expiresAtText,
            )
        }
        // Tapping sends ApplyOfferClicked with this offer, through the onClick the list builds for
        // eligible offers.
        AppButton(
            stringResource(R.string.cart_offers_apply_discounts),
            size = ButtonSize.Medium,
            style = ButtonStyle.Primary,
            onClick = onClick,
            modifier = Modifier.padding(end = 4.dp),
        )
    }
}

/**
 * Each line is drawn only when its text is not null, and both null gives an empty column. The 4 dp
 * spacer follows the usage line even when there is no expiry. For example, usage text with a null
 * expiry leaves a 4 dp gap under the usage line.
 */
@Composable
fun UsageAndExpiryTexts(
    usageText: String?,
    expiresAtText: String?,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        if (usageText != null) {
            Text(
                text = usageText,
                style = AppTypography.caption.copy(color = TextColors.primary),
            )
            VerticalSpacer(4.dp)
        }
        if (expiresAtText != null) {
            Text(
                text = expiresAtText,
                style = AppTypography.caption.copy(color = TextColors.secondary),
            )
        }
    }
}
