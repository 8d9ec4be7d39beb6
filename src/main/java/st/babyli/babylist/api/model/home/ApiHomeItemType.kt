/*
 * Names each kind of home feed item by the string the server sends in its "type" field, and Gson
 * maps those strings onto constants through the annotations. serializedName rebuilds that string
 * from the constant name. For every constant listed here it equals the annotated value, so a new
 * constant must keep that match.
 */
package st.babyli.babylist.api.model.home

import com.google.gson.annotations.SerializedName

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
    @SerializedName("linkAndTransferDayZero")
    LinkAndTransferDayZero,
    @SerializedName("shareExtension")
    ShareExtension,
    @SerializedName("addItemsBrands")
    AddItemsBrands,
    @SerializedName("registryHomeExternalRegistries")
    RegistryHomeExternalRegistries,
    @SerializedName("registryHomeRegItems")
    RegistryHomeRegItems,
    @SerializedName("registryHomeShareDetails")
    RegistryHomeShareDetails;

    // Enum name with its first letter lowercased
    val serializedName: String
        get() {
            var result = name
            // Without this check, result[0] would throw on an empty string. Enum names are never
            // empty, so the check always passes.
            if (result.length > 0) {
                val firstLetter = result[0].toString()

                // Only the first character changes, so RegistryHomeHeader becomes
                // "registryHomeHeader". lowercase() does not depend on the device locale.
                result = firstLetter.lowercase() + result.substring(1)
            }
            return result
        }

}
