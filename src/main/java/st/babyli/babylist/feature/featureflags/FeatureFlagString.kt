/*
 * Mirrors the boolean flag base for string values, but takes no context parameter.
 */
package st.babyli.babylist.feature.featureflags

sealed class FeatureFlagString(
    override val key: String,
    override val isLDFlag: Boolean,
    override val description: String,
    override val devDefaultValue: String? = null
) : IFeatureFlagString
