/*
 * Draws PurchaseHbbState and sends every tap back through state.onEvent. It holds no state, so
 * ClaimHbbPresenter decides what back, the questions and checkout do. The page is a full-screen
 * column kept clear of the status and navigation bars. A weighted middle part takes the spare
 * height, which pushes the checkout button to the bottom.
 */
package st.babyli.babylist.feature.hbb

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.slack.circuit.runtime.ui.Ui
import st.babyli.babylist.R
import st.babyli.babylist.feature.hbb.ClaimHbbScreen.Event
import st.babyli.babylist.feature.hbb.ClaimHbbScreen.PurchaseHbbState
import unnamed.AppButton
import unnamed.AppTypography
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.TextColors
import unnamed.VerticalSpacer
import unnamed.bold
import unnamed.withColor

/** The claim box screen: back, the title and subtitle, the price lines when shown, the questions and the checkout button. */
class ClaimHbbUi : Ui<PurchaseHbbState> {
    @Composable
    override fun Content(state: PurchaseHbbState, modifier: Modifier) {
        // System back sends the same BackClicked event as the arrow, so both leave through the
        // presenter's navigator.pop().
        BackHandler { state.onEvent(Event.BackClicked) }
        Column(modifier = modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
            IconButton(onClick = { state.onEvent(Event.BackClicked) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.cd_back))
            }
            // weight(1f) gives this column all the height left after the back arrow and the
            // checkout button, so the button stays at the bottom edge.
            Column(modifier = Modifier.padding(horizontal = 16.dp).weight(1f)) {
                Text(text = state.title, style = AppTypography.heading.bold())
                VerticalSpacer(8.dp)
                Text(text = state.subtitle, style = AppTypography.body.withColor(TextColors.primary))
                // The three price lines show only when showPriceSection is true; ClaimHbbPresenter
                // always passes false, so with it they are skipped.
                if (state.showPriceSection) {
                    VerticalSpacer(24.dp)
                    PriceLine(stringResource(R.string.hbb_claim_price_box), state.hbbPrice)
                    PriceLine(stringResource(R.string.hbb_claim_price_shipping), state.shippingPrice)
                    PriceLine(stringResource(R.string.hbb_claim_price_total), state.totalPrice)
                }
                VerticalSpacer(16.dp)
                // The tertiary style keeps the questions link lighter than the checkout button.
                AppButton(
                    text = stringResource(R.string.hbb_claim_faq),
                    onClick = { state.onEvent(Event.FaqClicked) },
                    style = ButtonStyle.Tertiary,
                )
            }
            // While isLoading is true the button shows its loading form. ctaText is empty until
            // the box data arrives, because the presenter falls back to an empty string.
            AppButton(
                text = state.ctaText,
                onClick = { state.onEvent(Event.Checkout) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                style = ButtonStyle.Primary,
                size = ButtonSize.Large,
                isLoading = state.isLoading,
            )
        }
    }

    @Composable
    private fun PriceLine(label: String, price: String) {
        // SpaceBetween puts the label at the start and the price at the end of the full-width row.
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = label, style = AppTypography.body)
            Text(text = price, style = AppTypography.body)
        }
    }
}
