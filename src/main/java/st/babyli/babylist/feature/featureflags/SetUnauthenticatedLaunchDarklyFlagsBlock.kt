/*
 * Stores unauthenticated-context flags parsed from JSON as a FeatureFlags snapshot with no
 * registry id. It fails the Result when the JSON is null.
 */
package st.babyli.babylist.feature.featureflags

import unnamed.ContextProvider

class SetUnauthenticatedLaunchDarklyFlagsBlock(
    private val ldFlagsJson: String?,
    private val repo: FeatureFlagsRepo,
) {

    suspend operator fun invoke(scope: ContextProvider) = runCatching {
        requireNotNull(ldFlagsJson) {
            "ldFlagsJson null when attempting to set unauthenticated LaunchDarkly flags"
        }

        // Writing registryId as null matters because the registry block clears registry flags only
        // when the stored id is non-null and different.
        repo.updateFlagsForContext(ldFlagsJson, FlagContext.UNAUTHENTICATED).let { ff ->
            FeatureFlags(
                booleanFlags = ff.filterIsInstance<CachedFeatureFlagBoolean>(),
                stringFlags = ff.filterIsInstance<CachedFeatureFlagString>(),
                registryId = null,
            ).let { repo.featureFlagsDao.upsert(it) }
        }
    }
}
