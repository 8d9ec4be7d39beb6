package st.babyli.babylist.feature.menu.child.hostedevents.guests

import androidx.compose.foundation.lazy.LazyListState

/**
 * The index is fixed when built, so every run targets the same item.
 */
class RefreshGuestPageEffect(
  private val listState: LazyListState,
  private val index: Int,
) {
  suspend fun run() {
    // Scrolls to the given item with no extra offset
    listState.scrollToItem(index, 0)
  }
}
