/*
 * Converts one API registry response into the app's Registry model with a single constructor call.
 * Missing scalar values get defaults. Optional nested blocks such as theme, details, setup
 * progress, attribute data, bundled shipping and discount are built only when the API sent them.
 * Some lists drop entries that cannot be mapped. Collaborators, items, cash fund preferences,
 * address and registry type go to other mappers. The only outside state read is the app's string
 * resources, and only for the category with id 1 when localizeTitles is true.
 */
package unnamed

import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.api.model.ApiRegistryAttributeData
import st.babyli.babylist.api.model.ApiRegistryTheme
import st.babyli.babylist.api.model.ApiRegistryV2
import st.babyli.babylist.model.PrivacySettingType
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistryAttributeData
import st.babyli.babylist.model.registry.RegistryCategory
import st.babyli.babylist.model.registry.RegistryDetails
import st.babyli.babylist.model.registry.RegistryDiscount
import st.babyli.babylist.model.registry.RegistrySetupProgress
import st.babyli.babylist.model.registry.RegistryTheme
import st.babyli.babylist.model.registry.RegistryType
import st.babyli.babylist.model.registry.SetupGoal
import st.babyli.babylist.model.registry.bundledshipping.BundledShippingChoice
import st.babyli.babylist.model.registry.bundledshipping.BundledShippingSettings

/**
 * Holds no fields, so every call builds a new Registry from its argument alone, apart from the
 * string resource lookup for localized category titles.
 */
object RegistryMapper {

