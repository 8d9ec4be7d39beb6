package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Only these two tags have constants; there is no catch-all entry.
 */
enum class ApiRegistryType {
    @z0f("birthday")
    Birthday,

    @z0f("holiday")
    Holiday
}
