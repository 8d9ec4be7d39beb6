/*
 * Draws a Material 3 range slider with its own round thumbs and a track whose thickness comes from
 * thumbSize. Each thumb shares one interaction source with the slider, so the presses and drags
 * the slider reports reach that thumb. The thumb collects them into a state list with
 * RangeChangeCollector and raises its shadow while any are in progress. The slider is controlled:
 * it shows whatever range is passed in.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/**
 * The caller must feed each value given to onValueChange back in as range, or the thumbs snap
 * back. thumbSize sets only the track height, so the default 4f gives a 4.dp track; the thumbs
 * stay 20.dp.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BLRangeSlider(
    range: ClosedFloatingPointRange<Float>,
    bounds: FloatClosedRange,
    modifier: Modifier = Modifier,
    colors: SliderColors = SliderDefaults.colors(
        thumbColor = DesignColors.accent.color,
        activeTrackColor = BrandColors.highlight.color,
        inactiveTrackColor = DesignColors.muted.color,
    ),
    thumbSize: Float = 4f,
    startInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    endInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
) {
    // Passing the same start and end sources here and to the thumbs is what links the slider's
    // gestures to the thumb elevation.
    RangeSlider(
        value = range,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = true,
        valueRange = bounds,
        // The slider itself always gets freshly built default colors; the colors parameter only styles the track.
        colors = SliderDefaults.colors(
            thumbColor = DesignColors.accent.color,
            activeTrackColor = BrandColors.highlight.color,
            inactiveTrackColor = DesignColors.muted.color,
        ),
        startInteractionSource = startInteractionSource,
        endInteractionSource = endInteractionSource,
        startThumb = { BLRangeSliderThumb(startInteractionSource) },
        endThumb = { BLRangeSliderThumb(endInteractionSource) },
        track = { state ->
            SliderDefaults.Track(
                rangeSliderState = state,
                modifier = Modifier.height(thumbSize.dp),
                colors = colors,
            )
        },
    )
}

/**
 * Draws one 20.dp accent circle with an unbounded 20.dp ripple and hover tracking, all driven by
 * the given source.
 */
@Composable
fun BLRangeSliderThumb(
    interactionSource: MutableInteractionSource,
) {
    // This is snapshot state, so every add or remove made by the collector recomposes the thumb
    // and updates the elevation.
    val interactions = remember { mutableStateListOf<Interaction>() }
    // Keyed on the source, so a new source cancels the old collection and starts a new one.
    LaunchedEffect(interactionSource) {
        // collect suspends for as long as the effect runs.
        interactionSource.interactions.collect(RangeChangeCollector(interactions))
    }
    // Raised while the thumb is pressed or dragged.
    val elevation = if (interactions.isNotEmpty()) 6.dp else 2.dp
    // One shape serves both the shadow and the fill, so the shadow follows the circle.
    val shape = CircleShape
    // The Spacer has no content: the thumb is drawn entirely by its modifiers.
    Spacer(
        modifier = Modifier
            .size(20.dp)
            .indication(interactionSource, ripple(bounded = false, radius = 20.dp))
            .hoverable(interactionSource)
            .shadow(elevation, shape, clip = false)
            .background(DesignColors.accent.color, shape)
    )
}
