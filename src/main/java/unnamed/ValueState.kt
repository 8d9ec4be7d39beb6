/*
 * Holds an optional shape state and an optional error with derived flags. hasValue is true once
 * either is set, and isSuccessful only when a value is present.
 */
package unnamed

class ValueState : TypedSink {
  val lock = newDeferred()
  val valueFlow = mutableValueOf<ShapeState?>(null)
  val errorFlow = mutableValueOf<Throwable?>(null)

  init {
    derivedValueOf { valueFlow.value == null && errorFlow.value == null }
  }

  val hasValue = derivedValueOf { valueFlow.value != null || errorFlow.value != null }

  init {
    derivedValueOf { errorFlow.value != null }
  }

  val isSuccessful = derivedValueOf { valueFlow.value != null }

  override val value: ShapeState? get() = valueFlow.value
}
