package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportPresenter
import kotlinx.coroutines.NonCancellable

internal class ContactsImportLambda(
    private val importScreen: DebugContactsImportPresenter,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val screenState = importScreen.screenState

        // The clear action runs in the NonCancellable context, not in the receiver scope.
        withContext(NonCancellable, ClearDeviceContactsAction(screenState))
    }
}
