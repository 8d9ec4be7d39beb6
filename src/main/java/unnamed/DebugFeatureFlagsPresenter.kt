/*
 * Debug presenter that turns the feature-flag repository's state into a sorted list of flag items
 * and pairs it with a map of override values keyed by flag key. Calling onDismiss with a key
 * removes that key's override.
 */
package unnamed

import com.slack.circuit.runtime.presenter.Presenter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo

class DebugFeatureFlagsPresenter(
    val featureFlagsRepo: FeatureFlagsRepo,
    val flagContext: DebugHelper,
    val resources: ResourceResolver
) : Presenter<ScreenState> {

    val overrides = mutableStateMapOf<String, Boolean>()
    val flagsFlow: Flow<List<ExperimentItem.FeatureFlag2>> =
        FeatureFlagsFlow(featureFlagsRepo.featureFlagsStateFlow, this)

    @Composable
    override fun present(): ScreenState {
        // Holds an empty list until the mapped flow emits its first value.
        val flags = flagsFlow.collectAsState(initial = listOf()).value
        val stateOverrides = remember { overrides }
        // Keyed on the presenter, so the same lambda is reused across recompositions.
        val onDismiss: (String) -> Unit = remember(this) {
            { resetOverride ->
                overrides.remove(resetOverride)
            }
        }
        return ScreenState(
            flags = flags,
            overrides = stateOverrides,
            onDismiss = onDismiss,
        )
    }
}
