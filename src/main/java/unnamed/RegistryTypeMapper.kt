/*
 * Maps an API registry type to the app's registry type, treating null as Baby.
 */
package unnamed

import st.babyli.babylist.api.model.ApiRegistryType
import st.babyli.babylist.model.registry.RegistryType

object RegistryTypeMapper {

    fun toRegistryType(type: ApiRegistryType?): RegistryType? {
        return when (type) {
            null -> RegistryType.Baby
            ApiRegistryType.Birthday -> RegistryType.Birthday
            ApiRegistryType.Holiday -> RegistryType.Holiday
            else -> {
                Unreachable.fail()
                null
            }
        }
    }
}
