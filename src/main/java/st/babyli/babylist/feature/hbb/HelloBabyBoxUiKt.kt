/*
 * Builds a scrolling screen from a State object. Its list items map to sections: a top image, a
 * header, step progress, a "what's inside" list and an FAQ. The top image fades out while a top
 * bar fades in, both driven by one collapse fraction. That fraction comes from the list scroll
 * position and from two heights that onSizeChanged callbacks write into shared float states. User
 * actions reach the presenter only as events sent to state.eventSink: BackPressed, PulledToRefresh
 * (from the pull gesture and from every resume) and OpenDeeplink. The header's link button needs
 * no event, because it animates the list to the WhatsInside item.
 */
package st.babyli.babylist.feature.hbb

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.times
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import unnamed.AppButton
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.BLIcons
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.AppColors as ColorPalette
import unnamed.HorizontalSpacer
import unnamed.RemoteImage
import unnamed.TextColors
import unnamed.VerticalSpacer
import unnamed.bold
import unnamed.row
import unnamed.withColor

/**
 * Picks one of two layouts from shouldShowDescriptionAsWarning. The first is a card with an info
 * icon and the description. The second is plain description text, then an optional link button.
 * onClick can only fire in the plain layout, and only when whatsInsideLink is non-null; the
 * warning card never calls it.
 */
@Composable
fun Description(header: HelloBabyBoxScreen.Section.Header, onClick: () -> Unit) {
    val txt = header.description

    if (header.shouldShowDescriptionAsWarning) {
        VerticalSpacer(16.dp)
        Card(
            modifier = Modifier.shadow(2.dp, AppShapes.card),
            colors = CardDefaults.cardColors(containerColor = ColorPalette.background.secondary),
        ) {
            Row(modifier = Modifier.padding(16.dp)) {
                Icon(Icons.Outlined.Info, contentDescription = null)
                HorizontalSpacer(8.dp)
                Text(text = txt, style = AppTypography.bodySmall.withColor(TextColors.primary))
            }
        }
    } else {
        // The plain layout opens with an 8 dp gap, half the 16 dp used before the warning card.
        VerticalSpacer(8.dp)
        Text(
            text = txt,
            style = AppTypography.body.copy(color = TextColors.body),
        )
        val learnMore = header.whatsInsideLink
        if (learnMore != null) {
            // The -12 dp offset shifts the button left to balance the text button's inner
            // horizontal padding, so its label lines up with the description text above.
            TextButton(
                onClick = { onClick() },
                modifier = Modifier.offset(x = (-12).dp),
            ) { Text(learnMore) }
        } else VerticalSpacer(16.dp)
    }
}

/**
 * Shows a bold title, then each question as a bold title over smaller body text, 16 dp apart. With
 * an empty items list, only the title and the outer 40 dp and 32 dp gaps remain.
 */
@Composable
fun FAQ(faq: HelloBabyBoxScreen.Section.FAQ) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        VerticalSpacer(40.dp)
        Text(
            text = faq.title,
            style = AppTypography.title.bold().copy(color = TextColors.primary),
        )
        VerticalSpacer(16.dp)
        faq.items.forEach { question ->
            Text(text = question.title, style = AppTypography.body.bold().copy(color = TextColors.primary))
            VerticalSpacer(4.dp)
            Text(text = question.body, style = AppTypography.bodySmall.withColor(TextColors.body))
            VerticalSpacer(16.dp)
        }
        VerticalSpacer(32.dp)
    }
}

/**
 * Shows the title, the description and an optional CTA block. onLinkClick receives the CTA's
 * deeplink URL. onCtaClick is not used by the CTA button; it is handed to Description as the
 * action of its link button.
 */
