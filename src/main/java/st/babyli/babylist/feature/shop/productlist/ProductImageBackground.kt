package st.babyli.babylist.feature.shop.productlist

import androidx.compose.ui.graphics.Color

/**
 * The light grey that product images are flattened onto (their urls' bg=rgb:fafafa), so a tile's
 * image blends with the tile.
 */
val ProductImageBackground = Color(0xFFFAFAFA)
