/*
 * Renders the cart's bottom checkout bar from a state object: an optional bold savings line, an
 * optional promo-code hint row, and a checkout button carrying two texts. The public composable
 * decides which labels appear from the state's nullable savings text and its promo flag, and each
 * private helper adds its own trailing vertical space. Button clicks go straight to the caller's
 * callback.
 */
package st.babyli.babylist.feature.shop.cart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.shop.cart.CartScreen.CartBottomBarState as BottomBarState

import unnamed.AppColors
import unnamed.AppTypography
import unnamed.HorizontalSpacer
import unnamed.AppColors as Palette
import unnamed.VerticalSpacer
import androidx.compose.ui.text.font.FontWeight

@Composable
fun CartBottomBar(
    state: BottomBarState,
    onCheckoutClick: () -> Unit,
) {
    Surface(shadowElevation = 8.dp) {
        Column {
            // The savings line is drawn only when the state holds non-null text; the presenter
            // sets that text only in the promo variation and only for savings above zero.
            state.totalSavingsText?.let { TotalSavingsLabel(it) }
            // In the presenter this flag is the negation of the same variation check that allows a
            // savings text, so at most one of these two labels appears.
            if (state.showPromoCodesText) {
                ApplyPromoCodesLabel()
            }
            // Button content runs in a row scope, so the two texts sit side by side.
            Button(
                onClick = onCheckoutClick,
                content = {
                    Text(text = state.checkoutButtonText)
                    Text(text = state.estimatedTotal)
                },
            )
        }
    }
}

@Composable
private fun TotalSavingsLabel(
    totalSavingsLabel: String,
) {
    Text(
        text = totalSavingsLabel,
        style = AppTypography.body.copy(fontWeight = FontWeight.Bold, color = Palette.success),
    )
    // The spacer is emitted into the caller's Column, so it separates the label from whatever
    // follows it.
    VerticalSpacer(8.dp)
}

@Composable
private fun ApplyPromoCodesLabel() {
    Row {
        // The null content description marks the icon as decorative, because the text beside it
        // carries the meaning.
        Icon(
            painterResource(R.drawable.local_offer_24px),
            null,
            Modifier.size(14.dp).align(Alignment.CenterVertically),
            AppColors.text.primary,
        )
        HorizontalSpacer(4.dp)
        Text(
            text = stringResource(R.string.cart_apply_promo_code),
            modifier = Modifier.align(Alignment.CenterVertically).padding(end = 40.dp),
            color = AppColors.text.primary,
            style = AppTypography.body,
        )
    }
    VerticalSpacer(16.dp)
}
