/*
 * Shared singletons: a UnitHolder and an OptionKey holding Unit.
 */
package unnamed

internal object UnitConstants {
    val unitHolder = UnitHolder()
    val unitState = OptionsHolder.OptionKey<Unit>(Unit)
}
