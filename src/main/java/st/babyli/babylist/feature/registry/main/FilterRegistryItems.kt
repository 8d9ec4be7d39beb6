/*
 * Returns a copy of a loaded registry that keeps only the items the presenter's current filter
 * state accepts. A result that carries no value yields null.
 */
package st.babyli.babylist.feature.registry.main

import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.valueOrNull

class FilterRegistryItems(
    private val presenter: RegistryPresenter,
) {
    suspend operator fun invoke(
        entries: List<*>,
        result: DataResult<Registry>,
    ): Registry? {
        val registry = result.valueOrNull ?: return null

        return registry.items
            .filter { presenter.filterState.matches(it) }
            .let {
                registry.copy(items = it)
            }
    }
}
