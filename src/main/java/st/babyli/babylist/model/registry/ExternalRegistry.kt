/*
 * Immutable external registry record; isPrivate defaults to false and storeName to null when they
 * are not given.
 */
package st.babyli.babylist.model.registry

import st.babyli.babylist.api.model.ApiExternalRegistry

data class ExternalRegistry(
    val id: Int,
    val regItemId: Int,
    val name: String,
    val storeIcon: Int,
    val url: String?,
    val isTransferable: Boolean,
    val state: ApiExternalRegistry.State?,
    val isPrivate: Boolean = false,
    val storeName: String? = null
)
