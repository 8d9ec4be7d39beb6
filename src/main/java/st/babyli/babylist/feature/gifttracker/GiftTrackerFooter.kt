/*
 * Draws the panel of two full-width buttons that closes the gift tracker screens, one for trending
 * gifts and one for adding a registry item. It is an extension on FooterState, so each parent
 * screen calls it on its own footer state, and every click is sent to that state's eventSink as a
 * NavigationEvent. FooterButton holds the shared layout, so both rows keep the same shape, colours
 * and spacing.
 */
package st.babyli.babylist.feature.gifttracker

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import androidx.compose.material3.ButtonDefaults
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.VerticalSpacer

/**
 * Takes the large rounded primary surface as its background, with 16dp side and 32dp vertical
 * padding around the two buttons.
 */
@Composable
internal fun GiftTrackerScreen.FooterState.GiftTrackerFooter() {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(AppColors.surface.primary, AppShapes.large)
                .padding(horizontal = 16.dp, vertical = 32.dp),
    ) {
        // remember is keyed on the FooterState receiver, so the click lambda is rebuilt only when
        // a different state arrives. Otherwise each recomposition would pass the Button a new
        // lambda. This button sends NavigationEvent.ClickShipments.
        FooterButton(
            iconRes = R.drawable.ic_icon_trending,
            titleRes = R.string.check_out_whats_trending,
            subtitleRes = R.string.shop_popular_baby_gifts,
            onClick = remember(this@GiftTrackerFooter) { { eventSink(NavigationEvent.ClickShipments) } },
        )
        VerticalSpacer(8.dp)
        // Same keyed-remember pattern as above, but this button sends
        // NavigationEvent.ClickRegistry.
        FooterButton(
            iconRes = R.drawable.ic_icon_add_circle,
            titleRes = R.string.add_an_item_to_registry,
            subtitleRes = R.string.help_others_buy_from_registry,
            onClick = remember(this@GiftTrackerFooter) { { eventSink(NavigationEvent.ClickRegistry) } },
        )
    }
}

/**
 * Takes drawable and string resource ids rather than resolved values, so resources are looked up
 * inside composition with painterResource and stringResource.
 */
@Composable
private fun FooterButton(
    iconRes: Int,
    titleRes: Int,
    subtitleRes: Int,
    onClick: () -> Unit,
) {
    // Overrides the default container colour and adds a 1dp subtle border. Start padding is 20dp
    // against 16dp on the other sides.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = AppShapes.large,
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.surface.secondary),
        border = BorderStroke(1.dp, AppColors.border.subtle),
        contentPadding =
            PaddingValues(
                start = 20.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null because the title and subtitle texts carry the button's
            // meaning for accessibility.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text column all width left after the 24dp icon and 12dp spacer,
            // so long titles wrap instead of pushing past the button edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = stringResource(id = titleRes))
                Text(text = stringResource(id = subtitleRes))
            }
        }
    }
}
