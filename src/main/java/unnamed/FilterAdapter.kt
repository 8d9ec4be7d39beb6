package unnamed

import st.babyli.babylist.model.registry.RegItem

/**
 * One of the registry's filters as RegistryFilters combines them: it resets to its default, says
 * how many selections it adds to the active count, and tells whether an item passes it.
 */
interface FilterAdapter<S> {
    fun reset()

    val count: Int

    fun matches(item: RegItem): Boolean
}
