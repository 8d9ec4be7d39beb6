package unnamed

import st.babyli.babylist.model.registry.RegistryCategory

/**
 * A [Comparator] that orders [TypedBinding]s by descending priority when [pos] is 0,
 * and [RegistryCategory]s by position otherwise.
 */
class SortOrderComparator(val pos: Int) : Comparator<Any> {

  /**
   * Arguments of the wrong class for the chosen pos throw ClassCastException.
   */
  override fun compare(first: Any?, second: Any?): Int {
    return when (pos) {
      // Arguments are swapped here, so higher priority sorts first.
      0 ->
        compareValues(
            (second as TypedBinding).priority,
            (first as TypedBinding).priority
        )

      else ->
        compareValues(
            (first as RegistryCategory).position,
            (second as RegistryCategory).position
        )
    }
  }
}
