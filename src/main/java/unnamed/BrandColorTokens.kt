package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The app's brand colour tokens (the in-tree ColorTokens is another thing: a component's sizes
 * and colour roles). Each value is the one the app's colour resources give
 * (res/values/colors.xml), named beside it.
 */
object BrandColorTokens {
    object Brand {
        object Primary {
            object Light {
                /** primary_1_100 */
                val background = Color(0xFFBBCC70)
            }
        }
    }
}
