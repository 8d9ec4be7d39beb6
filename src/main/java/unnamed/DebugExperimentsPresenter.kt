package unnamed

import com.slack.circuit.runtime.presenter.Presenter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo

/**
 * A presenter used for the debug experiments screen.
 *
 * The [present] function returns an [ExperimentsState] built from the experiments list, the
 * [expandedRows] map and an event handler.
 *
 * @param[featureFlagsRepo] The repository for accessing feature flags.
 * @param[debugHelper] The helper used to resolve flag values.
 * @param[stringResolver] The resolver for string resources.
 */
internal class DebugExperimentsPresenter(val featureFlagsRepo: FeatureFlagsRepo, val debugHelper: DebugHelper, val stringResolver: StringResolver) : Presenter<ExperimentsState> {
  /**
   * State map handed on to the screen state.
   */
  val expandedRows = SnapshotStateMap<String, Boolean>()

  /**
   * A flow of experiments built from the feature flags, sorted by description.
   */
  val experimentCollector = ExperimentCollector(featureFlagsRepo.featureFlagsStateFlow, this)

  /**
   * Collects the current experiments and builds the screen state.
   *
   * @return The experiments state
   */
  @Composable
  override fun present(): ExperimentsState {
    // Shows an empty list until the first flags value has gone through the collector.
    val experiments = experimentCollector.collectAsState(emptyList()).value
    // Remembers this presenter's own map, so row state lives as long as the presenter does.
    val rows = remember { expandedRows }
    // Keyed on the presenter, so the handler is rebuilt only when the presenter instance changes.
    val onEvent = remember(this) { ExperimentsEventHandler(this) }
    return ExperimentsState(experiments, rows, onEvent)
  }
}
