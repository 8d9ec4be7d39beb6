package st.babyli.babylist.feature.menu.child.emailprefs

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.fragment.compose.AndroidFragment
import kotlinx.coroutines.CoroutineScope
import unnamed.FragmentAttachHandler
import unnamed.MenuState
import androidx.compose.ui.Modifier
import unnamed.RegistryEmailPreferencesFragment

/**
 * The email preferences screen's body, written from its caller: hosts the registry's email
 * preferences form (RegistryEmailPreferencesFragment) as the other menu children host theirs; the
 * toolbar's save reaches the form, and the form's save state and navigation reach the presenter.
 */
@Composable
internal fun EmailPreferencesBody(
    state: MenuState,
    scope: CoroutineScope,
) {
    AndroidFragment<RegistryEmailPreferencesFragment>(
        modifier = Modifier.fillMaxSize(),
        onUpdate = FragmentAttachHandler(
            screen = state,
            scope = scope,
        ),
    )
}
