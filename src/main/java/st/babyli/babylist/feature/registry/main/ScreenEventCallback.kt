/*
 * Wraps a RegistryState as a no-argument callback that sends BannerViewed to eventSink.
 */
package st.babyli.babylist.feature.registry.main

class ScreenEventCallback(
    private val screen: RegistryScreen.RegistryState,
) : () -> Unit {

    override fun invoke() {
        screen.eventSink(RegistryScreen.RegistryEvent.BannerEvent.BannerViewed)
    }
}
