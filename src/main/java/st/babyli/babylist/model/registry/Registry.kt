/*
 * Holds one registry's details, names, collaborators, items and discount data as an immutable
 * value whose defaults let a partial payload still build. Discount fields are derived once at
 * construction, preferring the nested registryDiscount over deprecated top-level fields. Helper
 * methods look up items by id or product id, list stores, classify the registry type and match a
 * user email against collaborators.
 */
package st.babyli.babylist.model.registry

import st.babyli.babylist.model.Address
import st.babyli.babylist.model.PrivacySettingType
import st.babyli.babylist.model.registry.bundledshipping.BundledShippingSettings
import unnamed.SimpleDate
import unnamed.SerializableInstant

data class Registry(
    val id: Int = 0,
    val registryType: RegistryType = RegistryType.Baby,
    val createdAt: SerializableInstant? = null,
    val title: String = "",
    val note: String = "",
    val url: String = "",
    val giftGiverUrl: String? = null,
    val photoUrl: String? = "",
    val urlSlug: String = "",
    val firstName: String? = null,
    val lastName: String? = null,
    val partnerFirstName: String? = null,
    val partnerLastName: String? = null,
    val isDueDateKnown: Boolean = false,
    val attributeData: RegistryAttributeData? = null,
    val dueDate: SimpleDate? = null,
    val address: Address = Address(),
    val collaborators: List<Collaborator> = emptyList(),
    val theme: RegistryTheme? = null,
    val registryDetails: RegistryDetails? = null,
    val cashFundPreferences: CashFundPreferences? = null,
    val setupProgress: RegistrySetupProgress? = null,
    val helloBabyBoxStepsCompleted: Int = 0,
    val addedItemViaInAppBrowser: Boolean = false,
    @Deprecated("Use isDiscountEligible")
    val isEligibleForRegistryDiscount: Boolean = false,
    @Deprecated("Use discountStartsAt")
    val registryDiscountStartsAt: SerializableInstant? = null,
    @Deprecated("Use discountEndsAt")
    val registryDiscountEndsAt: SerializableInstant? = null,
    val privacy: PrivacySettingType = PrivacySettingType.PRIVATE,
    val visitorPassword: String = "",
    val privateAddress: Boolean = false,
    val wantsInsertCards: Boolean = true,
    val categories: List<RegistryCategory> = emptyList(),
    val items: List<RegItem> = emptyList(),
    val bundledShippingSettings: BundledShippingSettings? = BundledShippingSettings(),
    val registryDiscount: RegistryDiscount? = RegistryDiscount(),
    val isActive: Boolean = true,
    val itemCount: Int = 0,
    val reservationCount: Int = 0,
    val giftsPurchasedCount: Int = 0,
    val isPaused: Boolean = false,
    val totalBabylistItemsAdded: Int = 0,
    val totalExternalItemsAdded: Int = 0
) {
    // True only when registryDiscount is non-null and its isInCohort is true; a null discount
    // gives false.
    val isInRegistryDiscountCohort: Boolean = registryDiscount?.isInCohort == true

    // Values from registryDiscount take precedence over the older top-level fields
    val discountEndsAt: SerializableInstant? = registryDiscount?.eligibilityEndsAt ?: registryDiscountEndsAt

    // As with discountEndsAt, a null registryDiscount or a null eligibilityStartsAt falls back to
    // registryDiscountStartsAt.
    val discountStartsAt: SerializableInstant? = registryDiscount?.eligibilityStartsAt ?: registryDiscountStartsAt

    // The default registryDiscount is a RegistryDiscount() instance, so
    // isEligibleForRegistryDiscount is used only when registryDiscount is null or yields a null
    // isEligible.
    val isDiscountEligible: Boolean = registryDiscount?.isEligible ?: isEligibleForRegistryDiscount

    // Linear scan that returns the first item with a matching id, or null when none match or items
    // is empty.
    fun getItem(registryItemID: Int): RegItem? {
        items.forEach {
            if (it.id == registryItemID) {
                return it
            }
        }
        return null
    }

    fun getStores(): List<String> {
        // distinctBy keeps the first item for each store in list order, so stores A, B, A give [A,
        // B].
        return items
            .distinctBy { it.store }
            .map {
                it.store
            }
    }

    fun isBabyRegistry(): Boolean {
        return (registryType == RegistryType.Baby)
    }

    //Returns true if there are no collaborators or if the user is not a collaborator
    fun isOwner(userEmail: String): Boolean {
        return (collaborators.isEmpty() || collaborators.none {
            it.email.equals(userEmail, true)
        })
    }

    fun isWishlist(): Boolean {
        // Every other type, Baby included, returns false.
        return (registryType == RegistryType.Holiday || registryType == RegistryType.Birthday)
    }

    fun itemWithProductId(productId: Int): RegItem? {
        // Returns the first item with this productId, or null if none match.
        return items.firstOrNull {
            it.productId == productId
        }
    }
}
