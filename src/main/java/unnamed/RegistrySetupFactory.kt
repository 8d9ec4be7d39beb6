package unnamed

import st.babyli.babylist.feature.registry.setup.RegistrySetupPresenter
import st.babyli.babylist.feature.registry.setup.RegistrySetupScreen
import com.slack.circuit.runtime.Navigator

/** Builds the registry set-up screen's presenter for the navigator and screen it runs on. */
fun interface RegistrySetupFactory {
    fun createPresenter(navigator: Navigator, screen: RegistrySetupScreen): RegistrySetupPresenter
}
