/*
 * Loads the validator's states from the API and caches them through CachedRepository, which
 * exposes them as the states flow.
 */
package unnamed

import st.babyli.babylist.model.health.HealthInsuranceVerifierInsurance
import st.babyli.babylist.model.health.HealthInsuranceVerifierState
import kotlinx.coroutines.CoroutineDispatcher

/** The states the health validator offers, each with the insurances it knows there. */
class HealthValidatorRepository(
    private val api: HealthInsuranceVerifierApi,
    context: CoroutineDispatcher,
) : CachedRepository<List<HealthInsuranceVerifierState>>(context) {
    /**
     * Read once at construction, so it refers to the inherited state object as it was then.
     */
    val states = state

    /**
     * A failed request stays a failure through map. Otherwise missing ids become 0, missing flags
     * false, missing names empty, and a null insurance list empty.
     */
    override suspend fun fetch(): Result<List<HealthInsuranceVerifierState>> = api.getStates().map { states ->
        states.map { s ->
            HealthInsuranceVerifierState(s.id ?: 0, s.enabled ?: false, s.stateName.orEmpty(), s.insurances.orEmpty().map {
                HealthInsuranceVerifierInsurance(it.id ?: 0, it.company.orEmpty(), it.enabled ?: false, it.promoted ?: false)
            })
        }
    }
}
