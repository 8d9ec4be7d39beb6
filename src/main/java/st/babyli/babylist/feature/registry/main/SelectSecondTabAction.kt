package st.babyli.babylist.feature.registry.main

/**
 * Callable that sends ViewOutOfStockItemsClicked to the screen each time it runs.
 */
class SelectSecondTabAction(
    val screen: RegistryScreen.RegistryScreenParams,
) : () -> Unit {
    override fun invoke() {
        screen.onEvent(RegistryScreen.RegistryEvent.BannerEvent.ViewOutOfStockItemsClicked)
    }

}
