/*
 * Saves the edited registry attributes through the repository. On success it pops the screen with
 * a Saved result and tracks the navigation click, and on failure it reports the error.
 */
package st.babyli.babylist.feature.registry.details.wishlist.sizes

import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.model.registry.RegistryAttributeData
import unnamed.NavItem as NavElement

class SaveSizesContinuation(
    private val presenter: EditSizesPresenter,
    private val data: RegistryAttributeData,
) {
    suspend operator fun invoke() {
        presenter.repository.updateAttributes(
            attributeData = data,
            tags = null
        )
            .onSuccess {
                presenter.navigator.pop(SaveToolbarScreen.SaveToolbarResult.Saved)
                presenter.analytics.trackNavClick(presenter.screen.location, NavElement.Sizes)
            }
            .onFailure {
                presenter.errorReporter.showThrowable(it)
            }

        // This runs after both outcomes and clears the loading flag that was set before the
        // launch.
        presenter.state.value = presenter.state.value.copy(isLoading = false)
    }
}
