package unnamed

/**
 * Integer width and height pair. Construction throws IllegalArgumentException unless both values
 * pass isValid.
 */
data class Size(val width: Int, val height: Int) {
  init {
    require(width.isValid && height.isValid)
  }
}
