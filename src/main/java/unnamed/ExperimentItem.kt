/*
 * Sealed model for one row of a flag list. A row is either a boolean flag or a string-valued
 * experiment, and both carry a key, a description, connectedToLd and their candidate values.
 */
package unnamed

sealed interface ExperimentItem {
    val key: String
    val description: String
    val connectedToLd: Boolean
    val flagValues: List<FlagValue>

    data class FeatureFlag2(
        override val key: String,
        override val description: String,
        override val connectedToLd: Boolean,
        override val flagValues: List<FlagValue>,
        val currentValue: Boolean
    ) : ExperimentItem

    /**
     * variations lists the string values that this experiment can take.
     */
    data class Experiment2(
        override val key: String,
        override val description: String,
        override val connectedToLd: Boolean,
        override val flagValues: List<FlagValue>,
        val currentValue: String,
        val variations: ArrayList<String>,
    ) : ExperimentItem

    /**
     * One candidate value, paired with whether it is in use.
     */
    data class FlagValue(val value: String, val isUsed: Boolean)
}
