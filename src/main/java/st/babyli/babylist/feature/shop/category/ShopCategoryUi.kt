package st.babyli.babylist.feature.shop.category

import androidx.compose.runtime.Composable
import unnamed.a8h
import unnamed.b9b

/**
 * Holds no state of its own. It renders the presenter's state through ShopCategoryUiContent,
 * passing the modifier unchanged.
 */
class ShopCategoryUi : a8h<ShopCategoryScreen.ShopCategoryState> {
        @Composable
        override fun Content(
            state: ShopCategoryScreen.ShopCategoryState,
            modifier: b9b
        ) {
            ShopCategoryUiContent(
                state = state,
                modifier = modifier
            )
        }
    }