@Composable
fun Header(
    header: HelloBabyBoxScreen.Section.Header,
    onLinkClick: (String) -> Unit,
    onCtaClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.background.primary, RectangleShape)
            .padding(horizontal = 16.dp),
    ) {
        VerticalSpacer(24.dp)
        Text(
            text = header.title,
            style = AppTypography.heading.bold().copy(color = ColorPalette.accent.main),
        )
        Description(header, onCtaClick)
        // With a null cta, no button, subtitle or extra spacing is added after the description.
        header.cta?.let { cta ->
            VerticalSpacer(16.dp)
            AppButton(
                text = cta.text,
                style = ButtonStyle.Primary,
                size = ButtonSize.Large,
                onClick = { cta.deeplinkUrl?.let(onLinkClick) },
                modifier = Modifier.fillMaxWidth(),
                enabled = cta.isEnabled,
            )
            // The trailing 16 dp gap is added only when a subtitle is present.
            cta.subtitle?.let { text ->
                VerticalSpacer(8.dp)
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = text,
                        style = AppTypography.bodySmall.withColor(TextColors.primary),
                    )
                }
                VerticalSpacer(16.dp)
            }
        }
    }
}

/**
 * Holds the scroll state and the two measured heights, and derives the collapse fraction from
 * them. It passes that fraction to both the list and the top bar. It also maps system back,
 * pull-to-refresh and lifecycle resume to events.
 */
@Composable
fun HelloBabyBoxContent(modifier: Modifier, state: HelloBabyBoxScreen.State) {
    BackHandler { state.eventSink(HelloBabyBoxScreen.Event.BackPressed) }
    val scrollState = rememberLazyListState()
    // topImageHeight is written by the TopImage item's onSizeChanged (through onScroll), and
    // topBarHeight by the TopBar's. Both start at 0, so until measured the range below is 0 and
    // the fraction stays 0.
    val topImageHeight = remember { mutableFloatStateOf(0f) }
    val topBarHeight = remember { mutableFloatStateOf(0f) }
    // How far the top image has scrolled under the top bar, from 0 to 1.
    val collapseFraction by remember {
        derivedStateOf {
            // For example, a 600 px image under a 200 px bar gives a range of 400. Scrolling 100
            // px into the first item gives 0.25. Once the first visible index passes 0, the
            // fraction is 1 whatever the offset. range <= 0 covers an unmeasured layout or an
            // image no taller than the bar, and avoids dividing by zero or a negative number.
            val range = topImageHeight.floatValue - topBarHeight.floatValue
            when {
                scrollState.firstVisibleItemIndex > 0 -> 1f
                range <= 0f -> 0f
                else -> (scrollState.firstVisibleItemScrollOffset / range).coerceIn(0f, 1f)
            }
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so a new owner gets a fresh observer. onDispose removes the
    // observer, so the lifecycle stops holding this state after the screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Resume reuses the pull-to-refresh event, so coming back to the screen triggers
                // the same reload as the pull gesture.
                state.eventSink(HelloBabyBoxScreen.Event.PulledToRefresh)
            }
        }
        // A lifecycle that is already resumed replays ON_RESUME to a new observer, so the page is
        // also loaded on first composition, not only when returning to the screen.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // TopBar is placed after the refresh box in the same Box, so it draws on top and the list
    // scrolls underneath it.
    Box(modifier = modifier.fillMaxSize()) {
        PullToRefreshBox(
            isRefreshing = state.isRefreshing,
            onRefresh = { state.eventSink(HelloBabyBoxScreen.Event.PulledToRefresh) },
        ) {
            // offset carries the measured top bar height, so animated scrolls land below the bar.
            // onScroll receives the top image's height, not a scroll amount.
            ScrollableContent(
                listState = scrollState,
                state = state,
                scroll = collapseFraction,
                offset = topBarHeight.floatValue,
                onScroll = { topImageHeight.floatValue = it },
            )
        }
        TopBar(
            state = state,
            scroll = collapseFraction,
            modifier = Modifier.onSizeChanged { topBarHeight.floatValue = it.height.toFloat() },
        )
    }
}

/**
 * Renders state.listItems in a lazy column and dispatches each section type to its composable. The
 * list and TopImage both read the fraction and height computed by HelloBabyBoxContent.
 */
