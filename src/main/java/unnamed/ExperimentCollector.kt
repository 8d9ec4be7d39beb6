package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import st.babyli.babylist.feature.featureflags.FeatureFlags

/**
 * Maps the feature flag flow to the list of experiments.
 */
internal class ExperimentCollector(private val flow: StateFlow<FeatureFlags>, private val presenter: DebugExperimentsPresenter): Flow<List<ExperimentItem.Experiment2>> {
  /**
   * Collects values from this flow and emits them to the given [collector].
   */
  override suspend fun collect(collector: FlowCollector<List<ExperimentItem.Experiment2>>) {
    // Each collector gets its own filter. Collecting a StateFlow never completes normally, so this
    // ends only by cancellation.
    flow.collect(ExperimentFilter(collector, presenter))
  }
}
