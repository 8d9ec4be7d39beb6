/*
 * Suspending shortcut that calls updateEvent with all four arguments null.
 */
package unnamed

import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditViewModel

internal suspend fun CreateEditViewModel.resumeUpdateEvent() = updateEvent(null, null, null, null)
