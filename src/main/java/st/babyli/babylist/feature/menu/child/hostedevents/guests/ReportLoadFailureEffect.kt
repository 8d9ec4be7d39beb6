/*
 * Reports a load failure held in a shared result state through the presenter's error reporter.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getExceptionOrNull
import androidx.compose.runtime.MutableState

class ReportLoadFailureEffect(
  private val resultState: MutableState<DataResult<*>>,
  private val presenter: ManageGuestsPresenter,
) {
  suspend fun run() {
    val result = resultState.value
    // The state is read once per run, and any non-Failure result, or a Failure with no exception,
    // shows nothing.
    if (result is DataResult.Failure) {
      val exception = result.getExceptionOrNull()
      if (exception != null) {
        presenter.errorReporter.showThrowable(exception)
      }
    }
  }
}
