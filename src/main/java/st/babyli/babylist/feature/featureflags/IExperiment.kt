package st.babyli.babylist.feature.featureflags

/**
 * A string flag whose value picks one of the experiment's variations: the control or one of the
 * treatments.
 */
interface IExperiment : IFlag {
    val controlVariation: Variation.Control

    val treatmentVariations: List<Variation.Treatment>

    /**
     * The variation used in local development; null means none is set.
     */
    val devDefaultVariation: Variation?

    /**
     * The variation whose value is [value]; a value that names none of them falls back to the
     * control.
     */
    fun variationForValue(value: String): Variation =
        (listOf(controlVariation) + treatmentVariations).firstOrNull { it.value == value } ?: controlVariation

    sealed class Variation(val value: String) {
        abstract class Control(value: String) : Variation(value)

        abstract class Treatment(value: String) : Variation(value)
    }
}
