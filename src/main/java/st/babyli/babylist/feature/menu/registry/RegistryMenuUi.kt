/*
 * Draws the registry menu and connects it to its presenter in two directions. User actions go out
 * through state.eventSink, and effects come in through state.effectFlow. The system back press and
 * the toolbar's navigate button both send OnBackPressed. The list draws headers and action rows,
 * while banner and divider entries draw nothing. A switch-registry effect shows an overlay, and
 * its result comes back to the presenter as an action.
 */
package st.babyli.babylist.feature.menu.registry

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.menu.registry.RegistryMenuScreen.State as MenuState
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.menu.MenuHeader
import st.babyli.babylist.feature.menu.MenuListEntry
import st.babyli.babylist.feature.menu.MenuRow
import kotlinx.coroutines.flow.Flow
import com.slack.circuit.overlay.LocalOverlayHost
import unnamed.AppColors
import unnamed.scaffold
import st.babyli.babylist.R

@Suppress("ktlint:standard:property-naming")
class RegistryMenuUi : Ui<MenuState> {
    @Composable
    override fun Content(state: MenuState, modifier: Modifier) {
        RegistryMenu(state, modifier)
    }
}

@Composable
fun RegistryMenu(
    state: RegistryMenuScreen.State,
    modifier: Modifier,
) {
    // While this screen is composed, the system back press goes to the presenter as OnBackPressed
    // instead of the default back behaviour.
    BackHandler {
        state.eventSink(RegistryMenuScreen.Action.OnBackPressed)
    }

    val effects = state.effectFlow
    val onAction: (RegistryMenuScreen.Action) -> Unit = { action -> state.eventSink(action) }
    // Starts the effect collector; it must run inside composition, since it reads the overlay host
    // from the composition.
    subscribeToEffects(effects, onAction)

    scaffold(
        title = stringResource(R.string.registry_menu_ui_title),
        modifier = modifier,
        onNavigate = { state.eventSink(RegistryMenuScreen.Action.OnBackPressed) },
        content = {
            RegistryMenuContent(state)
        },
    )
}

@Composable
fun RegistryMenuContent(state: RegistryMenuScreen.State) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .background(AppColors.background.primary, RectangleShape),
        contentPadding = PaddingValues(bottom = 40.dp),
    ) {
        // Each entry is drawn by its type. Banner and divider entries are matched but render no
        // content.
        items(state.menuItems) { item ->
            when (item) {
                is MenuListEntry.MenuHeader -> {
                    MenuHeader(item)
                }
                is MenuListEntry.MenuAction -> {
                    // Every clicked value must be a RegistryMenuScreen.Action.ClickAction, as the
                    // cast requires, before it reaches the presenter.
                    MenuRow(item) { clicked ->
                        state.eventSink(clicked as RegistryMenuScreen.Action.ClickAction)
                    }
                }

                is MenuListEntry.MenuBanner -> Unit
                is MenuListEntry.MenuDivider -> Unit
            }
        }
    }
}

@Composable
fun subscribeToEffects(
    effects: Flow<RegistryMenuScreen.Effect>,
    onAction: (RegistryMenuScreen.Action) -> Unit,
) {
    val overlayHost = LocalOverlayHost.current
    // Keyed on Unit, the collector starts once when the menu enters composition and is cancelled
    // when it leaves. It is not restarted if a later State carries a different effectFlow.
    LaunchedEffect(Unit) {
        effects.collect { effect ->
            when (effect) {
                is RegistryMenuScreen.Effect.ShowSwitchRegistryOverlay -> {
                    // show suspends until the overlay finishes, so effects are handled one at a
                    // time and later ones wait. The overlay's result is then sent back as
                    // SwitchRegistryResultReceived.
                    val result = overlayHost.show(effect.overlay)
                    onAction(RegistryMenuScreen.Action.SwitchRegistryResultReceived(result))
                }
            }
        }
    }
}
