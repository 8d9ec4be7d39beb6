/*
 * Shows the product-version comparison as a Circuit overlay. Content gets a presenter from the
 * factory, passing it the overlay navigator and the screen, and renders the model the presenter
 * produces. The presenter ends the overlay by finishing with an Action: Dismiss, or ItemReplaced
 * carrying the new item.
 */
package st.babyli.babylist.feature.compareproductversions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import st.babyli.babylist.model.registry.ReplacedRegItem
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import com.slack.circuit.overlay.Overlay

class CompareProductVersionsOverlay(
    private val screen: CompareProductVersionsScreen,
    private val presenterFactory: CompareProductVersionsPresenter.PresenterFactory,
) : Overlay<CompareProductVersionsOverlay.Action> {
    interface OverlayFactory {
        fun create(screen: CompareProductVersionsScreen): CompareProductVersionsOverlay
    }

    sealed interface Action {
        data object Dismiss : Action
        data class ItemReplaced(val newItem: ReplacedRegItem) : Action
    }

    @Composable
    override fun Content(action: ConsumerAdapter<Action>) {
        // remember has no keys, so the presenter and its state holders are created on first
        // composition and kept across recompositions.
        val presenter = remember { presenterFactory.create2(action, screen) }
        UiContent(model = presenter.present())
    }
}
