package st.babyli.babylist.feature.chat

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.core.view.ViewCompat
import st.babyli.babylist.R

/**
 * Asks for the window insets again once the view composes, so a compose view added to the
 * edge-to-edge chat layout gets them.
 */
@Composable
internal fun WindowInsetsSideEffect() {
    val view = LocalView.current
    SideEffect { ViewCompat.requestApplyInsets(view) }
}

/** The chat screen's theme around [content]. */
@Composable
internal fun SierraTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}

/**
 * The "thinking" text shown while the chat loads, in the accent colour, fading in and out.
 */
@Composable
internal fun LoadingTextShimmer(modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition(label = "thinking")
    val alpha by transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 800), RepeatMode.Reverse),
        label = "thinkingAlpha",
    )
    Text(
        text = stringResource(R.string.composable_switch_lambda),
        color = MaterialTheme.colorScheme.primary,
        modifier = modifier.alpha(alpha),
    )
}
