/*
 * Optional theme settings nested in UpdateRegistryData; each is null unless a caller names it.
 */
package st.babyli.babylist.model.registry

data class UpdateRegistryThemeData(
    val arrivalDateDisplayPreference: RegistryTheme.ArrivalDisplayPreference? = null,
    val headerImageUrl: String? = null,
    val firstNameVisible: Boolean? = null,
    val ageVisible: Boolean? = null,
)
