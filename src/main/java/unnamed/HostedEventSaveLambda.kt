/*
 * Returns a suspend block that, when run, calls fetchFonts on the view model's designSource.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditViewModel

internal fun saveHostedEvent(createEditViewModel: CreateEditViewModel): suspend CoroutineScope.() -> Unit = {
    createEditViewModel.designSource.fetchFonts()
}
