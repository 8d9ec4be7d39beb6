package unnamed

import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen

/**
 * Resolves where a shower-date settings link leads.
 */
class DeeplinkTracker(
    private val registryRepository: ActiveRegistryRepository,
    private val featureFlagsRepo: FeatureFlagsRepo,
) {
    /**
     * Null without an active registry (the link opens home). With shower and event management on,
     * the registry's shower list; otherwise home, with the shower-date overlay shown there.
     */
    fun resolve(referringLocation: AnalyticsEvents.EventLocation): Navigation? {
        if (registryRepository.getRegistry2() == null) return null
        return if (featureFlagsRepo.isFeatureEnabled(FeatureFlag.ShowMan)) {
            Navigation.GoTo(ShowerCollectionScreen(referringLocation))
        } else {
            Navigation.ShowShowerDateOverlay(referringLocation)
        }
    }
}
