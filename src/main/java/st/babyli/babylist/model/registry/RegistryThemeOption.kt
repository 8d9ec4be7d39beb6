/*
 * One selectable header image theme, with its label and whether it is the default.
 */
package st.babyli.babylist.model.registry

data class RegistryThemeOption(
    val default: Boolean,
    val headerImageUrl: String,
    val label: String
)
