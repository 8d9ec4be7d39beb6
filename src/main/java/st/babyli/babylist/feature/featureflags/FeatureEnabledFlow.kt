package st.babyli.babylist.feature.featureflags

import unnamed.CollectableFlow
import unnamed.FlowCollector

class FeatureEnabledFlow(
    private val upstream: CollectableFlow<FeatureFlags>,
    private val featureFlag: IFeatureFlag,
    private val repo: FeatureFlagsRepo,
) : CollectableFlow<Boolean> {
    /**
     * Emits one Boolean for each upstream snapshot. Repeated equal values are not filtered here.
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