@Composable
fun ScrollableContent(
    listState: LazyListState,
    state: HelloBabyBoxScreen.State,
    scroll: Float,
    offset: Float,
    onScroll: (Float) -> Unit,
) {
    // This scope follows this composition and runs the animated scroll started from the header's
    // link callback. The scroll passes a negative offset of topBarHeight pixels, so WhatsInside
    // stops that far below the list's top edge, under the bar. If no WhatsInside item exists,
    // indexOfFirst returns -1 and the tap does nothing.
    val scope = rememberCoroutineScope()
    LazyColumn(
        modifier = Modifier
            .background(ColorPalette.background.secondary, RectangleShape)
            .navigationBarsPadding()
            .fillMaxSize(),
        state = listState,
    ) {
        // Items have no keys, so they are tracked by position in the list.
        items(state.listItems) { item ->
            when (item) {
                // The image gets the inverse of the collapse fraction as its alpha: at 0.25
                // collapsed it is drawn at 0.75 opacity, and fully transparent once the bar is
                // opaque.
                HelloBabyBoxScreen.Section.TopImage -> TopImage(
                    scroll = 1f - scroll,
                    modifier = Modifier.onSizeChanged { onScroll(it.height.toFloat()) },
                )

                is HelloBabyBoxScreen.Section.Header -> Header(
                    header = item,
                    onLinkClick = { url -> state.eventSink(HelloBabyBoxScreen.Event.OpenDeeplink(url)) },
                    onCtaClick = {
                        // Scroll to the "what's inside" section, leaving room for the top bar.
                        state.listItems
                            .indexOfFirst { it is HelloBabyBoxScreen.Section.WhatsInside }
                            .takeIf { it != -1 }
                            ?.let { index ->
                                scope.launch { listState.animateScrollToItem(index, -offset.toInt()) }
                            }
                    },
                )

                is HelloBabyBoxScreen.Section.Steps -> Steps(
                    steps = item,
                    onClick = { url -> state.eventSink(HelloBabyBoxScreen.Event.OpenDeeplink(url)) },
                )

                is HelloBabyBoxScreen.Section.WhatsInside -> WhatsInside(item)
                is HelloBabyBoxScreen.Section.FAQ -> FAQ(item)
            }
        }
    }
}

/**
 * onClick is passed to row as null when the step has no deeplink URL, and otherwise as a lambda
 * that forwards the URL. The trailing arrow icon is shown in both cases.
 */
@Composable
fun StepRow(step: HelloBabyBoxScreen.Section.Step, onClick: (String) -> Unit) {
    row(
        headlineContent = { Text(text = step.text) },
        supportingContent = null,
        onClick = step.deeplinkUrl?.let { url -> { onClick(url) } },
        leadingContent = {
            // A done step shows the filled check, a step not yet done the blank circle.
            val icon = Modifier.padding(16.dp).size(32.dp)
            if (step.isCompleted) {
                BLIcons.CheckFilled(icon, contentDescription = stringResource(R.string.step_row_lambda))
            } else {
                BLIcons.CheckboxBlankCircle(icon, ColorPalette.icon.secondary, stringResource(R.string.step_row_lambda_01c3))
            }
        },
        trailingContent = {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
        },
    )
}

/**
 * Shows the progress label, an 8 dp tall progress bar and a card with one StepRow per step, in
 * list order. The bar's progress is read from progressFloat through a lambda.
 */
@Composable
fun Steps(steps: HelloBabyBoxScreen.Section.Steps, onClick: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.background.primary, RectangleShape)
            .padding(horizontal = 16.dp),
    ) {
        VerticalSpacer(16.dp)
        Text(
            text = steps.progressText,
            style = AppTypography.body.bold().copy(color = TextColors.primary),
        )
        VerticalSpacer(8.dp)
        LinearProgressIndicator(
            progress = { steps.progressFloat },
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp),
            color = ColorPalette.accent.main,
        )
        VerticalSpacer(16.dp)
        Card {
            steps.steps.forEach { step -> StepRow(step, onClick) }
        }
        VerticalSpacer(24.dp)
    }
}

