package unnamed

import androidx.compose.runtime.Composable

@Composable
fun SharedElementTransitionScope.ResumeOnboardingProgress(
    progress: Float,
    themeProvider: ThemeProvider,
    modifier: Modifier2 = Modifier2,
) {
    // The fixed shared-content key lets this bar be matched across screens. The bar fills the full
    // width inside 12 padding.
    LinearProgressIndicator(
        progress = progress,
        modifier = modifier
            .bindSharedTransition(
                scope = this@ResumeOnboardingProgress,
                key = rememberSharedContentState("resume_onboarding_progress"),
                themeProvider = themeProvider,
            )
            .fillMaxWidth(1f)
            .padding(12f),
        gradientBrush = Colors0.background(
            colors = arrayOf(
                BrandColors.progressStart,
                BrandColors.progressEnd,
            )
        ),
        neutralColor = ColorPalettes.standard.neutral,
    )
}

@Composable
fun ResumeOnboardingScaffold(
    progress: Float?,
    modifier: Modifier2,
    onDismissed: () -> Unit,
    topBarContent: @Composable () -> Unit = {},
    content: OnboardingBody,
) {
    // System back goes to onDismissed, the same callback the content receives.
    BackHandler {
        onDismissed()
    }
    // The content runs inside its own transition scope, which is created with null.
    SharedElementTransitionScope(null) {
        ResumeOnboardingContent(progress, modifier, onDismissed, topBarContent, content)
    }
}
