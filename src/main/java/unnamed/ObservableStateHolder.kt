/*
 * Keeps a state value in Compose mutable state so that reads and writes go through the snapshot
 * system, and reports the source it was created with.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ObservableStateHolder(
  private val source: StateSource,
  value: StateValue,
) : BaseStateHolder() {
  private var valueState by mutableStateOf(value)

  override fun readValue() = valueState

  override fun writeValue(value: StateValue) {
    valueState = value
  }

  override fun getSource(): StateSource = source

  /**
   * createSnapshot captures the value current at call time, while asSnapshot returns this holder
   * itself, whose value can still change.
   */
  override fun createSnapshot(transformer: StateValueTransformer): MatchState = SnapshotImpl(transformer, readValue(), source)

  override fun asSnapshot(): MatchState = this
}
