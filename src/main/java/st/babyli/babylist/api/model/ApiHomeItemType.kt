/*
 * Lists the kinds of home feed items, each tied by @SerializedName to its JSON tag.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads a tag that matches no constant as null, which the nullable type fields of the home
 * items accept.
 */
enum class ApiHomeItemType {
    @SerializedName("registryHomeHeader")
    RegistryHomeHeader,

    @SerializedName("registrySummary")
    RegistrySummary,

    @SerializedName("registryHomeNotices")
    RegistryHomeNotices,

    @SerializedName("addItemsStores")
    AddItemsStores,

    @SerializedName("registryHomeTransferRegistries")
    RegistryHomeTransferRegistries,

    @SerializedName("registryHomeProducts")
    RegistryHomeProducts,

    @SerializedName("registryHomeGuides")
    RegistryHomeGuides,
}
