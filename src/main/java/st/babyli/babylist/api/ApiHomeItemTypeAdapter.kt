/*
 * Gson deserializer that picks a concrete ApiHomeItem subclass from the object's "type" string.
 * The string's first letter is capitalized and the result is matched to an ApiHomeItemType
 * constant. The whole JSON object is then parsed again by a separate Gson instance bound to the
 * matching class. A missing, null or unknown type yields null instead of an exception.
 */
package st.babyli.babylist.api

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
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
import timber.log.Timber

class ApiHomeItemTypeAdapter : JsonDeserializer<ApiHomeItem> {
    /**
     * Created on first use and reused for every item; it has only default Gson settings, so
     * options on the Gson that invoked this adapter do not apply to the item's fields.
     */
    private val gson: Gson by lazy { Gson() }

    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): ApiHomeItem? {

        val itemTypeKey = "type"
        // A null json gives a null type and so a null result; asJsonObject throws if json is not
        // an object, such as a bare array or string.
        val itemTypeRaw = json?.asJsonObject?.let { jsonObject ->
            // a JSON null "type" is treated like a missing one
            if (jsonObject.get(itemTypeKey)?.let { it is JsonNull } == true) {
                null
            } else {
                // asString throws if "type" holds a nested object rather than a string.
                jsonObject.get(itemTypeKey)?.asString
            }
        }
        // Only the first character changes, so "registryHomeHeader" becomes "RegistryHomeHeader"
        // and matches, while "registry_home_header" stays unknown; Locale.ROOT keeps the casing
        // independent of the device locale.
        val itemType =
            itemTypeRaw?.replaceFirstChar { it.titlecase(Locale.ROOT) }?.let { typeName ->
                try {
                    ApiHomeItemType.valueOf(typeName)
                } catch (e: IllegalArgumentException) {
                    Timber.w("ApiHomeItemTypeAdapter found unknown type: $itemTypeRaw. $e")
                    // Because let is inline, this return leaves deserialize itself, so an unknown
                    // type drops the item rather than failing the whole parse.
                    return null
                }
            }

        // As an expression over the enum plus null, this when must be exhaustive, so a new
        // ApiHomeItemType constant will not compile until it gets a branch here.
        return when (itemType) {
            ApiHomeItemType.RegistryHomeHeader -> gson.fromJson(json, ApiHomeHeader::class.java)
            ApiHomeItemType.RegistrySummary -> gson.fromJson(json, ApiHomeSummary::class.java)
            ApiHomeItemType.RegistryHomeNotices -> gson.fromJson(json, ApiHomeNotices::class.java)
            ApiHomeItemType.AddItemsStores -> gson.fromJson(json, ApiHomeStores::class.java)
            ApiHomeItemType.AddItemsBrands -> gson.fromJson(json, ApiHomeBrands::class.java)
            ApiHomeItemType.RegistryHomeTransferRegistries -> gson.fromJson(
                json, ApiHomeTransfer::class.java
            )
            ApiHomeItemType.RegistryHomeProducts -> gson.fromJson(
                json, ApiHomeProducts::class.java
            )
            ApiHomeItemType.RegistryHomeGuides -> gson.fromJson(json, ApiHomeGuides::class.java)
            ApiHomeItemType.LinkAndTransferDayZero -> gson.fromJson(
                json, ApiLinkAndTransferDayZero::class.java
            )
            ApiHomeItemType.ShareExtension -> gson.fromJson(json, ApiShareExtension::class.java)
            ApiHomeItemType.RegistryHomeExternalRegistries -> gson.fromJson(
                json, ApiHomeExternalRegistries::class.java
            )
            ApiHomeItemType.RegistryHomeRegItems -> gson.fromJson(
                json, ApiHomeRegItems::class.java
            )

            ApiHomeItemType.RegistryHomeShareDetails -> gson.fromJson(
                json, ApiHomeShareRegistry::class.java
            )

            // Reached when json was null or its "type" was missing or JSON null.
            null -> null
        }
    }
}