/**
 * Both the container colour and the title use the collapse fraction as alpha. At 0 the bar is
 * transparent over the image with an invisible title; at 1 it is opaque white with a fully visible
 * title. The back arrow stays solid black at every fraction.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    state: HelloBabyBoxScreen.State,
    scroll: Float,
    modifier: Modifier,
) {
    val background = Color.White.copy(alpha = scroll)
    // The caller's modifier, which carries the height-measuring onSizeChanged, is chained after
    // fillMaxWidth, so the reported height is the full bar including its wrapper.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
    ) {
        TopAppBar(
            title = {
                Text(
                    text = stringResource(R.string.hello_baby_box_title),
                    modifier = Modifier.graphicsLayer(alpha = scroll),
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = background,
                titleContentColor = Color.Black,
                navigationIconContentColor = Color.Black,
            ),
            navigationIcon = {
                IconButton(onClick = { state.eventSink(HelloBabyBoxScreen.Event.BackPressed) }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {},
        )
    }
}

/**
 * Stacks two drawables. ic_bg is painted behind the box, scaled to the box width. ic_bg_2 is the
 * foreground, filling its height below the status bar padding. drawBehind takes no part in layout,
 * so the box's height comes from the foreground image plus status bar padding. clipToBounds keeps
 * the scaled background from spilling outside the box. The alpha layer fades both images together.
 */
@Composable
fun TopImage(scroll: Float, modifier: Modifier) {
    val background = painterResource(R.drawable.ic_bg)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer(alpha = scroll)
            .clipToBounds()
            .drawBehind {
                // Draw the background scaled to fill the width.
                val imageSize = background.intrinsicSize *
                    ContentScale.FillWidth.computeScaleFactor(background.intrinsicSize, size)
                // For example, a background with an intrinsic size of 360 × 200 in a 1080 px wide
                // box gets a scale factor of 3 and is drawn at 1080 × 600, clipped to the box's
                // own height.
                with(background) { draw(imageSize) }
            }
            .then(modifier),
        contentAlignment = Alignment.TopCenter,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_bg_2),
            contentDescription = null,
            modifier = Modifier.statusBarsPadding(),
            contentScale = ContentScale.FillHeight,
        )
    }
}

/**
 * Shows a title and a bordered row per item: a 72 dp remote image, then a bold title over a
 * description. An optional disclaimer follows.
 */
@Composable
fun WhatsInside(whatsInside: HelloBabyBoxScreen.Section.WhatsInside) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        VerticalSpacer(40.dp)
        Text(
            text = whatsInside.title,
            style = AppTypography.title.bold().copy(color = TextColors.primary),
        )
        VerticalSpacer(16.dp)
        whatsInside.items.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, ColorPalette.border.primary, AppShapes.card)
                    .padding(horizontal = 16.dp, vertical = 24.dp),
            ) {
                RemoteImage(
                    model = item.imageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(72.dp),
                    contentScale = ContentScale.Fit,
                )
                HorizontalSpacer(16.dp)
                Column {
                    Text(
                        text = item.title,
                        style = AppTypography.title.bold().copy(color = TextColors.body),
                    )
                    VerticalSpacer(4.dp)
                    Text(
                        text = item.description,
                        style = AppTypography.bodySmall.withColor(TextColors.body),
                    )
                }
            }
            VerticalSpacer(16.dp)
        }
        // let returns the Unit from VerticalSpacer, never null, so the elvis branch runs only when
        // disclaimer is null and then adds a 16 dp gap instead.
        whatsInside.disclaimer?.let { text ->
            Text(
                text = text,
                style = AppTypography.caption.withColor(TextColors.tertiary),
            )
            VerticalSpacer(32.dp)
        } ?: VerticalSpacer(16.dp)
    }
}
