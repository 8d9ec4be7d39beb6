/*
 * Loads theme options only when the theme data source does not already hold a Success. It sets the
 * presenter's isLoading to true around resolveThemes, so an already loaded list is reused without
 * a reload.
 */
package st.babyli.babylist.feature.registry.details.coverimage

import st.babyli.babylist.model.DataResult

class CoverImageLoadingAction(
    private val presenter: RegistryCoverImagePresenter,
) {
    suspend operator fun invoke() {
        with(presenter) {
            if (registryDataSource.dataSource.value !is DataResult.Success<*>) {
                isLoading = true
                registryDataSource.resolveThemes()
                isLoading = false
            }
        }
    }
}
