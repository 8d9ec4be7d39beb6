package unnamed

import st.babyli.babylist.model.registry.Registry

/** The loading results of the user's registry list, as the list provider holds them. */
typealias RegistryStream = DataFlow<List<Registry>>
