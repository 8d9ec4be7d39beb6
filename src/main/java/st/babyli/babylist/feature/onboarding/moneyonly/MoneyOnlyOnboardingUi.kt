/*
 * Draws the money-only onboarding page as a scaffold with an empty title whose navigation click
 * sends BackClicked. It holds three full-width cards stacked 16 dp apart. Each card shows an icon
 * above a centered title and, when tapped, sends its own event through the state's event sink, so
 * the presenter decides all navigation.
 */
package st.babyli.babylist.feature.onboarding.moneyonly

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppColors
import unnamed.AppColors as ColorPalettes
import unnamed.AppShapes as ColorsHolder
import unnamed.AppTypography
import unnamed.BlScaffold as NavigationScaffold
import unnamed.rippleClickable

/**
 * Holds no state of its own. Its only inputs are the modifier and the state's event sink.
 */
@Composable
fun MoneyOnlyOnboardingUi(
    modifier: Modifier,
    state: MoneyOnlyOnboardingScreen.State,
) {
    val onBackClicked = { state.eventSink(MoneyOnlyOnboardingScreen.Event.BackClicked) }

    // The title is empty, and back is handled only through onNavigationClick.
    NavigationScaffold(
        title = "",
        modifier = modifier,
        backgroundColor = ColorPalettes.background.primary,
        onNavigationClick = onBackClicked,
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The cards appear in the order written: registry, wishlist, then web funds, and each
            // one maps to a distinct Event.
            ChoiceCard(
                iconRes = R.drawable.icon_platform_registry,
                titleRes = R.string.start_a_registry,
                onClick = { state.eventSink(MoneyOnlyOnboardingScreen.Event.StartRegistryClicked) },
                modifier = Modifier.fillMaxWidth(),
            )
            ChoiceCard(
                iconRes = R.drawable.icon_gift,
                titleRes = R.string.start_a_wishlist,
                onClick = { state.eventSink(MoneyOnlyOnboardingScreen.Event.StartWishlistClicked) },
                modifier = Modifier.fillMaxWidth(),
            )
            ChoiceCard(
                iconRes = R.drawable.icon_credit_card,
                titleRes = R.string.manage_funds_on_the_web,
                onClick = { state.eventSink(MoneyOnlyOnboardingScreen.Event.ManageFundsOnWebClicked) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * A card with a 64 dp icon above a centered title, where the whole card is the tap target.
 */
@Composable
fun ChoiceCard(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier comes first, so fillMaxWidth sizes the card before it is decorated.
    // Background and border use the card shape. The clip comes before the clickable, so the ripple
    // stays inside that shape. Padding comes after the clickable, so the 16 dp sides and 20 dp top
    // and bottom also respond to taps.
    Column(
        modifier =
            modifier
                .background(
                    color = AppColors.surface.primary,
                    shape = ColorsHolder.card,
                )
                .border(
                    width = 1.dp,
                    color = AppColors.border.primary,
                    shape = ColorsHolder.card,
                )
                .clip(ColorsHolder.card)
                .rippleClickable(onClick = { onClick() })
                .padding(
                    horizontal = 16.dp,
                    vertical = 20.dp,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description makes the icon decorative, so accessibility services announce
        // only the title text.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Filling the width lets TextAlign.Center center titles across the whole card, and long
        // titles wrap inside it.
        Text(
            text = stringResource(id = titleRes),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTypography.title,
        )
    }
}
