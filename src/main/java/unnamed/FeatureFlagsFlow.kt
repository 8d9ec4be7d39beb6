/*
 * Cold flow that, on each collection, collects the repository's flag flow through a new
 * FeatureFlagMapper, so every collector gets its own mapping of each emission.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import st.babyli.babylist.feature.featureflags.FeatureFlags

class FeatureFlagsFlow(
    private val source: Flow<FeatureFlags>,
    private val presenter: DebugFeatureFlagsPresenter
) :
    Flow<List<ExperimentItem.FeatureFlag2>> {
    override suspend fun collect(collector: FlowCollector<List<ExperimentItem.FeatureFlag2>>) {
        source.collect(FeatureFlagMapper(collector, presenter))
    }
}
