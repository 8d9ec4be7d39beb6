/*
 * Callback that sends OnClickFsaHsaBanner to the screen state's event sink on each call.
 */
package st.babyli.babylist.feature.registry.checklist.category

class HealthBannerAction(
    private val callbacks: RegistryChecklistCategoryScreen.State,
) :
    () -> Unit {
    override fun invoke() {
        callbacks.eventSink(
            RegistryChecklistCategoryScreen.Event.OnClickFsaHsaBanner
        )
    }
}
