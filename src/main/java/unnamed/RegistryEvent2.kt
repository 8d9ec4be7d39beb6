package unnamed

/**
 * Events that are also navigation targets; each is a singleton compared by type.
 */
sealed interface RegistryEvent2 : NavigationTarget {
    data object OnBackPressed : RegistryEvent2

    data object OnSave : RegistryEvent2
}
