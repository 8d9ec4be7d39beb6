/*
 * A suspending action that loads the registry for the SETTINGS event location through the view
 * model's loader, then opens the result with the registry navigator.
 */
package unnamed

import st.babyli.babylist.feature.menu.registry.RegistryMenuViewModel

class LoadSettingsRegistryAction(
    private val menuRegistry: RegistryMenuViewModel,
) : suspend (WorkScope) -> Unit {
    override suspend fun invoke(scope: WorkScope) {
        val settingsRegistry = menuRegistry.registryLoader
            .load(AnalyticsEvents.EventLocation.SETTINGS)
        menuRegistry.registryNavigator.open(settingsRegistry)

    }
}
