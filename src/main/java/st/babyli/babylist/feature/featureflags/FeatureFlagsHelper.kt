package st.babyli.babylist.feature.featureflags

class FeatureFlagsHelper : IFeatureFlagsHelper {

    /**
     * Only object subclasses are kept, since others have a null objectInstance.
     */
    override fun getAllBooleanFlags(): List<FeatureFlag> =
        FeatureFlag::class.sealedSubclasses.mapNotNull { it.objectInstance }

    override fun getAllStringFlags(): List<Experiment> =
        Experiment::class.sealedSubclasses.mapNotNull { it.objectInstance }
}
