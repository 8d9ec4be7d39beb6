/*
 * Sends the dismiss-banner event to the registry state's event sink when called.
 */
package st.babyli.babylist.feature.registry.main

class SelectFirstTabAction(
    val screen: RegistryScreen.RegistryState,
) : () -> Unit {
    override fun invoke() {
        screen.eventSink(RegistryScreen.RegistryEvent.BannerEvent.DismissBanner)
    }

}
