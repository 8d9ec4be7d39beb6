package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Emits the transform of the first two combined values.
@Suppress("UNCHECKED_CAST")
internal fun <T1, T2, R> emitCombined(
  transform: suspend (T1, T2) -> R
): suspend FlowCollector<R>.(Array<Any?>) -> Unit = { values ->
  emit(
    transform(
      values[0] as T1,
      values[1] as T2
    )
  )
}
