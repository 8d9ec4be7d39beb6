/*
 * Builds the request body for a registry update, with each field tied to a snake_case JSON key
 * through Gson's SerializedName. The companion factory maps a domain UpdateRegistryData into the
 * nested RegistryData, ShowerInfo and UserData types and copies the two resubscribe flags across.
 * Every field is nullable and defaults to null, and with Gson's default settings null fields are
 * left out of the JSON.
 */
package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiFamily
import st.babyli.babylist.api.model.ApiOnboarding
import st.babyli.babylist.model.registry.UpdateRegistryData
import com.google.gson.annotations.SerializedName

data class UpdateRegistryRequest(
    @SerializedName("registry")
    val registry: RegistryData,
    @SerializedName("user")
    val user: UserData? = null,
    @SerializedName("resubscribe_emails")
    val resubscribeEmails: Boolean? = null,
    @SerializedName("resubscribe_push")
    val resubscribePush: Boolean? = null,
) {
    companion object {
        /**
         * Copies each matching field one to one, and only wraps nested objects (theme, family,
         * shower info, onboarding) when their source value is non-null, so an absent source value
         * stays null rather than becoming an empty object.
         */
        fun fromUpdateRegistryData(updateRegistryData: UpdateRegistryData): UpdateRegistryRequest {
            // The registry object is always built, even when every source field is null, because
            // the registry key is non-nullable in the request.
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
            // The user block exists only when onboarding data is present; the domain field
            // isHavingMultiples is sent as isHavingMultipleBabies.
            val user = updateRegistryData.onboarding?.let { onboarding ->
                UserData(
                    onboarding = ApiOnboarding(
                        isHavingMultipleBabies = onboarding.isHavingMultiples,
                        roadAhead = onboarding.roadAhead,
                        arrivalAge = onboarding.arrivalAge,
                    ),
                )
            }
            // Both resubscribe flags pass through unchanged, so null, true and false all stay
            // distinct.
            return UpdateRegistryRequest(
                registry = registry,
                user = user,
                resubscribeEmails = updateRegistryData.resubscribeEmails,
                resubscribePush = updateRegistryData.resubscribePush,
            )
        }
    }

    data class RegistryData(
        @SerializedName("url_slug")
        val urlSlug: String? = null,
        @SerializedName("note")
        val note: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("photo_url")
        val photoUrl: String? = null,
        @SerializedName("wants_insert_cards")
        val wantsInsertCards: Boolean? = null,
        @SerializedName("dismissed_add_other_registry")
        val dismissedAddOtherRegistry: Boolean? = null,
        @SerializedName("theme")
        val theme: UpdateRegistryThemeRequestData? = null,
        @SerializedName("first_name")
        val firstName: String? = null,
        @SerializedName("last_name")
        val lastName: String? = null,
        @SerializedName("paused")
        val paused: Boolean? = null,
        @SerializedName("family")
        val family: ApiFamily? = null,
        @SerializedName("shower_info")
        val showerInfo: ShowerInfo? = null,
    )

    /**
     * The factory creates this only from a non-null havingShower, so false still becomes
     * {"having_shower": false} and is not dropped.
     */
    data class ShowerInfo(
        @SerializedName("having_shower")
        val havingShower: Boolean? = null,
    )

    /**
     * Holds the onboarding answers, which go under the user key rather than inside the registry.
     */
    data class UserData(
        @SerializedName("onboarding")
        val onboarding: ApiOnboarding? = null,
    )
}
