/*
 * Shows a message by loading a string resource, wrapping it with an icon in snackbar visuals, and
 * sending those through the registry menu presenter's effect sender.
 */
package unnamed

import st.babyli.babylist.feature.menu.registry.RegistryMenuPresenter

class ShowRegistryMessageLambda(private val registry: RegistryMenuPresenter) {
    suspend operator fun invoke() {
        val message = registry.resources.getString(R.string.shower_collection_presenter_message_0889)
        val visuals = BlSnackbarVisuals(
            icon = jg3.a,
            annotatedMessage = StyledTextBuilder.buildStyledText(message, null, null)
        )
        registry.effectSender.events.send(visuals)
    }
}
