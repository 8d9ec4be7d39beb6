/*
 * Draws the gift tracker welcome screen: a pink-to-blue vertical gradient with three vector shapes
 * that slowly drift and rotate, under centered text, an opt-in checkbox and a button. The checkbox
 * is the only state the screen holds; pressing the button wraps its value in WelcomeEvent.Bypass
 * and passes it to the Welcome state's onContinue callback. Background creates the painters and
 * infinite transitions and hands each shape to MoveAndRotateShape, which turns fractional start
 * and end positions into pixel offsets within the measured box.
 */
package st.babyli.babylist.feature.gifttracker

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import st.babyli.babylist.R
import unnamed.AppTheme
import unnamed.AppTypography
import unnamed.BLButton
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.CheckboxType
import unnamed.LabeledCheckbox
import unnamed.VerticalSpacer
import unnamed.bold
import unnamed.withColor

val BackgroundGradientTop = Color(0xFFFED7FF)
val BackgroundGradientBottom = Color(0xFFA0DCFF)

@Composable
fun GiftTrackerWelcomeUi(state: GiftTrackerScreen.State.Welcome) {
    // Background is emitted first so it draws beneath CenterContent, which the Box centers over
    // it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Background()

        // The checkbox value from CenterContent is wrapped in WelcomeEvent.Bypass before reaching
        // the state's onContinue callback.
        CenterContent(onContinue = { state.onContinue(WelcomeEvent.Bypass(it)) })
    }
}

@Composable
fun Background() {
    // Each shape gets its own painter and three separate infinite transitions, for x, y and
    // rotation, all remembered here so they survive recomposition of the box below.
    val burstPainter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.burst_painter))
    val burstAnimX = rememberInfiniteTransition(label = "burstAnimX")
    val burstAnimY = rememberInfiniteTransition(label = "burstAnimY")
    val burstRotation = rememberInfiniteTransition(label = "burstRotation")
    val cloverPainter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.clover_painter))
    val cloverAnimX = rememberInfiniteTransition(label = "cloverAnimX")
    val cloverAnimY = rememberInfiniteTransition(label = "cloverAnimY")
    val cloverRotation = rememberInfiniteTransition(label = "cloverRotation")
    val flowerPainter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.flower_painter))
    val flowerAnimX = rememberInfiniteTransition(label = "flowerAnimX")
    val flowerAnimY = rememberInfiniteTransition(label = "flowerAnimY")
    val flowerRotation = rememberInfiniteTransition(label = "burstRotation")

    // Vertical gradient base with the drifting shapes clipped to its bounds
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        BackgroundGradientTop,
                        BackgroundGradientBottom,
                    ),
                ),
            )
            .clipToBounds(),
    ) {
        // Constraints are in pixels, so the offsets computed from this size are pixel values,
        // matching the IntOffset used in MoveAndRotateShape.
        val size = Size(constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat())
        // Burst starts off the top-left corner and swings just inside it: on a 1080 by 1920 px box
        // its offset runs from (-108, -96) to (108, 96) while it turns from 0 to 30 degrees.
        MoveAndRotateShape(
            painter = burstPainter,
            transitionX = burstAnimX,
            transitionY = burstAnimY,
            rotationTransition = burstRotation,
            size = size,
            startFraction = Offset(-0.1f, -0.05f),
            endFraction = Offset(0.1f, 0.05f),
            startRotation = 0f,
            endRotation = 30f,
        )
        // Clover drifts near the top right, from (648, 192) to (810, 384) px on a 1080 by 1920
        // box, turning the other way to -30 degrees.
        MoveAndRotateShape(
            painter = cloverPainter,
            transitionX = cloverAnimX,
            transitionY = cloverAnimY,
            rotationTransition = cloverRotation,
            size = size,
            startFraction = Offset(0.6f, 0.1f),
            endFraction = Offset(0.75f, 0.2f),
            startRotation = 0f,
            endRotation = -30f,
        )
        // Flower sits low on the left, from (108, 1344) to (270, 1536) px on the same box, turning
        // to 45 degrees.
        MoveAndRotateShape(
            painter = flowerPainter,
            transitionX = flowerAnimX,
            transitionY = flowerAnimY,
            rotationTransition = flowerRotation,
            size = size,
            startFraction = Offset(0.1f, 0.7f),
            endFraction = Offset(0.25f, 0.8f),
            startRotation = 0f,
            endRotation = 45f,
        )
    }
}

/**
 * Draws [painter] moving back and forth between the positions given as fractions of [size]
 * while rotating between [startRotation] and [endRotation].
 */
@Composable
fun MoveAndRotateShape(
    painter: VectorPainter,
    transitionX: InfiniteTransition,
    transitionY: InfiniteTransition,
    rotationTransition: InfiniteTransition,
    size: Size,
    startFraction: Offset,
    endFraction: Offset,
    startRotation: Float,
    endRotation: Float,
) {
    // Endpoints are scaled from fractions to pixels using size; each axis runs 30 s from start to
    // end and then reverses, so a full back-and-forth takes 60 s.
    val moveX = transitionX.animateFloat(
        initialValue = startFraction.x * size.width,
        targetValue = endFraction.x * size.width,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 30000, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "moveX",
    )
    // Same duration and easing as x, so the shape travels along a straight line between the two
    // points.
    val moveY = transitionY.animateFloat(
        initialValue = startFraction.y * size.height,
        targetValue = endFraction.y * size.height,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 30000, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "moveY",
    )
    // Rotation is unwrapped with a delegate and read during composition, while moveX and moveY
    // stay State objects and are read inside the offset lambda during placement.
    val rotation by rotationTransition.animateFloat(
        initialValue = startRotation,
        targetValue = endRotation,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 30000, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "rotation",
    )

    // Offsets are rounded to whole pixels; the rotation turns the image about its own centre at
    // its moved position.
    Image(
        painter = painter,
        contentDescription = "burst",
        modifier = Modifier
            .offset { IntOffset(moveX.value.roundToInt(), moveY.value.roundToInt()) }
            .rotate(rotation),
    )
}

/**
 * Text block, opt-in checkbox and full-width button stacked in a column 70% as wide as its parent.
 */
@Composable
fun CenterContent(onContinue: (Boolean) -> Unit) {
    // Unchecked by default; held with remember, so it is kept only while this composable stays in
    // the composition.
    var isChecked by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth(0.7f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val colors = AppTheme.colors
        Text(
            text = stringResource(R.string.able_to_track_and_buy_registry_gift),
            style = AppTypography.heading.bold().copy(color = colors.textPrimary),
        )
        VerticalSpacer(8.dp)
        Text(
            text = stringResource(R.string.registry_completion_progress_bar_description),
            textAlign = TextAlign.Center,
            style = AppTypography.body.withColor(colors.textPrimary),
        )
        VerticalSpacer(16.dp)
        LabeledCheckbox(
            checked = isChecked,
            onCheckedChange = { isChecked = it },
            text = stringResource(R.string.gift_tracker_welcome_ui_text),
            type = CheckboxType.PRIMARY,
            textStyle = AppTypography.body.copy(color = colors.textPrimary),
        )
        VerticalSpacer(32.dp)
        // isChecked is read at click time, so the value passed on is the checkbox state at the
        // moment the button is pressed.
        BLButton(
            text = stringResource(R.string.try_now),
            style = ButtonStyle.Primary,
            size = ButtonSize.Large,
            onClick = { onContinue(isChecked) },
            modifier = Modifier.fillMaxWidth(1f),
        )
    }
}
