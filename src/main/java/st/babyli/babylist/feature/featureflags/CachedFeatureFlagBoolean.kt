package st.babyli.babylist.feature.featureflags

import unnamed.DebugHelper

data class CachedFeatureFlagBoolean(
    override val flag: IFeatureFlag? = null,
    val ldValue: Boolean? = null,
    val devValue: Boolean? = null,
    override val context: FlagContext = FlagContext.USER,
): CachedFeatureFlag() {
    // Dev overrides and the flag's dev default only apply when the debug helper is enabled.
    internal fun getFlagValue(debugHelper: DebugHelper, defaultValue: Boolean): Boolean {
        return if(debugHelper.isEnabled())
            // Precedence: dev override, then ldValue, then the flag's devDefaultValue, then
            // defaultValue; the first non-null wins.
            devValue ?: ldValue ?: this.flag?.devDefaultValue ?: defaultValue
        else
            ldValue ?: defaultValue
    }
}
