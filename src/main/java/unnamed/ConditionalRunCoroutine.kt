/*
 * Passes key to registryEvents when isRegistry is true, and to otherEvents otherwise.
 */
package unnamed

internal suspend fun BirthAnnouncementHolder.ConditionalRunCoroutine(
    isRegistry: Boolean,
    key: Callback3
) {
    if (isRegistry) {
        registryEvents.b(key)
    } else {
        otherEvents.b(key)
    }
}
