/*
 * Decides experiment membership by requiring both the CompetitiveRegistryDiscount flag and the
 * active registry's cohort field. The flag is checked first, so registry state is read only when
 * the flag is enabled.
 */
package st.babyli.babylist.feature.featureflags

import unnamed.ActiveRegistryRepository
import unnamed.isTrue
import st.babyli.babylist.model.valueOrNull

class CompetitiveRegistryDiscountExperiment(
    private val featureFlagsRepo: FeatureFlagsRepo,
    private val registryRepo: ActiveRegistryRepository,
) {
    fun isInExperiment(): Boolean = featureFlagsRepo.isFeatureEnabled(FeatureFlagBoolean.CompetitiveRegistryDiscount) &&
            (registryRepo.state.value.valueOrNull?.isInRegistryDiscountCohort).isTrue()
}
