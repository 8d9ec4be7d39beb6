/*
 * Starts a contacts import on the presenter's component scope each time onImportClicked runs,
 * passing null as the task's second argument.
 */
package unnamed

import kotlinx.coroutines.launch
import st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportPresenter

class ImportRefreshAction(
    private val owner: DebugContactsImportPresenter
) : DisposableAction {

    override fun onImportClicked() {
        val component = owner.component
        component.scope.launch(block = ContactsImportTask(component, null))
    }
}
