/*
 * Measures and places the start thumb, end thumb and track of a two-thumb slider, writing results
 * back into the shared PositionState. The thumbs are measured first because the track is narrowed
 * by half their combined width. The resulting width goes into totalWidth, from which the thumb
 * bounds minPx and maxPx follow. When not dragging and those bounds or the two thumb values
 * differ, the bounds and offsets are reset before the thumb positions are computed from their
 * fractions.
 */
package unnamed

class SliderMeasurePolicy(val state: PositionState) : IntrinsicMeasurePolicy {

    override fun measure(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraintsMeasure: Long
    ): MeasureResult {
        val startThumb = state.startValue
        val endThumb = state.endValue
        val sliderWidth = state.totalWidth
        val fractions: FloatArray = state.tickFractions

        // first throws NoSuchElementException if no measurable reports this part.
        val startPlaceable = measurables.first { it.readValue() == SliderPart.STARTTHUMB }
            .measure(constraintsMeasure)

        val endPlaceable = measurables.first { it.readValue() == SliderPart.ENDTHUMB }
            .measure(constraintsMeasure)

        // The track leaves half of both thumbs' widths free
        val trackPlaceable = measurables.first { it.readValue() == SliderPart.TRACK }.measure(
                copyConstraints(
                    offsetConstraints(
                        constraintsMeasure,
                        -(startPlaceable.width + endPlaceable.width) / 2
                    ),
                    minHeight = 0
                )
            )

        // Track 200 with thumbs 20 and 30 gives 200 + 50 / 2 = 225.
        val width = trackPlaceable.width + (startPlaceable.width + endPlaceable.width) / 2
        val height = Math.max(trackPlaceable.height, Math.max(startPlaceable.height, endPlaceable.height))

        sliderWidth.setIntValue(width)

        val rightValue = state.maxPx
        val leftValue = state.minPx

        // The bounds leave half of each thumb at the ends: width 225 with thumbs 20 and 30 gives
        // max 225 - 15 = 210 and min 10, and min never exceeds max.
        val maxPxl =
            Math.max(sliderWidth.getIntValue() - state.endThumbWidth.getFloatValue() / 2.0F, 0.0F)
        val minPxl = Math.min(state.startThumbWidth.getFloatValue() / 2.0F, maxPxl)

        if (!(state.dragging.getValue() as Boolean) &&
            (leftValue.getFloatValue() != minPxl || rightValue.getFloatValue() != maxPxl ||
                endThumb.getFloatValue() != startThumb.getFloatValue())
        ) {
            // Stores the new bounds first, because scaleToOffset reads them back from these same
            // values.
            leftValue.setFloatValue(minPxl)
            rightValue.setFloatValue(maxPxl)
            val leftFrac = state.scaleToOffset(
                leftValue.getFloatValue(),
                rightValue.getFloatValue(),
                endThumb.getFloatValue()
            )
            state.leftOffset.setFloatValue(leftFrac)
            val rightFrac = state.scaleToOffset(
                leftValue.getFloatValue(),
                rightValue.getFloatValue(),
                startThumb.getFloatValue()
            )
            state.rightOffset.setFloatValue(rightFrac)
        }

        // The comparisons with the first and last tick have no effect
        val startFrac = state.startFraction()
        if (startFrac != fractions.firstOrNull()) {
            startFrac == fractions.lastOrNull()
        }

        val endFrac = state.endFraction()
        if (endFrac != fractions.firstOrNull()) {
            endFrac == fractions.lastOrNull()
        }

        val thumbPosition = startPlaceable.width / 2
        trackPlaceable.readAlignment(AlignmentKeys.trackKey)
        // Positions are the fraction of the track width, rounded; the end thumb adds half the
        // width difference, (20 - 30) / 2 = -5.
        val startThumbPosition = IntFormatter.round(trackPlaceable.width * startFrac)
        val endCorrection = (startPlaceable.width - endPlaceable.width) / 2
        val endThumbPosition = IntFormatter.round(trackPlaceable.width * endFrac + endCorrection)

        // Each part is centred in the tallest height, e.g. height 40 and track 4 give 18.
        val startThumbYPosition = (height - trackPlaceable.height) / 2
        val centerThumbYPosition = (height - startPlaceable.height) / 2
        val endThumbYPosition = (height - endPlaceable.height) / 2

        return measureScope.layout(
            width,
            height,
            SliderPlacement(
                trackPlaceable,
                thumbPosition,
                startThumbYPosition,
                startPlaceable,
                startThumbPosition,
                centerThumbYPosition,
                endPlaceable,
                endThumbPosition,
                endThumbYPosition
            )
        )
    }
}