    @JvmStatic
    fun toRegistry(apiRegistry: ApiRegistryV2, localizeTitles: Boolean) : Registry {
        // A missing or unmapped type becomes RegistryType.Baby, and a missing top-level firstName
        // falls back to ownerFirstName. Values that arrive as strings are matched by value against
        // enum entries, with a default when nothing matches: the bundled shipping choice falls
        // back to NONE, and autoEnroll is false when absent. Timestamps and the due date are
        // parsed only when their string is present, so a missing one stays null.
        val registry = Registry(
            id = apiRegistry.id.orZero(),
            registryType = RegistryTypeMapper.toRegistryType(apiRegistry.type) ?: RegistryType.Baby,
            cashFundPreferences =
                apiRegistry.cashFundPreferences?.let(CashFundPreferencesMapper::toCashFundPreferences),
            createdAt = apiRegistry.createdAt?.let { SerializableInstant.parseInstant(it) },
            title = apiRegistry.title.orEmpty(),
            note = apiRegistry.note.orEmpty(),
            url = apiRegistry.url.orEmpty(),
            giftGiverUrl = apiRegistry.giftGiverUrl,
            photoUrl = apiRegistry.photoUrl.orEmpty(),
            urlSlug = apiRegistry.urlSlug.orEmpty(),
            firstName = apiRegistry.firstName ?: apiRegistry.ownerFirstName,
            lastName = apiRegistry.lastName,
            partnerFirstName = apiRegistry.partnerFirstName,
            partnerLastName = apiRegistry.partnerLastName,
            isActive = apiRegistry.isActive.orTrue(),
            dueDate = apiRegistry.dueDate?.let { SimpleDate.parseDateOrNull(it) },
            isDueDateKnown = apiRegistry.isDueDateKnown.orFalse(),
            address = toAddress(apiRegistry.shippingAddress),
            collaborators = apiRegistry.collaborators.orEmpty().map(CollaboratorMapper::toCollaborator),
            theme = apiRegistry.theme?.let {
                // A theme is built only when the API sent one. Its previewImage is kept only when
                // the preview has a url, so a preview with width and height but no url yields
                // null.
                RegistryTheme(
                    arrivalDateDisplay = it.arrivalDateDisplay.orEmpty(),
                    arrivalDateDisplayPreference = when (it.arrivalDateDisplayPreference) {
                        // A missing preference is treated the same as MonthDayYear. This when is
                        // an expression over an enum, so it must be exhaustive, and a new API
                        // constant will not compile until it gets a branch here.
                        null, ApiRegistryTheme.ApiArrivalDateDisplayPreference.MonthDayYear ->
                            RegistryTheme.ArrivalDisplayPreference.MonthDayYear
                        ApiRegistryTheme.ApiArrivalDateDisplayPreference.MonthYear ->
                            RegistryTheme.ArrivalDisplayPreference.MonthYear
                        ApiRegistryTheme.ApiArrivalDateDisplayPreference.Hidden ->
                            RegistryTheme.ArrivalDisplayPreference.Hidden
                    },
                    headerImageUrl = it.headerImageUrl.orEmpty(),
                    previewImage = it.previewImage?.let { previewImage ->
                        previewImage.url?.let { url ->
                            RegistryTheme.PreviewImage(
                                url,
                                previewImage.width.orZero(),
                                previewImage.height.orZero()
                            )
                        }
                    },
                    avatarImageUrl = it.avatarImageUrl,
                    avatarEmptyStateText = it.avatarEmptyStateText.orEmpty()
                )
            },
            registryDetails = apiRegistry.registryDetails?.let {
                // The fallback names are used only when details.names is null. They come from the
                // registry's own firstName and lastName, not from ownerFirstName. With firstName
                // set and lastName null, the result is the first name plus a trailing space; with
                // both null, it is a single space.
                val firstName = apiRegistry.firstName.orEmpty()
                val lastName = apiRegistry.lastName.orEmpty()
                RegistryDetails(
                    ageVisible = it.ageVisible.orFalse(),
                    arrivalDateDisplay = it.arrivalDateDisplay.orEmpty(),
                    firstNameVisible = it.firstNameVisible.orFalse(),
                    names = it.names ?: "$firstName $lastName"
                )
            },
            setupProgress = apiRegistry.setupProgress?.let { apiSetUpProgress ->
                RegistrySetupProgress(
                    setUpGoals = apiSetUpProgress.goals.orEmpty()
                        .mapNotNull {
                            // Goals the app cannot show are left out
                            SetupGoal(
                                it.id.orEmpty(),
                                it.text.orEmpty(),
                                it.actionText.orEmpty(),
                                it.state == ApiRegistryV2.ApiSetUpProgressV2.ApiGoalV2.State.Completed
                            ).takeIf { goal -> goal.isSupported }
                        }
                )
            },
            // Number of completed Hello Baby Box steps
            helloBabyBoxStepsCompleted = apiRegistry.helloBabyBox.let { helloBabyBox ->
                buildList {
                    // Each step adds one Boolean and count keeps the true ones. The result ranges
                    // from 0 to 4, or from 0 to 5 when a store purchase is required. Example:
                    // items, arrival date and address done, purchase required but not done,
                    // checklist not done gives true, true, true, false, false and a count of 3.
                    add(helloBabyBox?.isAddItemsAnyStoreCompleted.orFalse())
                    add(helloBabyBox?.isArrivalDateCompleted.orFalse())
                    add(helloBabyBox?.isShippingAddressCompleted.orFalse())
                    // The purchase step is listed only when the API marks it required, so a
                    // completed purchase on a registry that does not require one is not counted.
                    if (helloBabyBox?.isStorePurchaseRequired.orFalse()) {
                        add(helloBabyBox?.isStorePurchaseCompleted.orFalse())
                    }
                    add(helloBabyBox?.isFortyPercentChecklistCompleted.orFalse())
                }.count { it }
            },
            attributeData = apiRegistry.attributeData?.let {
                // Attribute data is built only when present. The shoe size and preference lists
                // become empty when the API omits them, and the color and subtype fields stay
                // null.
                RegistryAttributeData(
                    firstName = it.firstName.orEmpty(),
                    shoeSize = it.shoeSize?.mapNotNull {
                        // requireNotNull throws when group or size is missing. runCatching turns
                        // that, or any other exception in the block, into null, and mapNotNull
                        // then drops the entry, so one bad shoe size does not discard the rest of
                        // the list.
                        runCatching {
                            val group = requireNotNull(it.group)
                            val size = requireNotNull(it.size)
                            RegistryAttributeData.ShoeSize(
                                group = when (group) {
                                    ApiRegistryAttributeData.ApiShoeSize.ApiGroup.BABY ->
                                        RegistryAttributeData.ShoeSize.Group.BABY
                                    ApiRegistryAttributeData.ApiShoeSize.ApiGroup.TODDLER ->
                                        RegistryAttributeData.ShoeSize.Group.TODDLER
                                    ApiRegistryAttributeData.ApiShoeSize.ApiGroup.KIDS ->
                                        RegistryAttributeData.ShoeSize.Group.KIDS
                                },
                                size = size
                            )
                        }.getOrNull()
                    }.orEmpty(),
                    clothingSize = it.clothingSize.orEmpty(),
                    birthdate = it.birthdate.orEmpty(),
                    favoriteColor = when (it.favoriteColor) {
                        // Each API color maps to the model color of the same name. Because this
                        // when is an expression over an enum, adding an API color forces a new
                        // branch here.
                        null -> null
                        ApiRegistryAttributeData.ApiFavoriteColor.RED -> RegistryAttributeData.FavoriteColor.RED
                        ApiRegistryAttributeData.ApiFavoriteColor.ORANGE ->
                            RegistryAttributeData.FavoriteColor.ORANGE
                        ApiRegistryAttributeData.ApiFavoriteColor.GREEN -> RegistryAttributeData.FavoriteColor.GREEN
                        ApiRegistryAttributeData.ApiFavoriteColor.YELLOW ->
                            RegistryAttributeData.FavoriteColor.YELLOW
                        ApiRegistryAttributeData.ApiFavoriteColor.BLUE -> RegistryAttributeData.FavoriteColor.BLUE
                        ApiRegistryAttributeData.ApiFavoriteColor.PURPLE ->
                            RegistryAttributeData.FavoriteColor.PURPLE
                        ApiRegistryAttributeData.ApiFavoriteColor.BROWN -> RegistryAttributeData.FavoriteColor.BROWN
                        ApiRegistryAttributeData.ApiFavoriteColor.PINK -> RegistryAttributeData.FavoriteColor.PINK
                        ApiRegistryAttributeData.ApiFavoriteColor.WHITE -> RegistryAttributeData.FavoriteColor.WHITE
                        ApiRegistryAttributeData.ApiFavoriteColor.GRAY -> RegistryAttributeData.FavoriteColor.GRAY
                        ApiRegistryAttributeData.ApiFavoriteColor.BLACK -> RegistryAttributeData.FavoriteColor.BLACK
                        ApiRegistryAttributeData.ApiFavoriteColor.RAINBOW ->
                            RegistryAttributeData.FavoriteColor.RAINBOW
                    },
                    listSubtype = when (it.listSubtype) {
                        // A missing subtype stays null rather than defaulting to OTHER.
                        null -> null
                        ApiRegistryAttributeData.ApiListSubtype.HANUKKAH ->
                            RegistryAttributeData.ListSubtype.HANUKKAH
                        ApiRegistryAttributeData.ApiListSubtype.CHRISTMAS ->
                            RegistryAttributeData.ListSubtype.CHRISTMAS
                        ApiRegistryAttributeData.ApiListSubtype.OTHER ->
                            RegistryAttributeData.ListSubtype.OTHER
                    },
                    preferences = it.preferences?.mapNotNull {
                        // Preferences follow the same drop-on-failure pattern as shoe sizes: an
                        // entry with a missing affinity or an unusable name is skipped without
                        // affecting the others.
                        runCatching {
                            // takeIf turns a blank name, such as one made only of spaces, into
                            // null, so the requireNotNull below rejects it as well as a null name.
                            val name = it.name.takeIf { name -> !name.isNullOrBlank() }
                            val affinity = requireNotNull(it.affinity)
                            RegistryAttributeData.Preference(
                                name = requireNotNull(name),
                                affinity = when (affinity) {
                                    ApiRegistryAttributeData.ApiPreference.ApiAffinity.LOVES ->
                                        RegistryAttributeData.Preference.Affinity.LOVES
                                    ApiRegistryAttributeData.ApiPreference.ApiAffinity.NEEDS ->
                                        RegistryAttributeData.Preference.Affinity.NEEDS
                                    ApiRegistryAttributeData.ApiPreference.ApiAffinity.PLEASE_NO ->
                                        RegistryAttributeData.Preference.Affinity.PLEASE_NO
                                }
                            )
                        }.getOrNull()
                    }.orEmpty(),
                )
            },
            addedItemViaInAppBrowser = apiRegistry.addedItemViaInAppBrowser.orFalse(),
            isEligibleForRegistryDiscount = apiRegistry.isEligibleForRegistryDiscount.orFalse(),
            registryDiscountStartsAt =
                apiRegistry.registryDiscountStartsAt?.let { SerializableInstant.parseInstant(it) },
            registryDiscountEndsAt =
                apiRegistry.registryDiscountEndsAt?.let { SerializableInstant.parseInstant(it) },
            privacy = apiRegistry.privacy
                .let {
                    // firstOrNull compares each entry's value with the privacy searchLevel, which
                    // is null when the privacy block is absent. An entry is chosen only on an
                    // exact match, and no match falls back to PRIVATE.
                    PrivacySettingType.entries.firstOrNull { type -> type.value == it?.searchLevel }
                }
                ?: PrivacySettingType.PRIVATE,
            visitorPassword = apiRegistry.privacy?.visitorPassword.orEmpty(),
            privateAddress = apiRegistry.privateAddress.orFalse(),
            wantsInsertCards = apiRegistry.wantsInsertCards.orTrue(),
            categories = apiRegistry.categories?.map {
                // Each category keeps its id, editability, privacy flag and position from the API;
                // only the title may be replaced.
                RegistryCategory(
                    id = it.id.orZero(),
                    isEditable = it.isEditable.orTrue(),
                    isPrivate = it.isPrivate.orFalse(),
                    title =
                        if (localizeTitles && it.id == 1) {
                            // Category id 1 takes its title from the registry_category_incomplete
                            // string resource, but only when localizeTitles is true. This reads
                            // resources through App.instance(), so that call needs the application
                            // object to exist.
                            App.instance().getString(R.string.registry_category_incomplete)
                        } else {
                            it.title
                        }.orEmpty(),
                    position = it.position.orZero()
                )
            }.orEmpty(),
            items = apiRegistry.items?.map(RegItemMapper::fromApi).orEmpty(),
            bundledShippingSettings = apiRegistry.bundledShippingSettings?.let { apiBundledShippingSettings ->
                BundledShippingSettings(
                    choice =
                        BundledShippingChoice.entries
                            .firstOrNull { it.value == apiBundledShippingSettings.consolidationChoice }
                            ?: BundledShippingChoice.NONE,
                    autoEnroll = apiBundledShippingSettings.automaticallyEnrolled ?: false
                )
            },
            registryDiscount = apiRegistry.registryDiscount?.let { apiRegistryDiscount ->
                RegistryDiscount(
                    cohortName = apiRegistryDiscount.cohortName,
                    isEligible = apiRegistryDiscount.isEligible.orFalse(),
                    eligibilityStartsAt =
                        apiRegistryDiscount.eligibilityStartsAt?.let {
                            // The eligibility instants are parsed only when present. The three day
                            // counts below use 180, 60 and 30 only when the API sends null; an
                            // explicit 0 from the API is kept as 0.
                            SerializableInstant.parseInstant(it)
                        },
                    eligibilityEndsAt =
                        apiRegistryDiscount.eligibilityEndsAt?.let {
                            SerializableInstant.parseInstant(it)
                        },
                    discountPercent = apiRegistryDiscount.discountPercent,
                    discountThresholdAmount = apiRegistryDiscount.discountThresholdAmount,
                    orderThresholdAmount = apiRegistryDiscount.orderThresholdAmount,
                    eligibilityPostArrivalDays =
                        apiRegistryDiscount.eligibilityPostArrivalDays ?: 180,
                    eligibilityPreArrivalDays =
                        apiRegistryDiscount.eligibilityPreArrivalDays ?: 60,
                    eligibilityRegistryCreationMinDays =
                        apiRegistryDiscount.eligibilityRegistryCreationMinDays ?: 30
                )
            },
            itemCount = apiRegistry.itemCount.orZero(),
            reservationCount = apiRegistry.reservationCount.orZero(),
            giftsPurchasedCount = apiRegistry.giftsPurchasedCount.orZero(),
            isPaused = apiRegistry.paused.orFalse(),
            totalBabylistItemsAdded = apiRegistry.totalBabylistItemsAdded.orZero(),
            totalExternalItemsAdded = apiRegistry.totalExternalItemsAdded.orZero()
        )

        // The registry is returned as built; no field is adjusted after construction.
        return registry
    }

}
