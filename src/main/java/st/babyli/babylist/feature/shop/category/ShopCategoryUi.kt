/*
 * Circuit UI for the shop category screen that renders the presenter's state by handing it and the
 * modifier directly to ShopCategoryUiContent.
 */
package st.babyli.babylist.feature.shop.category

import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.ui.Ui
import androidx.compose.ui.Modifier

class ShopCategoryUi : Ui<ShopCategoryScreen.ShopCategoryState> {
        @Composable
        override fun Content(
            state: ShopCategoryScreen.ShopCategoryState,
            modifier: Modifier
        ) {
            ShopCategoryUiContent(
                state = state,
                modifier = modifier
            )
        }
    }
