/*
 * Shows a short snackbar with a pluralized guest count and a refresh button. The text comes from
 * the presenter's strings and the snackbar from its host.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

import st.babyli.babylist.R
import unnamed.BLSnackbarVisuals as BlSnackbarVisuals
import unnamed.SnackbarDuration
import unnamed.SnackbarIcons
import unnamed.StyledTextBuilder

class ShowGuestCountSnackbarEffect(
  private val presenter: ManageGuestsPresenter,
  private val guestCount: Int,
) {
  suspend fun run() {
    val snackbar = presenter.snackbarHost
    // guestCount is passed twice, once to pick the plural form and once as the format argument. So
    // a count of 3 selects the plural form for three and fills in 3.
    val message =
      presenter.strings.formatQuantity(
        R.plurals.hosted_events_count,
        guestCount,
        guestCount,
      )
    // Tapping the refresh button calls the host's onGuestRefresh.
    snackbar.host.showSnackbar(
      BlSnackbarVisuals(
        StyledTextBuilder.buildStyledText(message, null, null),
        SnackbarIcons,
        null,
        null,
        BlSnackbarVisuals.SnackbarAction.ButtonAction(
          presenter.strings.getString(R.string.snackbar_action_refresh),
        ) { snackbar.onGuestRefresh() },
        false,
        SnackbarDuration.Short,
        false,
      ),
    )
  }
}
