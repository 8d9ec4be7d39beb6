/*
 * Inflates the chat layout by hand, checks each required child view in turn, and only then fills
 * the Compose views and sets the layout as the content view. The drawer ComposeView shows a
 * navigation icon, and the thinking ComposeView shows a themed loading shimmer. updateContent then
 * gives the main ComposeView content that sets the shimmer's visibility. Once the views are in
 * place, a coroutine in lifecycleScope starts ChatFragmentLauncher for this activity. If any view
 * is absent, Assertions.fail is called with that view's resource name.
 */
package st.babyli.babylist.feature.chat

import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.compose.ui.platform.ViewCompositionStrategy as ComposeStrategies
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import unnamed.Assertions
import unnamed.ChatFragmentLauncher
import unnamed.FragmentChatBinding
import unnamed.ActivityInjector
import unnamed.SierraChatController

@AndroidEntryPoint
class SierraChatActivity : ActivityInjector(2) {
  @Inject
  lateinit var chatController: SierraChatController

  @Inject
  lateinit var mainDispatcher: CoroutineDispatcher

  /**
   * Null until onCreate has found all four views; updateContent does nothing while it is null.
   */
  var binding: FragmentChatBinding? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Inflated with no parent and left unattached; setContentView below attaches it.
    val root = layoutInflater.inflate(R.layout.fragment_chat, null, false)
    // Id of the view currently looked up, reported if it is missing.
    var missingId = R.id.sierra_chat_activity
    // The checks nest from the first view to the last, and missingId is moved on before each
    // lookup, so the failure message names the first view found missing.
    val drawerIcon = ViewBindings.findChildViewById<ComposeView>(root, missingId)
    if (drawerIcon != null) {
      missingId = R.id.chat_fragment_container
      // The container is only checked for presence; it is not kept in the binding.
      if (ViewBindings.findChildViewById<FrameLayout>(root, missingId) != null) {
        missingId = R.id.compose_view_026f
        val composeView = ViewBindings.findChildViewById<ComposeView>(root, missingId)
        if (composeView != null) {
          missingId = R.id.compose_thinking
          val composeThinking = ViewBindings.findChildViewById<ComposeView>(root, missingId)
          if (composeThinking != null) {
            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            val layout = root as FrameLayout
            val chatBinding = FragmentChatBinding(layout, drawerIcon, composeView, composeThinking)
            // Each composition is disposed when the view tree's lifecycle is destroyed, so it
            // lasts as long as the activity rather than ending when the view is detached.
            drawerIcon.setViewCompositionStrategy(ComposeStrategies.DisposeOnViewTreeLifecycleDestroyed)
            drawerIcon.setContent {
              NavigationIcon()
            }
            composeThinking.setViewCompositionStrategy(ComposeStrategies.DisposeOnViewTreeLifecycleDestroyed)
            composeThinking.setContent {
              WindowInsetsSideEffect()
              SierraTheme {
                LoadingTextShimmer(modifier = Modifier.padding(horizontal = 16.dp))
              }
            }
            setContentView(layout)
            // Assigned before updateContent, which reads binding and would skip its work if it
            // were still null.
            binding = chatBinding
            // With true, the content set on the main ComposeView hides the thinking shimmer.
            updateContent(hasContent = true)

            // Runs in lifecycleScope, so the launch is cancelled if the activity is destroyed
            // before it finishes.
            lifecycleScope.launch(ioDispatcher) {
              ChatFragmentLauncher(this@SierraChatActivity).launch()
            }
            // Returning here skips the failure call; reaching it means one of the nested lookups
            // gave null.
            return
          }
        }
      }
    }
    Assertions.fail("Missing required view with ID: " + root.resources.getResourceName(missingId))
  }

  /**
   * Sets the main ComposeView's content on each call, replacing the earlier composition; that
   * content shows the thinking view when hasContent is false and hides it when true.
   */
  fun updateContent(hasContent: Boolean) {
    val current = binding
    if (current != null) {
      current.composeView.setViewCompositionStrategy(ComposeStrategies.DisposeOnViewTreeLifecycleDestroyed)
      current.composeView.setContent {
        binding?.composeThinking?.isVisible = !hasContent
      }
    }
  }

  companion object {
    const val DEFAULT_FLAGS = 0
  }
}

/**
 * Drawer button clipped to a circle, with an icon whose content description comes from a string
 * resource.
 */
@Composable
private fun NavigationIcon() {
  IconButton(
    onClick = {  },
    content = {
      Icon(
        painter = painterResource(R.drawable.ic_drawer),
        contentDescription = stringResource(R.string.title_breeze_drawer)
      )
    },
    modifier = Modifier.clip(CircleShape)
  )
}
