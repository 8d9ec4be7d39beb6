/*
 * Draws the landing screen as a full-screen backdrop under a transparent scaffold, which picks a
 * wide or compact layout from the available space. Both layouts anchor a rounded card, holding a
 * logo, a headline and three buttons, to the bottom over an illustration. Each tap sends one
 * CartOffersPresenter event into state.eventSink, and nothing here keeps state of its own. The
 * compact flag passes from the layout to LandingContent and LandingButtons, where it chooses the
 * spacing.
 */
package st.babyli.babylist.feature.landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.baseScaffold as AppScaffold
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.LandingState
import unnamed.AppButton as LargeButton
import unnamed.AppShapes.large as LargeRoundedShape
import unnamed.AppColors
import unnamed.AppButton as SmallButton
import unnamed.VerticalSpacer as Spacer
import unnamed.bold
import st.babyli.babylist.R

@Composable
fun LandingUi(state: LandingState) {
    // Box stacks its children in order, so the backdrop stays under the scaffold, whose
    // transparent container lets it show through.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.surface.primary),
    ) {
        // FillBounds stretches the drawable on both axes and ignores its aspect ratio, so no edge
        // of the screen is left uncovered.
        Image(
            painter = painterResource(R.drawable.landing_ui_painter_0356),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillBounds,
        )
        LandingScaffold(state)
    }
}

@Composable
fun LandingScaffold(state: LandingState) {
    AppScaffold(
        modifier = Modifier,
        containerColor = Color.Transparent,
        topBar = {},
        bottomBar = {},
    ) {
        BoxWithConstraints(Modifier.fillMaxSize()) {
            // Space wider than tall, e.g. 800 by 400 dp, takes the wide layout; 400 by 800 takes
            // the compact one, and a square also does because the comparison is strict.
            if (maxWidth > maxHeight) {
                WideLandingLayout(state)
            } else {
                CompactLandingLayout(state)
            }
            // Placed after either layout so it draws on top, pinned to the top end of the same
            // box, and only when the state asks for the debug menu.
            if (state.showDebugButton) DebugButton(state)
        }
    }
}

@Composable
fun BoxScope.CompactLandingLayout(state: LandingState) {
    Image(
        painter = painterResource(R.drawable.landing_ui_painter),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.Fit,
    )
    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Passing false gives this tall layout the larger spacing: 20 dp around the headline and 8
        // dp between the buttons.
        LandingContent(state, compact = false)
        Spacer(6.dp)
    }
}

@Composable
fun BoxScope.WideLandingLayout(state: LandingState) {
    // In wide space the illustration and card are capped at 560 dp and centered at the bottom
    // rather than stretched across the full width.
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxHeight()
            .widthIn(max = 560.dp)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Image(
            painter = painterResource(R.drawable.landing_ui_painter),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.Fit,
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Passing true gives the tighter spacing: 16 dp around the headline, then 4 dp and 0
            // dp between the buttons.
            LandingContent(state, compact = true)
            Spacer(6.dp)
        }
    }
}

@Composable
fun LandingContent(state: LandingState, compact: Boolean) {
    val spacingDp = if (compact) 16.dp else 20.dp
    // The background is drawn in the same large shape that clip then applies, so the children are
    // also cut to the rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.surface.primary, LargeRoundedShape)
            .clip(LargeRoundedShape)
            .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The logo gets a fixed 154 by 34 dp box, and FillWidth scales it to that width whatever
        // height results.
        Image(
            painter = painterResource(R.drawable.landing_ui_painter_01cc),
            contentDescription = null,
            modifier = Modifier.size(154.dp, 34.dp),
            contentScale = ContentScale.FillWidth,
        )
        Spacer(spacingDp)
        Text(
            text = stringResource(R.string.landing_ui_text_08bd),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium.bold(),
        )
        Spacer(spacingDp)
        LandingButtons(state, compact = compact)
    }
}

/**
 * Emits three buttons straight into the caller's Column, so they stack and are centered by its
 * alignment.
 */
@Composable
fun LandingButtons(state: LandingState, compact: Boolean) {
    // Compact mode shrinks the gap after sign-up from 8 to 4 dp and removes the gap after log-in.
    val spacerSm = if (compact) 4.dp else 8.dp
    val spacerMd = if (compact) 0.dp else 8.dp

    LargeButton(
        text = stringResource(R.string.landing_ui_text_08a3),
        style = ButtonStyle.Primary,
        size = ButtonSize.Large,
        onClick = { state.eventSink(CartOffersPresenter.SignUpClicked) },
        modifier = Modifier.fillMaxWidth(),
    )

    Spacer(spacerSm)
    LargeButton(
        text = stringResource(R.string.button_label),
        style = ButtonStyle.Secondary,
        size = ButtonSize.Large,
        onClick = { state.eventSink(CartOffersPresenter.LogInClicked) },
        modifier = Modifier.fillMaxWidth(),
    )

    Spacer(spacerMd)
    // Same AppButton under another alias, given no style and no fillMaxWidth, so it keeps its own
    // width.
    SmallButton(
        text = stringResource(R.string.landing_ui_text_03cf),
        onClick = { state.eventSink(CartOffersPresenter.FindRegistryClicked) },
        size = ButtonSize.Small,
    )
}

/**
 * The BoxScope receiver is what makes align available, and the 8 dp padding keeps the button off
 * the screen corner.
 */
@Composable
fun BoxScope.DebugButton(state: LandingState) {
    // The scaffold draws this only when showDebugButton is set, in either layout.
    LargeButton(
        text = stringResource(R.string.landing_ui_text),
        style = ButtonStyle.Primary,
        size = ButtonSize.Small,
        onClick = { state.eventSink(CartOffersPresenter.DebugMenuClicked) },
        modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(8.dp),
        leadingIcon = { Icon(Icons.Default.Build, contentDescription = null) },
    )
}
