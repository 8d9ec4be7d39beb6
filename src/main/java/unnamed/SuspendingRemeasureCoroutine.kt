/*
 * Resets the loader, then fetches the showers for the given index from its store.
 */
package unnamed

internal suspend fun ShowerListLoader.remeasure(
    index: Int,
): Result<*> {
    reset()
    return store.getShowers(index)
}
