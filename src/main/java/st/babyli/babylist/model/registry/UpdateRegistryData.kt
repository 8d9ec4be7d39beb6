/*
 * Holds an optional value for each registry field it lists, plus nested onboarding, family and
 * theme groups; every property defaults to null, so callers name only the fields they set.
 */
package st.babyli.babylist.model.registry

data class UpdateRegistryData(
    val firstName: String? = null,
    val lastName: String? = null,
    val urlSlug: String? = null,
    val note: String? = null,
    val title: String? = null,
    val photoUrl: String? = null,
    val wantsInsertCards: Boolean? = null,
    val dismissedAddOtherRegistry: Boolean? = null,
    val theme: UpdateRegistryThemeData? = null,
    val paused: Boolean? = null,
    val onboarding: Onboarding? = null,
    val family: Family? = null,
    val resubscribeEmails: Boolean? = null,
    val resubscribePush: Boolean? = null,
    val havingShower: Boolean? = null,
) {
    data class Onboarding(
        val roadAhead: String? = null,
        val isHavingMultiples: Boolean? = null,
        val arrivalAge: String? = null,
    )

    /**
     * arrivalDate and isArrivalDateKnown are separate nullable values, so either can be set
     * without the other.
     */
    data class Family(
        val arrivalDate: String? = null,
        val planningStage: String? = null,
        val isArrivalDateKnown: Boolean? = null,
    )
}
