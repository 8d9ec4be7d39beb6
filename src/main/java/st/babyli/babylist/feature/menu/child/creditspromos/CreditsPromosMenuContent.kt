package st.babyli.babylist.feature.menu.child.creditspromos

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.fragment.compose.AndroidFragment
import kotlinx.coroutines.CoroutineScope
import unnamed.CreditsFragment
import unnamed.FragmentAttachHandler
import unnamed.MenuState
import androidx.compose.ui.Modifier

/** The credits screen's body: the legacy CreditsFragment, hosted as the about screen hosts its fragment. */
@Composable
internal fun CreditsPromosMenuContent(
    state: MenuState,
    scope: CoroutineScope,
) {
    AndroidFragment<CreditsFragment>(
        modifier = Modifier.fillMaxSize(),
        onUpdate = FragmentAttachHandler(
            screen = state,
            scope = scope,
        ),
    )
}
