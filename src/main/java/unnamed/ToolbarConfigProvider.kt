/*
 * Builds a BLSnackbarVisuals, imported as ScreenRequest, from the settings screen title styled by
 * StyledTextBuilder, with the default snackbar icon.
 */
package unnamed

import st.babyli.babylist.R
import unnamed.BLSnackbarVisuals as ScreenRequest

class ToolbarConfigProvider(val resources: StringResolver) {
    fun buildConfig(): ScreenRequest {
        val title = resources.getString(R.string.settings_screen_title)
        return ScreenRequest(
            StyledTextBuilder.buildStyledText(title, null, null),
            SnackbarIcon.Default
        )
    }
}
