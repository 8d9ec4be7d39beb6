/*
 * Sends one Boolean downstream for every FeatureFlags snapshot, resolved for a single flag with
 * repo.debugHelper.
 */
package st.babyli.babylist.feature.featureflags

import kotlinx.coroutines.flow.FlowCollector

class FeatureEnabledFlowCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val featureFlag: IFeatureFlag,
    private val repo: FeatureFlagsRepo,
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Casting a value that is not FeatureFlags throws ClassCastException here.
        val featureFlags = value as FeatureFlags

        // Passes false as the default value.
        downstream.emit(
            featureFlags.getCurrentValueFor(
                flag = featureFlag,
                debugHelper = repo.debugHelper,
                default = false
            )
        )
    }
}
