/*
 * Sealed base for cached flag values, each holding flag and context.
 */
package st.babyli.babylist.feature.featureflags

sealed class CachedFeatureFlag {
    internal abstract val flag: IFlag?
    internal abstract val context: FlagContext
}
