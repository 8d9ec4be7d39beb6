package unnamed

import kotlin.jvm.internal.Ref
import com.slack.circuit.runtime.CircuitUiState

/**
 * Runs the reducer on the current state, stores the result in [stateRef] and publishes it to
 * [slot]. The incoming value is not used.
 */
public class ReduceStateLambda(
  private val stateRef: Ref.ObjectRef<CircuitUiState>,
  private val reducer: Reducer,
  private val slot: StateStore.Slot,
) {
  public suspend operator fun invoke(value: Any?) {
    // The ref is written before publishing, so the next call reduces from this result.
    stateRef.element = reducer.reduce(stateRef.element) as CircuitUiState
    slot.value = stateRef.element as CircuitUiState
  }
}
