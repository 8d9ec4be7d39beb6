package st.babyli.babylist.feature.registry.checklist.landing

import unnamed.f13
import unnamed.lib
import unnamed.ntc
import unnamed.qre

class LandingPresenterFactory(
    private val factory: RegistryChecklistLandingPresenter.Factory
) : ntc.a {
    override fun a(
        screen: qre,
        navigator: lib,
        context: f13,
    ): ntc<*>? {
        // Only RegistryChecklistLandingScreen gets a presenter; every other screen yields null.
        return when (screen) {
            is RegistryChecklistLandingScreen -> {
                factory.create(navigator, screen)
            }
            else -> null
        }
    }
}
