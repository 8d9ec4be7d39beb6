package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import st.babyli.babylist.model.StoreOrBrand

/**
 * Feed section for showing store or brand suggestions.
 *
 * @param stores - The stores to show.
 * @param title - The title of the section.
 * @param onStoreClick - Callback for when a store is clicked.
 */
@Composable
fun FeedStoresOrBrandsSection(modifier: Modifier, stores: List<StoreOrBrand>, title: String, subtitle: String?, showButton: Boolean, onStoreClick: (storeIndex: Int, store: StoreOrBrand) -> Unit, onButtonClick: () -> Unit, onStoreLongClick: ((storeIndex: Int, store: StoreOrBrand) -> Unit)? = null) {
  Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
    Text(text = title, style = emphasized(FeedTextStyles.title))
    // With no subtitle, nothing is added and the title sits directly above the spacer.
    subtitle?.let {
      Text(text = subtitle, style = FeedTextStyles.subtitle)
    }
    // The spacer stays even when the store list is empty.
    VerticalSpacer(12.dp)
    // The long click is optional and is passed on as null when absent.
    StoreOrBrandList(stores, onStoreLongClick = onStoreLongClick, onStoreClick = onStoreClick)
    // The second 12dp gap exists only when the button is shown.
    if (showButton) {
      VerticalSpacer(12.dp)
      // The button fills the width and is at least 44dp tall.
      Button(
        onClick = onButtonClick,
        modifier = Modifier.fillMaxWidth().heightIn(min = 44.dp),
        colors = FeedButtonColors.secondary.copy(containerColor = FeedColors.surface),
        border = borderStroke(FeedBorders.outline.color, 1.0f),
        content = FeedStoresOrBrandsButtonContent.content,
      )
    }
  }
}
