/*
 * Converts a registry as received from the API into the app's Registry model. Missing values get
 * fixed defaults, and nested objects (address, Hello Baby Box, showers, categories, privacy) are
 * built from their API counterparts. Date strings are parsed only when present, so an absent date
 * stays null instead of being parsed. Some fields, such as type, the names and experiments, are
 * passed through as received.
 */
package st.babyli.babylist.api.model

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate

import sb.parseInstant
import sb.parseLocalDate

import st.babyli.babylist.model.PrivacySettingType
import st.babyli.babylist.model.registry.Category
import st.babyli.babylist.model.registry.HelloBabyBox
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistrySetupProgress
import st.babyli.babylist.model.registry.Shower
import st.babyli.babylist.model.registry.ShowerInfo

/**
 * Most defaults are empty strings, zero or false, but wantsInsertCards and each category's
 * editable flag default to true. An omitted value there therefore turns the feature on rather than
 * off.
 */
fun ApiRegistry.toRegistry(): Registry {
    return Registry(
        id = id ?: 0,
        type = type,
        cashFundPreferences = cashFundPreferences,
        createdAt = createdAt?.let { Instant.parseInstant(it) },
        title = title ?: "",
        note = note ?: "",
        url = url ?: "",
        photoUrl = photoUrl ?: "",
        urlSlug = urlSlug ?: "",
        firstName = firstName,
        lastName = lastName,
        partnerFirstName = partnerFirstName,
        partnerLastName = partnerLastName,
        dueDate = dueDate?.let { LocalDate.parseLocalDate(it) },
        dueDateKnown = isDueDateKnown ?: false,
        address = address?.let {
            // These arguments are positional and are mostly strings or booleans, so reordering
            // them here or in Address still compiles but swaps values, for example city into
            // country. A missing address yields Address() with its own defaults.
            st.babyli.babylist.model.Address(
                it.address1 ?: "",
                it.address2 ?: "",
                it.city ?: "",
                it.country ?: "",
                it.userConfirmed ?: false,
                it.avsConfirmed ?: false,
                it.name ?: "",
                it.needsConfirmation ?: false,
                it.phone ?: "",
                it.state ?: "",
                it.zip ?: ""
            )
        } ?: st.babyli.babylist.model.Address(),
        collaborators = collaborators ?: emptyList(),
        totalReservations = reservationCount ?: 0,
        giftsPurchasedCount = giftsPurchasedCount,
        setupProgress = RegistrySetupProgress(setupProgress),
        helloBabyBox = helloBabyBox?.let {
            // These twelve positional arguments, ten of them booleans, must follow HelloBabyBox's
            // parameter order exactly. A missing box uses HelloBabyBox.defaultInstance() rather
            // than the per-field defaults built here.
            HelloBabyBox(
                it.headerText ?: "",
                it.isEligible ?: false,
                it.isQualified ?: false,
                it.isOrderPlaced ?: false,
                it.isStorePurchaseRequired ?: false,
                it.isStorePurchaseCompleted ?: false,
                it.isArrivalDateCompleted ?: false,
                it.isShippingAddressCompleted ?: false,
                it.isAddItemsAnyStoreCompleted ?: false,
                it.isAddItemsBabylistStoreCompleted ?: false,
                it.isFortyPercentChecklistCompleted ?: false,
                it.footerText ?: ""
            )
        } ?: HelloBabyBox.defaultInstance(),
        addedItemViaInAppBrowser = addedItemViaInAppBrowser ?: false,
        dismissedAddOtherRegistry = dismissedAddOtherRegistry ?: false,
        isEligibleForRegistryDiscount = isEligibleForRegistryDiscount ?: false,
        registryDiscountPercentDisplay = registryDiscountPercentDisplay ?: "",
        registryDiscountStartsAt = registryDiscountStartsAt?.let { Instant.parseInstant(it) },
        registryDiscountEndsAt = registryDiscountEndsAt?.let { Instant.parseInstant(it) },
        shippingConsolidationDescription = shippingConsolidation?.description,
        showerInfo = ShowerInfo(
            enabled = showerInfo?.isEnabled ?: false,
            showers = showerInfo?.showers.takeIf { !it.isNullOrEmpty() }?.mapNotNull {
                // A null or empty showers list becomes an empty list. Each shower's id, date and
                // title are copied without conversion, and only note and public get defaults.
                Shower(
                    id = it.id,
                    date = it.date,
                    title = it.title,
                    note = it.note ?: "",
                    public = it.isPublic ?: false
                )
            } ?: emptyList()
        ),
        // Unrecognized privacy settings fall back to PRIVATE
        privacySettingType = when {
            // The checks run in this order and the first match wins, so a settings type that
            // matched several cases would resolve to BABYLIST before GOOGLE before PRIVATE.
            PrivacySettingType.BABYLIST.equalsPrivacySettingsType(privacy?.settingsType) -> PrivacySettingType.BABYLIST
            PrivacySettingType.GOOGLE.equalsPrivacySettingsType(privacy?.settingsType) -> PrivacySettingType.GOOGLE
            PrivacySettingType.PRIVATE.equalsPrivacySettingsType(privacy?.settingsType) -> PrivacySettingType.PRIVATE
            else -> PrivacySettingType.PRIVATE
        },
        privacyValue = privacy?.value ?: "",
        privateAddress = this.privateAddress ?: false,
        wantsInsertCards = this.wantsInsertCards ?: true,
        experiments = experiments,
        featuredGuidesSlug = this.featuredGuidesSlug,
        categories = categories.takeIf {
            // A null or empty categories list becomes an empty list, so Registry always receives a
            // non-null categories value.
            !it.isNullOrEmpty()
        }?.mapNotNull {
            // A category missing its id or position gets 0, so several such categories would share
            // id 0 and position 0.
            Category(
                id = it.id ?: 0,
                private = it.isPrivate ?: false,
                position = it.position ?: 0,
                title = it.title ?: "",
                editable = it.isEditable ?: true
            )
        } ?: emptyList(),
        items = items?.toRegItems() ?: emptyList()
    )
}
