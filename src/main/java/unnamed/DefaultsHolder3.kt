/*
 * Holds shared default ColorStop and LayerSpec instances, each built with null.
 */
package unnamed

object DefaultsHolder3 {
    val defaultCallbacks: ColorStop = ColorStop(null)
    val defaultModifiers: LayerSpec = LayerSpec(null)
}
