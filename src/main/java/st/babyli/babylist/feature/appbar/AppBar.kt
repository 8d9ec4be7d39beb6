/*
 * Hosts the app bar in Compose. Content builds an AppBarScreen from its arguments and keeps one
 * presenter per screen value from the factory. It then renders the presenter's state. Snackbars
 * that the presenter reports are shown by launching ContentEffectCollector against the shared
 * effects holder, in a scope tied to the composition.
 */
package st.babyli.babylist.feature.appbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch
import unnamed.AnalyticsEvents
import unnamed.BLSnackbarVisuals as BlSnackbarVisuals
import unnamed.AppColors as ThemeColors
import unnamed.SimpleState

public class AppBar(
    factory: AppBarPresenter.AppBarPresenterFactory,
    effects: SimpleState,
) {
    private val factory: AppBarPresenter.AppBarPresenterFactory = factory
    internal val effects: SimpleState = effects

    @Composable
    public fun Content(
        style: AnalyticsEvents.EventLocation,
        showAvatar: Boolean = true,
        backgroundColor: Color = ThemeColors.background.primary,
        onClose: (() -> Unit)? = null,
    ) {
        val scope = rememberCoroutineScope()
        // The back chevron is derived from onClose. Passing any onClose shows BackChevron instead
        // of Menu, and omitting it shows Menu.
        val screen = AppBarScreen(
            location = style,
            showAvatar = showAvatar,
            showBackChevron = onClose != null
        )
        // Keyed on screen, so a new presenter is built only when screen compares unequal. Until
        // then, the onClose and scope captured here stay in use.
        val presenter = remember(screen) {
            factory.create(
                screen = screen,
                onClose = { onClose?.invoke() },
                onEvent = { event ->
                    scope.launch { ContentEffectCollector(event, this@AppBar).run() }
                }
            )
        }
        val state = presenter.present()
        AppBarUi(state = state, backgroundColor = backgroundColor)
    }
}
