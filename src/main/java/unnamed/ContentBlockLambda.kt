/*
 * Function object that ignores its scope and, on each call, builds a new ContentEffectResult from
 * the captured state, key and transition.
 */
package unnamed

class ContentBlockLambda(
    @JvmField val state: SnapshotState<Any?>,
    @JvmField val key: Any?,
    @JvmField val transition: ContentTransition<Any?>,
) : (EffectScope) -> ContentEffectResult {
    override fun invoke(scope: EffectScope): ContentEffectResult {
        return ContentEffectResult(state, key, transition)
    }
}
