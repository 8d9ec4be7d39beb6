/*
 * Names the evaluation context that a cached flag value belongs to.
 */
package st.babyli.babylist.feature.featureflags

enum class FlagContext {
    USER,
    REGISTRY,
    UNAUTHENTICATED,
}
