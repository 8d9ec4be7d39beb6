/*
 * Renders the cart summary's registry discount area from a sealed state: an optional progress bar,
 * one row whose content depends on the state's variant, and an optional description caption.
 * Tapping the inactive row, or the active row when its clickable flag is set, sends a Toggle event
 * through the state's eventSink. The state owner handles that event and supplies the next state.
 * Hidden shows no row content and no caption.
 */
package st.babyli.babylist.feature.shop.cart.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppTypography as ColorTokens
import unnamed.HorizontalSpacer
import androidx.compose.material3.Text
import unnamed.AppColors as ThemeColors
import unnamed.VerticalSpacer
import unnamed.isNotNullOrBlank
import unnamed.withColor

@Composable
fun RegistryDiscountToggle(state: RegistryDiscountToggleState) {
    // Loading adds the progress bar without returning early, so the state's column below still
    // renders.
    if (state.isLoading) {
        LinearProgressIndicator(Modifier.fillMaxWidth())
    }
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // The Row spaces its direct children with SpaceBetween. So each variant composable's
            // top-level children land at opposite edges. Active's value sits at the right, and the
            // Inactive row alone sits at the start.
            when (state) {
                is RegistryDiscountToggleState.Hidden -> Unit
                is RegistryDiscountToggleState.Active -> RegistryDiscountAppliedLineItem(state)
                is RegistryDiscountToggleState.Inactive -> ApplyRegistryDiscountToggle(state)
                is RegistryDiscountToggleState.NoRelevantItem -> ActiveButNotApplicable(state)
            }
        }
        // DiscountMessage runs for every variant, Hidden included, and decides on its own whether
        // anything appears.
        DiscountMessage(state)

        // The bottom gap is added only for visible states, so Hidden leaves no trailing space.
        if (state !is RegistryDiscountToggleState.Hidden) {
            VerticalSpacer(8.dp)
        }
    }
}

@Composable
fun ActiveButNotApplicable(state: RegistryDiscountToggleState.NoRelevantItem) {
    // This row and the hint below are separate children of the caller's SpaceBetween row, so the
    // label sits at the start and the hint at the end.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(state.text, color = ThemeColors.text.primary, style = ColorTokens.body)
        HorizontalSpacer(4.dp)
    }
    // The hint is emitted after the row, not inside it.
    Text(
            stringResource(R.string.registry_eligible_discount_status_add_item),
            color = ThemeColors.text.primary,
            style = ColorTokens.body)
}

@Composable
fun ApplyRegistryDiscountToggle(state: RegistryDiscountToggleState.Inactive) {
    // The row is always tappable: a tap toggles the discount.
    Row(
            Modifier.clickable(onClick = { state.eventSink(RegistryDiscountToggleState.Event.Toggle) }),
            verticalAlignment = Alignment.CenterVertically) {
        Text(state.text, color = ThemeColors.text.primary, style = ColorTokens.body)
        HorizontalSpacer(4.dp)
        Text(
                stringResource(R.string.checkout_basket_add_registry_discount),
                style = ColorTokens.link.withColor(ThemeColors.text.primary))
    }
}

@Composable
fun RegistryDiscountAppliedLineItem(state: RegistryDiscountToggleState.Active) {
    // When clickable is false, taps are ignored and the details link is left out, leaving only the
    // label.
    val isClickable = state.clickable
    Row(
            Modifier.clickable(enabled = isClickable) { state.eventSink(RegistryDiscountToggleState.Event.Toggle) },
            verticalAlignment = Alignment.CenterVertically) {
        Text(state.text, color = ThemeColors.text.primary, style = ColorTokens.body)
        if (isClickable) {
            HorizontalSpacer(4.dp)
            Text(
                    stringResource(R.string.checkout_basket_view_registry_discount_details),
                    style = ColorTokens.link.withColor(ThemeColors.text.primary))
        }
    }

    // The value is a sibling of the label row, not inside it, so the parent's SpaceBetween pushes
    // it to the right edge.
    Text(state.discountValue, color = ThemeColors.text.primary, style = ColorTokens.body)
}

@Composable
fun DiscountMessage(state: RegistryDiscountToggleState) {
    // Each visible variant carries its own description, and Hidden maps to null.
    val description =
            when (state) {
                is RegistryDiscountToggleState.Hidden -> null
                is RegistryDiscountToggleState.Active -> state.description
                is RegistryDiscountToggleState.Inactive -> state.description
                is RegistryDiscountToggleState.NoRelevantItem -> state.description
            }

    // The spacer and caption are emitted together, so the 8dp gap appears only when a caption
    // does.
    if (description.isNotNullOrBlank()) {
        VerticalSpacer(8.dp)
        Text(description, color = ThemeColors.text.secondary, style = ColorTokens.caption)
    }
}
