/*
 * Declares how a ListProvider is built for a registry cache key within a compose context, or null
 * when none is built.
 */
package unnamed

interface ActionFactory<R : ActionRegistry.CacheKey> {
    fun createAction(key: R, composer: ComposeContext): ListProvider?
}
