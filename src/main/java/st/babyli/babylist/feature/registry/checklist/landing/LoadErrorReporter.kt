/*
 * Passes the exception of a failed progress load to the presenter's tracker through c; a
 * successful result reports nothing.
 */
package st.babyli.babylist.feature.registry.checklist.landing

import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getExceptionOrNull
import unnamed.RegistryChecklistProgress

class LoadErrorReporter(
    private val result: DataResult<RegistryChecklistProgress>,
    private val presenter: RegistryChecklistLandingPresenter,
) {
    fun report() {
        val error = result.getExceptionOrNull()
        if (error != null) {
            presenter.tracker.c(error)
        }
    }
}
