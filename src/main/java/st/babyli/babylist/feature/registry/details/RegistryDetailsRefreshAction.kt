/*
 * Reloads the registry galleries through the presenter's registry repository.
 */
package st.babyli.babylist.feature.registry.details

class RegistryDetailsRefreshAction(
    private val presenter: RegistryDetailsPresenter,
) {
    suspend operator fun invoke() {
        presenter.registryRepository.loadGalleries()
    }
}
