package st.babyli.babylist.feature.featureflags

import unnamed.DebugHelper

/**
 * Every FeatureFlags instance defaults to this id, so all boolean and string flags share one
 * cached entity.
 */
private const val SINGLE_ENTITY_KEY = 0

/**
 * We can grab and cache all the feature flags in a single data entity,
 * and conveniently query them throughout the app.
 */
data class FeatureFlags(
    val id: Int = SINGLE_ENTITY_KEY,
    val booleanFlags: List<CachedFeatureFlagBoolean> = emptyList(),
    val stringFlags: List<CachedFeatureFlagString> = emptyList(),
    val registryId: Int? = null,
) {
    /**
     * Convenience method for finding a specific boolean feature flag state
     */
    internal fun getCachedBooleanFlagFor(
        flag: IFeatureFlag
    ): CachedFeatureFlagBoolean? = booleanFlags.find { it.flag == flag }

    /**
     * Convenience method for finding a specific string feature flag state
     */
    internal fun getCachedStringFlagFor(
        flag: IExperiment,
    ): CachedFeatureFlagString? = stringFlags.find { it.flag == flag }

    /**
     * Generic handler for getting the current string flag override for the given context,
     * filling with a default value if there is no existing state.
     */
    internal fun getCurrentValueFor(
        flag: IExperiment,
        debugHelper: DebugHelper,
        default: String,
    ): String = getCachedStringFlagFor(flag)?.getFlagValue(debugHelper, default) ?: default

    /**
     * Generic handler for getting the current boolean flag override for the given context,
     * filling with a default value if there is no existing state.
     */
    internal fun getCurrentValueFor(
        flag: IFeatureFlag,
        debugHelper: DebugHelper,
        default: Boolean,
    ): Boolean = getCachedBooleanFlagFor(flag)?.getFlagValue(debugHelper, default) ?: default
}
