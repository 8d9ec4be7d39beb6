/*
 * Starts an edit-item refresh, but only when enabled and the presenter's screen is an Edit screen
 * that has an addable product option.
 */
package st.babyli.babylist.feature.registry.regitemdetails

import unnamed.EditItemRefreshLambda
import kotlinx.coroutines.CoroutineScope
import unnamed.kx1

internal class EditRefreshLambda(
    private val enabled: Boolean,
    private val owner: RegItemDetailsPresenter,
    private val scope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (!enabled) {
            return
        }

        // Any other screen type, or a missing option, ends the call with no refresh.
        val screen = owner.screen as? RegItemDetailsScreen.Edit ?: return
        val addableProductOption = screen.addableProductOption ?: return

        kx1.c(scope, null, null, EditItemRefreshLambda(owner, addableProductOption, null), 3)
    }
}
