/*
 * Adapts ReviewDetailPagerUi to Circuit's Ui interface for the screen's state, passing state and
 * modifier straight through in the order that function expects.
 */
package st.babyli.babylist.feature.shop.productdetails.reviews.detailpager

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class ReviewDetailPagerUiFactory : Ui<ReviewDetailPagerScreen.State> {
    @Composable
    override fun Content(state: ReviewDetailPagerScreen.State, modifier: Modifier) {
        ReviewDetailPagerUi(modifier, state)
    }
}
