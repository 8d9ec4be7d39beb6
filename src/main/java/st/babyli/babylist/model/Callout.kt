/*
 * Immutable callout text with optional emphasis, destination and emphasis font-weight flag.
 */
package st.babyli.babylist.model

data class Callout(
    val title: String,
    val subtitle: String,
    val emphasis: String? = null,
    val destination: String? = null,
    val applyRegularFontWeightToEmphasis: Boolean = false,
)
