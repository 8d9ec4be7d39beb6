package st.babyli.babylist.feature.registry.main

import unnamed.f13
import unnamed.lib
import unnamed.ntc
import unnamed.qre

public class RegistryScreenFactory(
    private val factory: RegistryPresenter.Factory,
) : ntc.a {
    override fun a(screen: qre, navigator: lib, context: f13): ntc<*>? {
        // Builds a presenter only for RegistryScreen; any other screen yields null.
        if (screen is RegistryScreen) return factory.create(navigator, screen)
        else return null
    }
}
