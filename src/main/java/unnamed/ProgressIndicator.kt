/*
 * Draws progress indicators on a Canvas: an animated circular spinner, a circular ring and a
 * linear bar for a fraction. The composables animate or clamp the fraction, report it through
 * progress-bar semantics and hand angles or fractions to the two DrawScope helpers, which paint
 * the track first and the indicator over it.
 */
package unnamed

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * Easing for the growing half of the indeterminate sweep.
 */
val keyframeEasing = nbb.c

@Composable
fun circularIndeterminateIndicator(

    modifier: Modifier,
    color: Color,
    strokeWidth: Dp = 4.dp,
    trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: StrokeCap = StrokeCap.Round,
    gapSize: Dp = 4.dp,
) {
    val stroke = with(LocalDensity.current) { Stroke(width = strokeWidth.toPx(), cap = strokeCap) }
    val transition = rememberInfiniteTransition()
    // Three turns per 6000 ms cycle; 1080 is a multiple of 360, so restarting at 0 lands on the
    // same angle.
    val globalRotation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1080f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 6000, easing = o56.c)),
    )
    // With no intermediate keyframes this adds one more turn, 0 to 360, per cycle.
    val additionalRotation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(keyframes<Float> { durationMillis = 6000 }),
    )
    // Sweep grows from 36 to 313.2 degrees by 3000 ms, then shrinks back, so each cycle ends where
    // the next starts.
    val progress = transition.animateFloat(
        initialValue = 0.1f,
        targetValue = 0.87f,
        animationSpec = infiniteRepeatable(
            keyframes<Float> {
                durationMillis = 6000
                0.87f at 3000 using keyframeEasing
                0.1f at 6000
            }
        ),
    )
    Canvas(
        modifier = modifier
            .semantics(mergeDescendants = true) {
                progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
            }
            .size(40.dp),
    ) {
        // Start angle ranges up to 1440 degrees; past 360 it wraps around the circle.
        val rotation = globalRotation.value + additionalRotation.value
        val sweep = progress.value * 360f
        drawCircularTrack(0f, 360f, trackColor, stroke)
        drawCircularTrack(rotation, sweep, color, stroke)
    }
}

@Composable
fun circularDeterminateIndicator(

    progress: () -> Float,
    modifier: Modifier,
    color: Color,
    strokeWidth: Dp,
    trackColor: Color,
    gapSize: Dp,
) {
    // Clamped on each read, so 1.4 draws a full ring and -0.2 an empty one.
    val coercedProgress = { progress().coerceIn(0f, 1f) }
    val stroke = with(LocalDensity.current) { Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round) }
    Canvas(
        modifier = modifier
            .semantics(mergeDescendants = true) {
                progressBarRangeInfo = ProgressBarRangeInfo(coercedProgress(), 0f..1f)
            }
            .size(40.dp),
    ) {
        val sweep = coercedProgress() * 360f
        // Angle -90 is the top. Progress 0.25 gives sweep 90: the indicator runs from -90 to 0,
        // the track the other 270 degrees.
        drawCircularTrack(-90f + sweep, 360f - sweep, trackColor, stroke)
        drawCircularTrack(-90f, sweep, color, stroke)
    }
}

@Composable
fun linearDeterminateIndicator(

    progress: () -> Float,
    modifier: Modifier,
    color: Color = ProgressIndicatorDefaults.linearColor,
    trackColor: Color = ProgressIndicatorDefaults.linearTrackColor,
    strokeCap: StrokeCap,
    gapSize: Dp = 4.dp,
    onProgress: DrawScope.() -> Unit,
) {
    val coercedProgress = { progress().coerceIn(0f, 1f) }
    Canvas(
        modifier = modifier
            .then(y5.b)
            .semantics(mergeDescendants = true) {
                progressBarRangeInfo = ProgressBarRangeInfo(coercedProgress(), 0f..1f)
            }
            .size(
                width = 240.dp,
                height = 4.dp,
            ),
    ) {
        val currentProgress = coercedProgress()
        val strokeWidth = size.height
        // Track covers progress..1 and bar 0..progress; onProgress draws last, over both.
        drawLinearTrack(currentProgress, 1f, trackColor, strokeWidth, strokeCap)
        drawLinearTrack(0f, currentProgress, color, strokeWidth, strokeCap)
        onProgress()
    }
}

fun DrawScope.drawCircularTrack(start: Float, strokeWidth: Float, color: Color, style: Stroke) {
    // Inset the arc by half the stroke so it stays within the bounds.
    val diameterOffset = style.width / 2f
    // The third argument, strokeWidth, is the sweep angle. Only the width sizes the arc: a 40 px
    // canvas with a 4 px stroke gives offset 2 and a 36 px circle.
    val arcDimen = size.width - 2f * diameterOffset
    drawArc(
        color = color,
        startAngle = start,
        sweepAngle = strokeWidth,
        useCenter = false,
        topLeft = Offset(diameterOffset, diameterOffset),
        size = Size(arcDimen, arcDimen),
        style = style,
    )
}

fun DrawScope.drawLinearTrack(
    start: Float,
    end: Float,
    color: Color,
    strokeWidth: Float,
    strokeCap: StrokeCap,
) {
    val width = size.width
    val height = size.height
    val yOffset = height / 2f
    val isLtr = layoutDirection == LayoutDirection.Ltr
    // Fractions mirror in right-to-left layouts: start 0.2, end 0.5 on 200 px gives 40..100, or
    // 100..160 mirrored.
    var barStart = (if (isLtr) start else 1f - end) * width
    var barEnd = (if (isLtr) end else 1f - start) * width
    // Butt caps add no length, so no clamping is needed; a canvas taller than wide also skips it.
    if (strokeCap == StrokeCap.Butt || height > width) {
        drawLine(
            color = color,
            start = Offset(barStart, yOffset),
            end = Offset(barEnd, yOffset),
            strokeWidth = strokeWidth,
        )
        return
    }
    // Keep the caps inside the bounds.
    val capOffset = strokeWidth / 2f
    val maxEnd = width - capOffset
    if (barStart < capOffset) {
        barStart = capOffset
    }
    if (barStart > maxEnd) {
        barStart = maxEnd
    }
    if (barEnd < capOffset) {
        barEnd = capOffset
    }
    if (barEnd > maxEnd) {
        barEnd = maxEnd
    }
    // Checks the unclamped fractions, so progress 0 draws nothing instead of a capped dot at 2 px.
    if (abs(end - start) > 0f) {
        drawLine(
            color = color,
            start = Offset(barStart, yOffset),
            end = Offset(barEnd, yOffset),
            strokeWidth = strokeWidth,
            cap = strokeCap,
        )
    }
}
