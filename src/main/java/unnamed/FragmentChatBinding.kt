package unnamed

import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView

/**
 * The chat activity's view binding (layout fragment_chat): the drawer icon, the chat's compose
 * view and the "thinking" view shown until the chat fragment is in. The fragment container is
 * looked up by id when the fragment is added.
 */
class FragmentChatBinding(
    val root: FrameLayout,
    val drawerIcon: ComposeView,
    val composeView: ComposeView,
    val composeThinking: ComposeView,
)
