package unnamed

import androidx.compose.runtime.Composable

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
    // The empty title leaves the bar with just the back icon. onBack is the only callback handled
    // here rather than passed to the content.
    TopBarScaffold(
        title = "",
        navigationIcon = NavigationIcons.Back,
        containerColor = ScreenColors.Background,
        onNavigationClick = onBack,
    ) {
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
    }
}
