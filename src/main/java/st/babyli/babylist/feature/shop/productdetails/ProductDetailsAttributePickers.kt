/*
 * Renders the attribute selection area of a product page. Each attribute gets a title row naming
 * its current choice, and attributes with two or more values also get a horizontal strip of option
 * buttons. Selected and available flags are read from each option and are never changed here. A
 * tap only passes the option's ProductAttributeValue to onSelect, so the highlight moves only
 * after the caller supplies attributes with new flags.
 */
package st.babyli.babylist.feature.shop.productdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen.Attribute as ProductAttribute
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen.Attribute.Value as ProductAttributeOption
import st.babyli.babylist.model.catalog.ProductAttributeValue
import unnamed.AppButton
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.AppTypography.bodyBold as B1Bold
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.RemoteImage
import unnamed.VerticalSpacer
import unnamed.rippleClickable as clickableWithFeedback
import unnamed.imageModel
import unnamed.regular
import unnamed.thenIf

@Composable
fun AttributeTitleSelectionRow(attribute: ProductAttribute) {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The title uses regular(B1Bold) while the chosen value uses plain B1Bold, so the two
        // differ in weight.
        Text(text = attribute.title, style = regular(B1Bold))

        // Only the first option flagged selected is shown. When no option is selected, the row
        // holds only the title.
        val selectedOption = attribute.values.find { it.selected }
        if (selectedOption != null) {
            Text(text = selectedOption.underlyingValue.value, style = B1Bold)
        }
    }
}

@Composable
fun ProductDetailsAttributePickers(
    attributes: List<ProductAttribute>,
    onSelect: (ProductAttributeValue) -> Unit
) {
    // Spacing is 24dp when any attribute has a value count other than one, including zero, and
    // 16dp otherwise. For example, sizes [1, 1] give 16dp, while [1, 3] give 24dp.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(
            if (attributes.any { it.values.size != 1 }) 24.dp else 16.dp
        )
    ) {
        for (attribute in attributes) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                AttributeTitleSelectionRow(attribute)
                // A single-value attribute shows only its title row, with that value beside it if
                // it is selected, and no picker.
                if (attribute.values.size > 1) {
                    AttributePicker(options = attribute.values, onSelect = onSelect)
                }
            }
        }
    }
}

@Composable
fun AttributePicker(
    options: ImmutableList<ProductAttributeOption>,
    onSelect: (ProductAttributeValue) -> Unit
) {
    // The gap above the strip depends on the kind of the first option: 10dp for images, 12dp for
    // text, and 0dp for an empty list or any other kind.
    VerticalSpacer(
        when (options.firstOrNull()?.underlyingValue) {
            is ProductAttributeValue.Image -> 10.dp
            is ProductAttributeValue.Text -> 12.dp
            else -> 0.dp
        }
    )
    val listState = rememberLazyListState()
    LazyRow(
        state = listState,
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Only Image and Text values produce a button. Unavailable options are passed through as
        // disabled rather than left out.
        items(options) { option ->
            when (val value = option.underlyingValue) {
                is ProductAttributeValue.Image -> ThumbnailAttributeButton(
                    image = value,
                    isDisabled = !option.available,
                    isSelected = option.selected,
                    onSelect = onSelect
                )
                is ProductAttributeValue.Text -> TextAttributeButton(
                    text = value,
                    isDisabled = !option.available,
                    isSelected = option.selected,
                    onSelect = onSelect
                )
            }
        }
    }

    // The index is recomputed only when a different options instance arrives. It is -1 when
    // nothing is selected, and in that case no scroll is launched.
    val selectedIndex = remember(options) { options.indexOfFirst { it.selected } }
    if (selectedIndex != -1) {
        // Because the key is Unit, the scroll runs when the effect enters composition. It does not
        // run again when the selected index changes while the effect stays composed.
        LaunchedEffect(Unit) {
            // Bring the selected option into view once, slightly offset from the start
            listState.scrollToItem(selectedIndex, -100)
        }
    }
}

@Composable
fun TextAttributeButton(
    text: ProductAttributeValue.Text,
    isDisabled: Boolean,
    isSelected: Boolean,
    onSelect: (ProductAttributeValue.Text) -> Unit
) {
    // Selected options use the Primary style and all others use Secondary. Unavailable options are
    // passed to AppButton with enabled set to false.
    AppButton(
        text = text.value,
        size = ButtonSize.Small,
        style = if (isSelected) ButtonStyle.Primary else ButtonStyle.Secondary,
        enabled = !isDisabled,
        onClick = { onSelect(text) }
    )
}

@Composable
fun ThumbnailAttributeButton(
    image: ProductAttributeValue.Image,
    isDisabled: Boolean,
    isSelected: Boolean,
    onSelect: (ProductAttributeValue.Image) -> Unit
) {
    val colors = AppColors.background
    val shape = AppShapes.small
    // Exactly one of the two borders applies: a 2dp black border when selected, or a 1dp light
    // gray border otherwise. The shadow is added only for available options.
    val modifier = Modifier
        .size(52.dp)
        .thenIf(isSelected) { border(2.dp, Color.Black, AppShapes.small) }
        .thenIf(!isSelected) { border(1.dp, Color.LightGray, AppShapes.small) }
        .background(colors.secondary, shape)
        .clip(shape)
        .thenIf(!isDisabled) { shadow(1.dp, AppShapes.small) }
        .clickableWithFeedback(onClick = { onSelect(image) })

    // The option's value text serves as the content description, because the thumbnail alone
    // carries no readable label.
    RemoteImage(
        model = imageModel(colors.secondary, image.thumbnailUrl),
        contentDescription = image.value,
        modifier = modifier
    )
}
