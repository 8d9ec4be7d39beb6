/*
 * Draws the scrollable guides list, with one GuideTile per guide in Success and four shimmer
 * placeholders for any other state.
 */
package st.babyli.babylist.feature.guides

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.guides.GuidesScreen.UiState
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.GuideTile
import unnamed.ShimmerBrushes.shimmerBrush

@Composable
fun GuidesContent(state: UiState, listState: LazyListState) {

  LazyColumn(
    modifier = Modifier.fillMaxSize().background(color = AppColors.background.primary, shape = RectangleShape),
    state = listState,
  ) {
    when (state) {
      is UiState.Success -> {
        // Each tile gets its own click action bound to the current state, so clicks go through
        // that state's event sink.
        items(state.guides) { guide ->
          GuideTile(guide = guide, onClick = GuideClickAction(state, guide))
        }
      }
      else -> {
        // The else branch covers Loading, the only other UiState, with a fixed count of four
        // placeholders.
        items(4) { PlaceholderTile() }
      }
    }
  }
}

@Composable
fun PlaceholderTile() {
  // Each placeholder is a full-width 400 dp shimmer box. The 16 dp padding is applied before the
  // background, so the shimmer is inset from the edges.
  Box(
    Modifier
      .fillMaxWidth()
      .height(400.dp)
      .padding(16.dp)
      .background(
        brush = shimmerBrush(),
        shape = AppShapes.large,
      )
  )
}
