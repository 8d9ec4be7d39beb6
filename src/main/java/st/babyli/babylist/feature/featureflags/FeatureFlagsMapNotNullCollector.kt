/*
 * Drops null flag values and merges each remaining value with the repo's initial flags; if merging
 * changes anything, the merged flags are upserted through the DAO instead of emitted, otherwise
 * the flags go downstream.
 */
package st.babyli.babylist.feature.featureflags

import kotlinx.coroutines.flow.FlowCollector

class FeatureFlagsMapNotNullCollector<T>(
    private val downstream: FlowCollector<FeatureFlags>,
    private val repo: FeatureFlagsRepo,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as FeatureFlags?)?.let { flags ->
            val mergedFlags = repo.mergeFlagsWithInitial(flags)
            if (mergedFlags != flags) {
                // Merging changed the flags: store them instead of emitting.
                repo.featureFlagsDao.upsert(mergedFlags)
            } else {
                downstream.emit(flags)
            }
        }
    }
}
