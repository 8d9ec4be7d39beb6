/*
 * Describes a registry as returned by the network layer, as one immutable data class that Gson
 * fills from JSON. It combines response-specific types (address, privacy, setup progress) with the
 * app's data models (categories, items, collaborators, shower info). Only photoUrl names its JSON
 * key explicitly, as "photo_url".
 */
package st.babyli.babylist.network.responses

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.data.Collaborator
import st.babyli.babylist.data.models.Category
import st.babyli.babylist.data.models.RegItem
import st.babyli.babylist.data.registry.CashFundPreferences
import st.babyli.babylist.data.registry.HelloBabyBox
import st.babyli.babylist.data.registry.ShowerInfo

/**
 * Optional sections are nullable, so code using this class must handle a missing address, item
 * list or discount window. Dates such as createdAt, dueDate and the discount start and end stay
 * plain strings, so any date parsing happens wherever they are used.
 */
data class RegistryResponse(
    val id: Int,
    val addedItemViaInAppBrowser: Boolean,
    val address: AddressResponse?,
    val cashFundPreferences: CashFundPreferences?,
    val categories: List<Category>?,
    val collaborators: List<Collaborator>?,
    val createdAt: String,
    val dismissedAddOtherRegistry: Boolean,
    val dueDate: String?,
    val helloBabyBox: HelloBabyBox?,
    val isDueDateKnown: Boolean,
    val isEligibleForRegistryDiscount: Boolean,
    val items: List<RegItem>?,
    val note: String,
    val partnerEmail: String?,
    val partnerFirstName: String?,
    val partnerLastName: String?,
    @SerializedName("photo_url") val photoUrl: String,
    val privacy: PrivacyResponse?,
    val registryDiscountPercentDisplay: String,
    val registryDiscountUrl: String?,
    val registryDiscountEndsAt: String?,
    val registryDiscountStartsAt: String?,
    val reservationCount: Int,
    val setupProgress: SetupProgressResponse?,
    val showerInfo: ShowerInfo?,
    val title: String,
    val url: String,
    val urlSlug: String,
    val wantsInsertCards: Boolean
)
