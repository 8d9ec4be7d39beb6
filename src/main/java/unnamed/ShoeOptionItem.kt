package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** One shoe size of the wishlist's shoe size step: a radio row, checked when it is the size chosen. */
@Composable
fun ShoeOptionItem(selectedSize: Argument.ShoeSize?, size: Argument.ShoeSize, onClick: () -> Unit) {
    RadioButtonSelectorRow(label = size.sizeValue, checked = selectedSize == size, modifier = Modifier, onSelect = onClick)
}
