package unnamed

import androidx.compose.ui.graphics.Color

/** Background of the one-time registry discount sheet in the cart. */
val DefaultDiscountColor: Color = AppColors.sheetBackground
