/*
 * Wraps the choose-category screen as a Circuit overlay whose result is either the category the
 * item was moved to or a dismissal.
 */
package st.babyli.babylist.feature.registry.organize.items.choosecategory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import st.babyli.babylist.model.registry.RegistryCategory
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import com.slack.circuit.overlay.Overlay

data class OrganizeItemsChooseCategoryOverlay(
    val screen: OrganizeItemsChooseCategoryOverlayScreen,
    val presenterFactory: OrganizeItemsChooseCategoryOverlayPresenter.PresenterFactory
) : Overlay<OrganizeItemsChooseCategoryOverlay.Output> {

    sealed interface Output {
        data class ItemMovedToCategory(val category: RegistryCategory) : Output
        data object Dismiss : Output
    }

    @Composable
    override fun Content(action: ConsumerAdapter<Output>) {
        // Remembered with no keys, so one presenter and its loading flag last for as long as this
        // overlay is shown. The action passed in becomes the presenter's navigator for finishing
        // with an Output.
        val presenter: OrganizeItemsChooseCategoryOverlayPresenter =
            remember { presenterFactory.create(screen, action) }
        OrganizeItemsChooseCategoryContent(state = presenter.present())
    }

    fun interface Factory {
        fun create(screen: OrganizeItemsChooseCategoryOverlayScreen): OrganizeItemsChooseCategoryOverlay
    }
}
