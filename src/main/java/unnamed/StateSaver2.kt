package unnamed

/**
 * Provides an interface for converting between two data types.
 *
 * This is used to be able to store non-saveable types in saveables.
 *
 * @param Original The type of the generic data, which may or may not be saveable.
 * @param Saveable The type to convert it to, which must be saveable.
 */
public interface StateSaver2<Original, Saveable> {

    /**
     * Save the [value] into a saveable object.
     */
    public fun save(holder: SaveScope, value: Original): Saveable

    /**
     * Restore the value from a [saveable] object created through the [save] call.
     */
    public fun restore(saveable: Saveable): Original?
}
