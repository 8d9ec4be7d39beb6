package st.babyli.babylist.feature.featureflags

interface IFeatureFlagString : IFeatureFlag {
    /**
     * Null means this flag sets no dev default string.
     */
    val devDefaultValue: String?
}
