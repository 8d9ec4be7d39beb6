/*
 * Declares storage for the feature-flag record: upsert it, observe it as a flow, and delete it.
 */
package st.babyli.babylist.database

import kotlinx.coroutines.flow.Flow

import st.babyli.babylist.feature.featureflags.FeatureFlags


public interface FeatureFlagsDao {
    public suspend fun upsert(featureFlags: FeatureFlags)

    public fun get(): Flow<FeatureFlags>

    public suspend fun deleteAll()
}
