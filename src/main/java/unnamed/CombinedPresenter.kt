package unnamed

/**
 * Combines multiple [LayerSource] implementations into a single [LayerSource].
 *
 * The combined values are built once, when the instance is created.
 *
 * @see LayerSource
 */
internal class CombinedPresenter(
  /**
   * The underlying [LayerSource] instances to combine.
   */
  val presenters: Array<LayerSource>
) : LayerSource {
  /**
   * The combined [LayerSpec] for all color sliders.
   */
  override val colors: LayerSpec = LayerSpec(ColorsLayerSpecs(presenters.map { it.colors }.toTypedArray()))

  /**
   * The combined [ColorStop] for all color sliders.
   */
  override val colorStops: ColorStop = ColorStop(ColorStopsGroup(presenters.map { it.colorStops }.toTypedArray()))

  /**
   * The combined [LayerSpec] for all layer sliders.
   */
  override val layers: LayerSpec = LayerSpec(LayersLayerSpecs(presenters.map { it.layers }.toTypedArray()))

  /**
   * The combined [ColorStop] for all layer sliders.
   */
  override val layerStops: ColorStop = ColorStop(LayerStopsGroup(presenters.map { it.layerStops }.toTypedArray()))

  /**
   * Returns a human-readable string representation of the combined presenters, using the format
   * "innermostOf(presenter1, presenter2, ...)".
   */
  override fun toString(): String {
    // With presenters a and b this gives "innermostOf(a, b)". An empty array gives
    // "innermostOf()". Each presenter is rendered by its own toString().
    return presenters.joinToString(separator = ", ", prefix = "innermostOf(", postfix = ")")
  }
}
