/*
 * Sends the switch-registry overlay effect it was built with into the presenter's channel,
 * suspending for as long as that send does.
 */
package st.babyli.babylist.feature.menu.registry

@Suppress("ktlint:standard:property-naming")
class RegistryMenuSuspendLambda(
    private val presenter: RegistryMenuPresenter,
    private val effect: RegistryMenuScreen.Effect.ShowSwitchRegistryOverlay,
) {
    suspend operator fun invoke() {
        presenter.getChannel().send(effect)
    }
}
