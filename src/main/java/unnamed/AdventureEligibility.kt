/*
 * Decides whether a user qualifies for the ChooseYourOwnAdventure experience, either once on
 * demand or as a live StateFlow. Both paths call the companion isEligible, which requires the user
 * to be in that experiment and the active registry to be of type Baby. A missing user or registry
 * counts as not eligible. The flow is built on first access and then kept running in this class's
 * own scope.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import st.babyli.babylist.api.model.ApiExperiment
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistryType
import st.babyli.babylist.model.user.UserV3
import kotlinx.coroutines.CoroutineDispatcher

class AdventureEligibility(
    private val userRepository: UserV3Repository,
    private val registryRepository: ActiveRegistryRepository,
    scope: CoroutineDispatcher,
) {
    /**
     * In plus, an element on the right replaces one with the same key on the left, so
     * defaultDispatcher() takes precedence over the passed-in context.
     */
    private val scope = CoroutineScope(scope.plus(defaultDispatcher() as CoroutineContext))

    /**
     * Nothing is collected until getEligibilityFlow is first called. From then on, Eagerly keeps
     * collecting, and the value stays false until both repository states have emitted.
     */
    private val eligibility: StateFlow<Boolean> by lazy {
        combine(
            userRepository.state,
            registryRepository.state,
        ) { userResult, registryResult ->
            isEligible(userResult.getValueOrNull(), registryResult.getValueOrNull())
        }.stateIn(this.scope, SharingStarted.Eagerly, false)
    }

    /**
     * The user is fetched first and then the registry is awaited, one after the other. A failed
     * result becomes null and therefore yields false.
     */
    suspend fun checkEligibility(): Boolean {
        val user = userRepository.fetchUser().getOrNull()
        val registry = registryRepository.awaitRegistryLoad().getOrNull()

        return isEligible(user, registry)
    }

    fun getEligibilityFlow(): StateFlow<Boolean> = eligibility

    companion object {
        @JvmStatic
        fun isEligible(
            user: UserV3?,
            registry: Registry?,
        ): Boolean {
            // Comparing with true turns a null user into false.
            val userInExperiment = user?.isInExperiment(ApiExperiment.Name.ChooseYourOwnAdventure) == true
            if (!userInExperiment) {
                return false
            }

            // A null registry compares unequal to Baby, so it is rejected here.
            val isBabyRegistry = registry?.registryType == RegistryType.Baby
            if (!isBabyRegistry) {
                return false
            }

            return true
        }
    }
}
