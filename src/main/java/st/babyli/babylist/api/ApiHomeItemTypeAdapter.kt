package st.babyli.babylist.api

import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.Locale
import st.babyli.babylist.api.model.home.ApiHomeBrands
import st.babyli.babylist.api.model.home.ApiHomeExternalRegistries
import st.babyli.babylist.api.model.home.ApiHomeGuides
import st.babyli.babylist.api.model.home.ApiHomeHeader
import st.babyli.babylist.api.model.home.ApiHomeItem
import st.babyli.babylist.api.model.home.ApiHomeItemType
import st.babyli.babylist.api.model.home.ApiHomeNotices
import st.babyli.babylist.api.model.home.ApiHomeProducts
import st.babyli.babylist.api.model.home.ApiHomeRegItems
import st.babyli.babylist.api.model.home.ApiHomeShareRegistry
import st.babyli.babylist.api.model.home.ApiHomeStores
import st.babyli.babylist.api.model.home.ApiHomeSummary
import st.babyli.babylist.api.model.home.ApiHomeTransfer
import st.babyli.babylist.api.model.home.ApiLinkAndTransferDayZero
import st.babyli.babylist.api.model.home.ApiShareExtension
import unnamed.ErrorLogger
import unnamed.JsonElement2
import unnamed.ObjectDeserializer
import unnamed.cm9
import unnamed.ul9
import unnamed.xk9

/**
 * Picks the ApiHomeItem subclass named by the JSON "type" field. A missing, null or unknown type
 * gives null instead of throwing.
 */
class ApiHomeItemTypeAdapter : ObjectDeserializer<ApiHomeItem> {
    /**
     * Built once per adapter instance, on first use.
     */
    private val gson: Gson by lazy { Gson() }

    override fun deserialize(
        json: JsonElement2?, typeOfT: Type?, context: xk9?
    ): ApiHomeItem? {

        val itemTypeKey = "type"
        val itemTypeRaw = json?.asJsonObject?.let { jsonObject ->
            // a JSON null "type" is treated like a missing one
            if (jsonObject.getMember(itemTypeKey)?.let { it is ul9 } == true) {
                null
            } else {
                (jsonObject.members[itemTypeKey] as cm9?)?.p()
            }
        }
        // Only the first letter is uppercased to match the enum names, e.g. "registrySummary"
        // becomes RegistrySummary. Locale.ROOT keeps this the same on every device locale.
        val itemType =
            itemTypeRaw?.replaceFirstChar { it.titlecase(Locale.ROOT) }?.let { typeName ->
                try {
                    ApiHomeItemType.valueOf(typeName)
                } catch (e: IllegalArgumentException) {
                    ErrorLogger.w("ApiHomeItemTypeAdapter found unknown type: $itemTypeRaw. $e")
                    // An unrecognised type is logged as a warning and ends the whole call with
                    // null.
                    return null
                }
            }

        // This when is exhaustive, so every new ApiHomeItemType value needs its own branch before
        // this compiles.
        return when (itemType) {
            ApiHomeItemType.RegistryHomeHeader -> gson.b(json, ApiHomeHeader::class.java)
            ApiHomeItemType.RegistrySummary -> gson.b(json, ApiHomeSummary::class.java)
            ApiHomeItemType.RegistryHomeNotices -> gson.b(json, ApiHomeNotices::class.java)
            ApiHomeItemType.AddItemsStores -> gson.b(json, ApiHomeStores::class.java)
            ApiHomeItemType.AddItemsBrands -> gson.b(json, ApiHomeBrands::class.java)
            ApiHomeItemType.RegistryHomeTransferRegistries -> gson.b(
                json, ApiHomeTransfer::class.java
            )
            ApiHomeItemType.RegistryHomeProducts -> gson.b(
                json, ApiHomeProducts::class.java
            )
            ApiHomeItemType.RegistryHomeGuides -> gson.b(json, ApiHomeGuides::class.java)
            ApiHomeItemType.LinkAndTransferDayZero -> gson.b(
                json, ApiLinkAndTransferDayZero::class.java
            )
            ApiHomeItemType.ShareExtension -> gson.b(json, ApiShareExtension::class.java)
            ApiHomeItemType.RegistryHomeExternalRegistries -> gson.b(
                json, ApiHomeExternalRegistries::class.java
            )
            ApiHomeItemType.RegistryHomeRegItems -> gson.b(
                json, ApiHomeRegItems::class.java
            )

            ApiHomeItemType.RegistryHomeShareDetails -> gson.b(
                json, ApiHomeShareRegistry::class.java
            )

            // Reached with no warning when "type" is missing or null, or json itself is null.
            null -> null
        }
    }
}
