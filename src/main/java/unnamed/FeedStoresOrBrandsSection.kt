package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
    Text(text = title, style = AppTypography.title.emphasized())
    // With no subtitle, nothing is added and the title sits directly above the spacer.
    subtitle?.let {
      Text(text = subtitle, style = AppTypography.bodyMedium.withColor(TextColors.secondary))
    }
    // The spacer stays even when the store list is empty.
    VerticalSpacer(12.dp)
    // The long click is optional and is passed on as null when absent (the in-build list takes none).
    StoreOrBrandList(stores, onItemShown = null) { store, index -> onStoreClick(index, store) }
    // The second 12dp gap exists only when the button is shown.
    if (showButton) {
      VerticalSpacer(12.dp)
      // The button fills the width and is at least 44dp tall.
      Button(
        onClick = onButtonClick,
        modifier = Modifier.fillMaxWidth().heightIn(min = 44.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.surface.primary, contentColor = AppColors.text.primary),
        border = BorderStroke(1.dp, AppColors.border.primary),
        content = FeedStoresOrBrandsButtonContent.content,
      )
    }
  }
}
