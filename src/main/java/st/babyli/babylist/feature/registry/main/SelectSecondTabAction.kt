/*
 * Sends the view-out-of-stock-items banner event to the registry state's event sink when called.
 */
package st.babyli.babylist.feature.registry.main

class SelectSecondTabAction(
    val screen: RegistryScreen.RegistryState,
) : () -> Unit {
    override fun invoke() {
        screen.eventSink(RegistryScreen.RegistryEvent.BannerEvent.ViewOutOfStockItemsClicked)
    }

}
