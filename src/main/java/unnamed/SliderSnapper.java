/*
 * Takes a proposed Float and clamps it into valueRange. When positionState has steps, it snaps the
 * value to the nearest step anchor. If the result differs from the current adjusted value, it
 * converts both values to packed positions with wmf.d and, when these differ, sends the new one to
 * onPositionChange if set, or else straight into positionState through h and g. Returns true
 * whenever the snapped value differs from the adjusted value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class SliderSnapper implements Function1 {
    public final i43 valueRange;
    public final lcd positionState;

    public SliderSnapper(i43 valueRange, lcd positionState) {
        this.valueRange = valueRange;
        this.positionState = positionState;
    }

    @Override
    public final Object invoke(Object obj) {
        lcd positionState = this.positionState;
        aqf valueState = positionState.b;
        aqf adjustedValueState = positionState.c;
        float proposedValue = (Float) obj;
        i43 valueRange = this.valueRange;
        float rangeStart = valueRange.a;
        float start = Float.valueOf(rangeStart).floatValue();
        float rangeEnd = valueRange.b;
        // coerceIn requires rangeStart not to exceed rangeEnd; values outside the range are pulled
        // to the nearer bound.
        float nearestValue = RangesKt.coerceIn(proposedValue, start, Float.valueOf(rangeEnd).floatValue());
        int steps = positionState.c();
        boolean changed = false;
        // With steps set, snap to the closest tick.
        if (steps > 0) {
            // Anchors run from index 0 to steps + 1, giving steps + 2 candidates; with 4 steps the
            // fractions passed to trg.d with the range ends are 0, 0.2, 0.4, 0.6, 0.8 and 1.0.
            int lastIndex = positionState.c() + 1;
            if (lastIndex >= 0) {
                float distance = Float.MAX_VALUE;
                float closestAnchor = nearestValue;
                int index = 0;
                while (true) {
                    float anchorValue = trg.d(Float.valueOf(rangeStart).floatValue(), Float.valueOf(rangeEnd).floatValue(),
                            (float) index / (positionState.c() + 1));
                    float distanceBetween = anchorValue - nearestValue;
                    // Using <= lets a later anchor win a tie, so a value exactly between two
                    // anchors snaps to the higher index.
                    if (Math.abs(distanceBetween) <= distance) {
                        distance = Math.abs(distanceBetween);
                        closestAnchor = anchorValue;
                    }
                    if (index == lastIndex) {
                        nearestValue = closestAnchor;
                        break;
                    }
                    index++;
                }
            }
        }
        if (nearestValue != adjustedValueState.c()) {
            long newPosition = wmf.d(valueState.c(), nearestValue);
            long currentPosition = wmf.d(valueState.c(), adjustedValueState.c());
            int packedDefault = cnf.c;
            if (newPosition != currentPosition) {
                Function1 onPositionChange = positionState.d;
                if (onPositionChange != null) {
                    onPositionChange.invoke(new cnf(newPosition));
                } else {
                    positionState.h(cnf.b(newPosition));
                    positionState.g(cnf.a(newPosition));
                }
            }
            // Set even when the packed positions turn out equal, because the snapped value itself
            // differed from the adjusted one.
            changed = true;
        }
        return changed;
    }
}
