package st.babyli.babylist.feature.registry.wishlist.menu

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import unnamed.BlScaffold

/**
 * The wishlist settings screens' scaffold: a bar with back and the screen's action over the
 * screen's content. Its body as the sources hold it (unnamed/ComposeUtils2.kt's copy) on the
 * app's scaffold; the content is scrolled below the bar.
 */
@Composable
fun WishlistSettingsScaffold(
  modifier: Modifier,
  onActionClick: () -> Unit,
  onBackClick: () -> Unit,
  content: @Composable () -> Unit,
) {
  // A system back press takes the same path as the toolbar back button.
  BackHandler(onBack = onBackClick)
  BlScaffold(
    title = "",
    modifier = modifier,
    onNavigationClick = onBackClick,
    actions = {
      TextButton(
        onClick = onActionClick,
        colors = ButtonDefaults.textButtonColors(contentColor = Color.Black),
      ) {
        Text(text = "Add")
      }
    },
  ) { contentPadding ->
    Column(Modifier.padding(contentPadding).verticalScroll(rememberScrollState())) { content() }
  }
}
