package st.babyli.babylist.database

import st.babyli.babylist.feature.featureflags.FeatureFlags

import unnamed.CollectableFlow

public interface FeatureFlagsDao {
    public suspend fun upsert(featureFlags: FeatureFlags)

    /**
     * Observes the stored flags row instead of reading it once.
     */
    public fun get(): CollectableFlow<FeatureFlags>

    public suspend fun deleteAll()
}
