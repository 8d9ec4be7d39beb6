package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import st.babyli.babylist.model.interfaces.RegistryFilter

/**
 * The registry list's applied filters, shared with the home items loader, which marks its
 * registry items with whether any filter is applied.
 */
class Registry {
    val filters = MutableStateFlow<List<RegistryFilter>>(emptyList())
}
