/*
 * Maps the app's colour roles onto Material 3 text field colours; any state not named here keeps
 * TextFieldDefaults' own colour.
 */
package unnamed

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable

/** The colours of the app's text fields (BLTextField), from the app's colour roles. */
object BLTextFieldDefaults {
    /**
     * Composable because TextFieldDefaults.colors reads the current Material theme. In error,
     * text, cursor, indicator, label and supporting text take AppColors.error, while the container
     * stays the primary background. The label stays primary text whether focused or not.
     */
    @Composable
    fun colors(): TextFieldColors = TextFieldDefaults.colors(
        focusedTextColor = AppColors.text.primary,
        unfocusedTextColor = AppColors.text.primary,
        disabledTextColor = AppColors.text.secondary,
        errorTextColor = AppColors.error,
        focusedContainerColor = AppColors.background.primary,
        unfocusedContainerColor = AppColors.background.primary,
        disabledContainerColor = AppColors.background.secondary,
        errorContainerColor = AppColors.background.primary,
        cursorColor = AppColors.text.primary,
        errorCursorColor = AppColors.error,
        focusedIndicatorColor = AppColors.text.primary,
        unfocusedIndicatorColor = AppColors.border.primary,
        errorIndicatorColor = AppColors.error,
        focusedLabelColor = AppColors.text.primary,
        unfocusedLabelColor = AppColors.text.primary,
        errorLabelColor = AppColors.error,
        focusedPlaceholderColor = AppColors.text.secondary,
        unfocusedPlaceholderColor = AppColors.text.secondary,
        focusedSupportingTextColor = AppColors.text.secondary,
        unfocusedSupportingTextColor = AppColors.text.secondary,
        errorSupportingTextColor = AppColors.error,
    )
}
