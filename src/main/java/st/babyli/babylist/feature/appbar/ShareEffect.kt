/*
 * Forwards a share tap as AppBarAction.Share into the presenter's shared action channel.
 */
package st.babyli.babylist.feature.appbar

internal class ShareEffect(
    private val presenter: AppBarPresenter
) {
    suspend fun run() {
        this.presenter.actions.eventChannel.send(AppBarAction.Share)
    }
}
