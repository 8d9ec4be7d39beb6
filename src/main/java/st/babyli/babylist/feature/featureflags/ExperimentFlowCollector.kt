/*
 * Resolves each FeatureFlags snapshot for one experiment, using repo.debugHelper and defaultValue,
 * and sends the matching variation downstream, one emission per upstream value.
 */
package st.babyli.babylist.feature.featureflags

import kotlinx.coroutines.flow.FlowCollector

class ExperimentFlowCollector<T>(
    private val downstream: FlowCollector<IExperiment.Variation>,
    private val experiment: IExperiment,
    private val repo: FeatureFlagsRepo,
    private val defaultValue: String,
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException if T is anything other than FeatureFlags.
        val featureFlags = value as FeatureFlags
        val currentValue = featureFlags.getCurrentValueFor(experiment, repo.debugHelper, defaultValue)
        downstream.emit(experiment.variationForValue(currentValue))
    }
}
