package st.babyli.babylist.feature.featureflags

import unnamed.DebugHelper

data class CachedFeatureFlagString(
    override val flag: IExperiment? = null,
    val ldValue: String? = null,
    val devValue: String? = null,
    override val context: FlagContext = FlagContext.USER,
) : CachedFeatureFlag() {
    // Dev overrides and the experiment's dev default variation only apply when the debug helper is enabled.
    internal fun getFlagValue(debugHelper: DebugHelper, defaultValue: String): String {
        return if(debugHelper.isEnabled())
            // Same precedence as the Boolean cache. With ldValue null, a null flag or
            // devDefaultVariation falls through to defaultValue.
            devValue ?: ldValue ?: this.flag?.devDefaultVariation?.value ?: defaultValue
        else
            ldValue ?: defaultValue
    }
}
