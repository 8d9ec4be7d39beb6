package st.babyli.babylist.feature.registry.main

/**
 * Callable that sends DismissBanner to the screen each time it runs.
 */
class SelectFirstTabAction(
    val screen: RegistryScreen.RegistryScreenParams,
) : () -> Unit {
    override fun invoke() {
        screen.onEvent(RegistryScreen.RegistryEvent.BannerEvent.DismissBanner)
    }

}
