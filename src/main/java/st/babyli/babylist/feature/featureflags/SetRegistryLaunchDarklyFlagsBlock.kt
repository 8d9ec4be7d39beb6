/*
 * Stores registry-context flags parsed from JSON, tagged with the given registryId. If the stored
 * snapshot belongs to another registry, its registry-context flags are cleared before the merge,
 * and flags from other contexts are kept.
 */
package st.babyli.babylist.feature.featureflags

import unnamed.ContextProvider

class SetRegistryLaunchDarklyFlagsBlock(
    private val ldFlagsJson: String?,
    private val repo: FeatureFlagsRepo,
    private val registryId: Int,
) {
    /**
     * runCatching turns a null JSON string, or any thrown failure, into Result.failure instead of
     * throwing.
     */
    suspend operator fun invoke(scope: ContextProvider) = runCatching {
        requireNotNull(ldFlagsJson) {
            "ldFlagsJson null when attempting to set registry LaunchDarkly flags"
        }

        // Clear the registry-context flags if we're transferring between registries
        val emptyIfDifferentRegistryFlags = repo.featureFlagsStateFlow.value.let { ff ->
            if (ff.registryId != null && ff.registryId != registryId) {
                (ff.booleanFlags + ff.stringFlags).map {
                    // For example, a stored registryId of 5 and a new one of 7 give registry
                    // entries a null flag. When the stored id is null or already 7, no list is
                    // built at all.
                    if (it.flag?.context == FlagContext.REGISTRY) {
                        when (it) {
                            is CachedFeatureFlagBoolean -> it.copy(flag = null)
                            is CachedFeatureFlagString -> it.copy(flag = null)
                        }
                    } else {
                        it
                    }
                }
            } else {
                // Passing null means no replacement list is given to updateFlagsForContext.
                null
            }
        }

        // The registryId written here is the one the next call compares against when it decides
        // whether to clear flags.
        repo.updateFlagsForContext(ldFlagsJson, FlagContext.REGISTRY, emptyIfDifferentRegistryFlags).let { ff ->
            repo.featureFlagsDao.upsert(
                FeatureFlags(
                    booleanFlags = ff.filterIsInstance<CachedFeatureFlagBoolean>(),
                    stringFlags = ff.filterIsInstance<CachedFeatureFlagString>(),
                    registryId = registryId,
                )
            )
        }
    }
}
