/*
 * Lists the known boolean and string flags and builds default FeatureFlags from them, wrapping
 * each flag in a cached entry that carries that flag's own context.
 */
package st.babyli.babylist.feature.featureflags

interface IFeatureFlagsHelper {
    val allBooleanFlags: List<IFeatureFlag>

    val allStringFlags: List<IExperiment>

    /**
     * These getters build new lists on every access.
     */
    val initialBooleanFlags: List<CachedFeatureFlagBoolean>
        get() = allBooleanFlags.map { CachedFeatureFlagBoolean(flag = it, context = it.context) }

    val initialStringFlags: List<CachedFeatureFlagString>
        get() = allStringFlags.map { CachedFeatureFlagString(flag = it, context = it.context) }

    val initialFeatureFlags: FeatureFlags
        get() = FeatureFlags(
            booleanFlags = initialBooleanFlags,
            stringFlags = initialStringFlags,
        )
}
