/*
 * Extends IFlag directly and declares its own optional String devDefaultValue rather than
 * overriding one.
 */
package st.babyli.babylist.feature.featureflags

interface IFeatureFlagString : IFlag {
    val devDefaultValue: String?
}
