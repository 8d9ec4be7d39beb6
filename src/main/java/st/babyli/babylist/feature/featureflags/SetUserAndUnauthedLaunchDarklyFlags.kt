/*
 * Updates cached flags from a LaunchDarkly flags JSON for the user and unauthenticated contexts
 * through updateFlagsForContexts. The results are split by type into FeatureFlags with no registry
 * id and upserted. Any failure, including null JSON, becomes a failed Result.
 */
package st.babyli.babylist.feature.featureflags

internal suspend fun FeatureFlagsRepo.setUserAndUnauthedLaunchDarklyFlags(ldFlagsJson: String?): Result<Unit> {
    return runCatching {
        if (ldFlagsJson == null) throw IllegalArgumentException("ldFlagsJson null when attempting to set LaunchDarkly flags")

        val newCachedFlags =
            updateFlagsForContexts(
                ldFlagsJson,
                contexts = arrayOf(FlagContext.USER, FlagContext.UNAUTHENTICATED).toMutableSet(),
            )

        val thisUserFlags = FeatureFlags(
            booleanFlags = newCachedFlags.filterIsInstance<CachedFeatureFlagBoolean>(),
            stringFlags = newCachedFlags.filterIsInstance<CachedFeatureFlagString>(),
            registryId = null,
        )

        featureFlagsDao.upsert(thisUserFlags)
    }
}
