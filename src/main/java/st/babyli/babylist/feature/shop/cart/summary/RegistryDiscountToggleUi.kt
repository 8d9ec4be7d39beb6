package st.babyli.babylist.feature.shop.cart.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import unnamed.ClinicCard
import unnamed.ColorTokens
import unnamed.HorizontalSpacer
import androidx.compose.material3.Text
import unnamed.AppColors as ThemeColors
import unnamed.UnderlinedText
import unnamed.VerticalSpacer
import unnamed.clickableIf
import unnamed.clickableItem
import unnamed.isNotNullOrBlank
import unnamed.withColor

@Composable
fun RegistryDiscountToggle(state: RegistryDiscountToggleState) {
    // Loading adds ClinicCard without returning early, so the state's column below still renders.
    if (state.isLoading) {
        ClinicCard()
    }
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            when (state) {
                is RegistryDiscountToggleState.Hidden -> Unit
                is RegistryDiscountToggleState.Active -> RegistryDiscountAppliedLineItem(state)
                is RegistryDiscountToggleState.Inactive -> ApplyRegistryDiscountToggle(state)
                is RegistryDiscountToggleState.NoRelevantItem -> ActiveButNotApplicable(state)
            }
        }
        DiscountMessage(state)

        // Hidden renders no row content, so it gets no trailing gap.
        if (state !is RegistryDiscountToggleState.Hidden) {
            VerticalSpacer(8.0f)
        }
    }
}

@Composable
fun ActiveButNotApplicable(state: RegistryDiscountToggleState.NoRelevantItem) {
    // This Row and the hint below both land in the caller's SpaceBetween Row, so the label sits at
    // the start and the hint at the end.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(state.text, color = ThemeColors.neutralPalette.foreground, style = ColorTokens.BodyTextSimple)
        HorizontalSpacer(4.0f)
    }
    // The hint is emitted after the row, not inside it.
    Text(
            stringResource(R.string.registry_eligible_discount_status_add_item),
            color = ThemeColors.neutralPalette.foreground,
            style = ColorTokens.BodyTextSimple)
}

@Composable
fun ApplyRegistryDiscountToggle(state: RegistryDiscountToggleState.Inactive) {
    // The row is always tappable, but a null tapAction makes the tap do nothing.
    Row(
            Modifier.clickableItem(onClick = { state.tapAction?.invoke() }),
            verticalAlignment = Alignment.CenterVertically) {
        Text(state.text, color = ThemeColors.neutralPalette.foreground, style = ColorTokens.BodyTextSimple)
        HorizontalSpacer(4.0f)
        UnderlinedText(
                stringResource(R.string.checkout_basket_add_registry_discount),
                style = ColorTokens.BodyTextLink.withColor(ThemeColors.neutralPalette.foreground))
    }
}

@Composable
fun RegistryDiscountAppliedLineItem(state: RegistryDiscountToggleState.Active) {
    val isClickable = state.isClickable
    // The details link appears only when the row is tappable, so an untappable row never shows
    // link text.
    Row(
            Modifier.clickableIf(isClickable) { state.tapAction?.invoke() },
            verticalAlignment = Alignment.CenterVertically) {
        Text(state.text, color = ThemeColors.neutralPalette.foreground, style = ColorTokens.BodyTextSimple)
        if (isClickable) {
            HorizontalSpacer(4.0f)
            UnderlinedText(
                    stringResource(R.string.checkout_basket_view_registry_discount_details),
                    style = ColorTokens.BodyTextLink.withColor(ThemeColors.neutralPalette.foreground))
        }
    }

    // This sits outside the inner Row, so the parent Row's SpaceBetween pushes the amount to the
    // far end, opposite the label.
    Text(state.discountValue, color = ThemeColors.neutralPalette.foreground, style = ColorTokens.BodyTextSimple)
}

@Composable
fun DiscountMessage(state: RegistryDiscountToggleState) {
    val description =
            when (state) {
                is RegistryDiscountToggleState.Hidden -> null
                is RegistryDiscountToggleState.Active -> state.description
                is RegistryDiscountToggleState.Inactive -> state.description
                is RegistryDiscountToggleState.NoRelevantItem -> state.description
            }

    // Null (Hidden) and blank descriptions skip the spacer as well as the text, so no empty 8-unit
    // gap is left.
    if (description.isNotNullOrBlank()) {
        VerticalSpacer(8.0f)
        Text(description, color = ThemeColors.neutralPalette.border, style = ColorTokens.FooterText)
    }
}
