/*
 * Shows the changes-saved snackbar on the presenter's snackbar host. It builds the text from the
 * presenter's string lookup with both extra styling arguments null, and suspends for as long as
 * the host's showSnackbar call does.
 */
package st.babyli.babylist.feature.menu.child.visibilityprivacy

import unnamed.BLSnackbarVisuals as BlSnackbarVisuals
import unnamed.SnackbarStyle
import unnamed.StyledTextBuilder

@Suppress("ktlint:standard:property-naming")
class ShowSnackbarLambda(private val closure: VisibilityPrivacyPresenter) {
    suspend operator fun invoke() {
        closure.snackbarController.hostState.showSnackbar(
            BlSnackbarVisuals(
                StyledTextBuilder.buildStyledText(closure.strings.getString(R.string.changes_saved_snackbar_text), null, null),
                SnackbarStyle,
            ),
        )
    }
}
