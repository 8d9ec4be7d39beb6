package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiFamily
import st.babyli.babylist.api.model.ApiOnboarding
import st.babyli.babylist.model.registry.UpdateRegistryData
import unnamed.z0f

/**
 * Only registry is required. The other fields default to null.
 */
data class UpdateRegistryRequest(
    @z0f("registry")
    val registry: RegistryData,
    @z0f("user")
    val user: UserData? = null,
    @z0f("resubscribe_emails")
    val resubscribeEmails: Boolean? = null,
    @z0f("resubscribe_push")
    val resubscribePush: Boolean? = null,
) {
    companion object {
        fun fromUpdateRegistryData(updateRegistryData: UpdateRegistryData): UpdateRegistryRequest {
            // Nested parts are built only from non-null sources: theme and family stay null when
            // absent, and showerInfo exists only when havingShower is non-null. A false
            // havingShower still yields a ShowerInfo.
            val registry = RegistryData(
                urlSlug = updateRegistryData.urlSlug,
                note = updateRegistryData.note,
                title = updateRegistryData.title,
                photoUrl = updateRegistryData.photoUrl,
                wantsInsertCards = updateRegistryData.wantsInsertCards,
                dismissedAddOtherRegistry = updateRegistryData.dismissedAddOtherRegistry,
                theme = updateRegistryData.theme?.let { theme ->
                    UpdateRegistryThemeRequestData.fromUpdateRegistryThemeData(theme)
                },
                firstName = updateRegistryData.firstName,
                lastName = updateRegistryData.lastName,
                paused = updateRegistryData.paused,
                family = updateRegistryData.family?.let { family ->
                    ApiFamily(
                        arrivalDate = family.arrivalDate,
                        planningStage = family.planningStage,
                        isArrivalDateKnown = family.isArrivalDateKnown,
                    )
                },
                showerInfo = updateRegistryData.havingShower?.let { havingShower ->
                    ShowerInfo(
                        havingShower = havingShower,
                    )
                }
            )
            // User stays null unless onboarding is set, so a request with no onboarding builds no
            // UserData, not even an empty one.
            val user = updateRegistryData.onboarding?.let { onboarding ->
                UserData(
                    onboarding = ApiOnboarding(
                        isHavingMultipleBabies = onboarding.isHavingMultiples,
                        roadAhead = onboarding.roadAhead,
                        arrivalAge = onboarding.arrivalAge,
                    ),
                )
            }
            // The resubscribe flags are copied unchanged, so a null in the source stays null here.
            return UpdateRegistryRequest(
                registry = registry,
                user = user,
                resubscribeEmails = updateRegistryData.resubscribeEmails,
                resubscribePush = updateRegistryData.resubscribePush,
            )
        }
    }

    /**
     * Every field is nullable and defaults to null. Scalars are copied straight from
     * UpdateRegistryData, so source nulls carry through.
     */
    data class RegistryData(
        @z0f("url_slug")
        val urlSlug: String? = null,
        @z0f("note")
        val note: String? = null,
        @z0f("title")
        val title: String? = null,
        @z0f("photo_url")
        val photoUrl: String? = null,
        @z0f("wants_insert_cards")
        val wantsInsertCards: Boolean? = null,
        @z0f("dismissed_add_other_registry")
        val dismissedAddOtherRegistry: Boolean? = null,
        @z0f("theme")
        val theme: UpdateRegistryThemeRequestData? = null,
        @z0f("first_name")
        val firstName: String? = null,
        @z0f("last_name")
        val lastName: String? = null,
        @z0f("paused")
        val paused: Boolean? = null,
        @z0f("family")
        val family: ApiFamily? = null,
        @z0f("shower_info")
        val showerInfo: ShowerInfo? = null,
    )

    data class ShowerInfo(
        @z0f("having_shower")
        val havingShower: Boolean? = null,
    )

    /**
     * Onboarding is the only field, and it is null unless set.
     */
    data class UserData(
        @z0f("onboarding")
        val onboarding: ApiOnboarding? = null,
    )
}
