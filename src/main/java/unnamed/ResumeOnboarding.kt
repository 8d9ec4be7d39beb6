package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier

/** The body of a resume onboarding step, laid out in a column under the step's title. */
typealias OnboardingBody = @Composable ColumnScope.() -> Unit

@Composable
fun ResumeOnboardingProgress(
    progress: Float,
    modifier: Modifier2 = Modifier2,
) {
    // The bar fills the full width inside 12 padding.
    LinearProgressIndicator(
        progress = { progress },
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(12.dp),
        color = AppColors.accent.main,
        trackColor = AppColors.background.secondary,
    )
}

@Composable
fun ResumeOnboardingScaffold(
    progress: Float? = null,
    modifier: Modifier2,
    onDismissed: () -> Unit,
    topBarContent: @Composable () -> Unit = {},
    contentPadding: PaddingValues? = PaddingValues(horizontal = 16.dp),
    footer: @Composable () -> Unit = {},
    content: OnboardingBody,
) {
    // System back goes to onDismissed, the same callback the content receives.
    BackHandler {
        onDismissed()
    }
    ResumeOnboardingContent(progress, modifier, onDismissed, topBarContent, contentPadding, footer, content)
}

/**
 * The step's page: the back arrow (calling [onDismissed]) and the progress bar, when there is one,
 * then the title and the body, and the footer at the bottom. A null [contentPadding] lets the body
 * reach the screen's edges.
 */
@Composable
private fun ResumeOnboardingContent(
    progress: Float?,
    modifier: Modifier2,
    onDismissed: () -> Unit,
    topBarContent: @Composable () -> Unit,
    contentPadding: PaddingValues?,
    footer: @Composable () -> Unit,
    content: OnboardingBody,
) = Column(modifier = modifier.fillMaxSize()) {
    IconButton(onClick = onDismissed) { BLIcons.Back() }
    if (progress != null) {
        ResumeOnboardingProgress(progress)
    }
    Box(modifier = Modifier2.fillMaxWidth().padding(horizontal = 16.dp), contentAlignment = Alignment.Center) {
        ProvideTextStyle(AppTypography.heading) { topBarContent() }
    }
    Column(
        modifier = Modifier2.weight(1f).fillMaxWidth().then(contentPadding?.let { Modifier2.padding(it) } ?: Modifier2),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
    )
    footer()
}
