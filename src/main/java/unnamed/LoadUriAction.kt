/*
 * Imports from the URI through the owner's flags, then passes a success to handlePermission with
 * the callback or shows a generic error.
 */
package unnamed

import android.net.Uri

class LoadUriAction(
    private val owner: ContactPickerHandler,
    private val uri: Uri,
    private val onLoaded: () -> Unit,
) {

    suspend operator fun invoke() {
        owner.flags.importFromUri(uri)
            .onSuccess {
                owner.handlePermission(it, true, onLoaded)
            }.onFailure {
                owner.launcherScope.showGenericError()
            }
    }
}
