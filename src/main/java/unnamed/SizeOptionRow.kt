package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** One clothing size of the wishlist's size step: a radio row, checked when it is the size chosen. */
object SizeOptionRow {
    @Composable
    fun render(selectedSize: Argument.ClothingSize?, currentSize: Argument.ClothingSize, onClick: () -> Unit) {
        RadioButtonSelectorRow(label = currentSize.sizeValue, checked = selectedSize == currentSize, modifier = Modifier, onSelect = onClick)
    }
}
