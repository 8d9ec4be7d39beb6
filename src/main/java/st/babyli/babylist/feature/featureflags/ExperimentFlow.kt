/*
 * Turns a flow of FeatureFlags snapshots into a flow of variations for one experiment. Each
 * upstream snapshot is handed to an ExperimentFlowCollector, which resolves it and emits the
 * result.
 */
package st.babyli.babylist.feature.featureflags

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExperimentFlow(
    private val upstream: Flow<FeatureFlags>,
    private val experiment: IExperiment,
    private val repo: FeatureFlagsRepo,
    private val defaultValue: String,
) : Flow<IExperiment.Variation> {
    /**
     * The flow is cold: every call to collect starts its own upstream collection, and no work
     * happens before that.
     */
    override suspend fun collect(collector: FlowCollector<IExperiment.Variation>) {
        upstream.collect(
            ExperimentFlowCollector(
                collector,
                experiment,
                repo,
                defaultValue
            )
        )
    }
}
