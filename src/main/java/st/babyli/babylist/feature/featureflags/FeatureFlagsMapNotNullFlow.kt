/*
 * Wraps a nullable flags flow so each collection goes through the merging collector, which skips
 * nulls and changed merges.
 */
package st.babyli.babylist.feature.featureflags

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeatureFlagsMapNotNullFlow(
    private val source: Flow<FeatureFlags?>,
    private val repo: FeatureFlagsRepo,
) : Flow<FeatureFlags> {
    override suspend fun collect(collector: FlowCollector<FeatureFlags>) {
        source.collect(FeatureFlagsMapNotNullCollector(collector, repo))
    }
}
