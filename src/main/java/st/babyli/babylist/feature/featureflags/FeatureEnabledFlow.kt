/*
 * Turns a flow of FeatureFlags snapshots into a Boolean flow for one flag. Each snapshot is
 * resolved by a FeatureEnabledFlowCollector.
 */
package st.babyli.babylist.feature.featureflags

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeatureEnabledFlow(
    private val upstream: Flow<FeatureFlags>,
    private val featureFlag: IFeatureFlag,
    private val repo: FeatureFlagsRepo,
) : Flow<Boolean> {
    /**
     * Each collect call subscribes to upstream anew, so separate collectors never share a
     * subscription.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            FeatureEnabledFlowCollector(
                collector,
                featureFlag = featureFlag,
                repo
            )
        )
    }
}
