package unnamed

/**
 * An owner of a [SavedStateRegistry]
 */
interface SavedStateRegistryOwner : LifecycleOwner {

    /**
     * The [SavedStateRegistry] owned by this [SavedStateRegistryOwner]
     */
    val savedStateRegistry: SavedStateRegistry

}
