/*
 * Maps an API theme option to the model, returning null when headerImageUrl is missing and using
 * an empty label when label is null.
 */
package unnamed

import st.babyli.babylist.api.model.ApiRegistryThemeOption
import st.babyli.babylist.model.registry.RegistryThemeOption
import timber.log.Timber

object RegistryThemeOptionMapper {

    @JvmStatic
    fun toRegistryThemeOption(apiObject: ApiRegistryThemeOption): RegistryThemeOption? {
        return runCatching {
            RegistryThemeOption(
                default = apiObject.default.isTrue(),
                headerImageUrl = apiObject.headerImageUrl ?: throw kotlin.IllegalArgumentException("headerImageUrl was null"),
                label = apiObject.label.orEmpty()
            )
        }.onFailure {
            // Failures are logged at debug level and swallowed, so callers only see null.
            Timber.d(it)
        }.getOrNull()
    }
}
