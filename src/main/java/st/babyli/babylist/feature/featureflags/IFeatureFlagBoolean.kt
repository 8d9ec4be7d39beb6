/*
 * Narrows the inherited devDefaultValue to an optional Boolean for boolean flags.
 */
package st.babyli.babylist.feature.featureflags

interface IFeatureFlagBoolean : IFeatureFlag {
    override val devDefaultValue: Boolean?
}
