package st.babyli.babylist.model.registry

/**
 * A state describing changes made to a registry.
 *
 * @see RegistryInfo
 */
sealed interface RegistryChangedData {
    /** Initial state, before any registry information is available. */
    data object Inactive : RegistryChangedData

    /** State holding the first known registry information. */
    data class Initialized(val regInfo: RegistryInfo?) : RegistryChangedData

    /** State when a currently-opened registry is modified. */
    data class PropertyUpdated(
        val oldInfo: RegistryInfo,
        val newInfo: RegistryInfo
    ) : RegistryChangedData

    /** State when a different registry has been opened. */
    data class Switched(
        val oldInfo: RegistryInfo?,
        val newInfo: RegistryInfo
    ) : RegistryChangedData

    /** Informational holder for a currently opened registry. */
    data class RegistryInfo(
        val id: Int,
        val type: RegistryType = RegistryType.Baby,
        val title: String = "",
        val itemCount: Int = 0,
        val arrivalOrBirthDate: String? = null,
        val categoryIds: List<Int> = emptyList(),
        val registrySetupStepsCompleted: Int = 0,
        val helloBabyBoxStepsCompleted: Int = 0
    )
}
