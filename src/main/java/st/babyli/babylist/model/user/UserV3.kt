/*
 * Holds a user's account data as an immutable value, with defaults for every field except id so
 * partial data still builds one. The methods only read stored fields to derive a display name,
 * detect a Google login and check experiment membership.
 */
package st.babyli.babylist.model.user

import st.babyli.babylist.api.model.ApiExperiment
import st.babyli.babylist.api.model.ApiFamily
import st.babyli.babylist.api.model.ApiUserV3
import st.babyli.babylist.model.registry.UserRegistry

data class UserV3(
    val id: Int,
    val createdAt: String = "",
    val adminId: Int? = null,
    val availableCredit: Double = 0.0,
    val email: String = "",
    val emailPreferences: ApiUserV3.EmailPreferences? = null,
    val phoneNumber: String? = null,
    val communicationPreferences: Map<String, ApiUserV3.SMSSubscriptionState> = emptyMap(),
    val events: List<ApiUserV3.Event> = emptyList(),
    val family: ApiFamily? = null,
    val firstName: String = "",
    val lastName: String = "",
    val admin: Boolean = false,
    val hasMultipleRegistries: Boolean = false,
    val registries: List<UserRegistry> = emptyList(),
    val isDayZero: Boolean = false,
    val isGiftGiver: Boolean = false,
    val isGiftGiverOnly: Boolean = false,
    val giftGiverRegistries: List<UserRegistry> = emptyList(),
    val registryId: Int? = null,
    val consentedToPromotionalOffers: Boolean? = null,
    val experiments: List<ApiExperiment> = emptyList(),
    val userLoginAccounts: List<ApiUserV3.UserLoginAccount>? = null,
    val isBlDmeCustomer: Boolean = false,
    val phoneOnlySignup: Boolean = false,
    val isOptedIntoPushWelcomeSeries: Boolean = false,
    val babylistAnonymousId: String? = null,
    val hasPersonalFinanceVertical: Boolean = false,
    val hasRegistryVertical: Boolean = false,
    internal val ldFlagsJson: String? = null
) {
    fun getFullName(): String {
        // An empty part keeps the space, so first "Ana" with an empty last name gives "Ana ".
        return "$firstName $lastName"
    }

    fun containsGoogleLoginProvider(): Boolean {
        // A null account list or null provider counts as false, and the match ignores case, so
        // "Google" matches.
        return userLoginAccounts?.any {
            it.provider?.equals("google", ignoreCase = true) ?: false
        } ?: false
    }

    /**
     * Only the first experiment with a matching name value is checked, and a missing match or null
     * group gives false.
     */
    fun isInExperiment(experimentName: ApiExperiment.Name) =
        experiments.firstOrNull { it.name?.value == experimentName.value }?.group ==
                        ApiExperiment.Group.Experiment
}
