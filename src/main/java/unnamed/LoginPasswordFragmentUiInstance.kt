/*
 * Wraps the password step in a scaffold whose top bar has an empty title and only a back icon,
 * which calls onBack. Every other value and callback is forwarded unchanged to
 * LoginPasswordContent.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.BlScaffold as TopBarScaffold
import unnamed.NavigationIcon as NavigationIcons

@Composable
fun LoginPasswordFragmentUi(
    username: String,
    password: String,
    errorMessage: String,
    isSsoLinking: Boolean,
    isPasswordVisible: Boolean,
    onBack: () -> Unit,
    onPasswordVisibilityChange: (Boolean) -> Unit,
    onPasswordChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onForgotPassword: () -> Unit,
    onHelp: () -> Unit,
) {
    TopBarScaffold(
        title = "",
        navigationIcon = NavigationIcons.Back,
        backgroundColor = AppColors.background.primary,
        onNavigationClick = onBack,
    ) { padding -> Box(Modifier.padding(padding)) {
        // The scaffold's inner padding is applied to the Box, which keeps the content clear of the
        // top bar.
        LoginPasswordContent(
            username = username,
            password = password,
            errorMessage = errorMessage,
            isSsoLinking = isSsoLinking,
            isPasswordVisible = isPasswordVisible,
            onPasswordVisibilityChange = onPasswordVisibilityChange,
            onPasswordChange = onPasswordChange,
            onSubmit = onSubmit,
            onForgotPassword = onForgotPassword,
            onHelp = onHelp,
        )
    } }
}
