/*
 * Lists every flag and experiment at runtime by reflecting over sealed subclasses, keeping only
 * object declarations, and recomputes the list on each access.
 */
package st.babyli.babylist.feature.featureflags

class FeatureFlagsHelper : IFeatureFlagsHelper {

    override val allBooleanFlags: List<IFeatureFlag>
        get() = FeatureFlag::class.sealedSubclasses.mapNotNull { it.objectInstance }

    override val allStringFlags: List<IExperiment>
        get() = Experiment::class.sealedSubclasses.mapNotNull { it.objectInstance }
}
