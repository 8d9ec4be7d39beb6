package st.babyli.babylist.feature.onboarding

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * The show/hide toggle beside the sign-up form's password field: shown once something is typed,
 * it offers to show the password while it is hidden and to hide it while it is shown.
 */
@Composable
fun InputPasswordIcon(
    inputTextValue: String,
    isPasswordVisible: Boolean,
    onPasswordVisibilityChange: () -> Unit,
    contentDescription: String,
) {
    if (inputTextValue.isEmpty()) return
    IconButton(onClick = onPasswordVisibilityChange) {
        Icon(
            imageVector = if (isPasswordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
            contentDescription = contentDescription,
        )
    }
}
