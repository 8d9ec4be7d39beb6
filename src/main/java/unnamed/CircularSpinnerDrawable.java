/*
 * Drives a looping circular spinner drawn as one arc. A 5400 ms linear animator pushes
 * animationFraction from 0 to 1 forever, and each setter call recomputes the first arc's start,
 * end and color from that fraction, then invalidates the drawable. A separate 333 ms animator,
 * started only on request, eases completeEndFraction from 0 to 1, which pulls the arc's start onto
 * its end. startAnimator must run before requestCancelAfterCycle can do anything, since it creates
 * both animators.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.Property;

import java.util.ArrayList;

public final class CircularSpinnerDrawable extends IndeterminateAnimator<ObjectAnimator> {
    /**
     * Four segments spaced 1350 ms apart across the 5400 ms cycle; endOffsets lag startOffsets by
     * 667 ms and completeOffsets lag them by 1000 ms.
     */
    public static final int[] startOffsets = {0, 1350, 2700, 4050};
    public static final int[] endOffsets = {667, 2017, 3367, 4717};
    public static final int[] completeOffsets = {1000, 2350, 3700, 5050};
    public static final Property<CircularSpinnerDrawable, Float> ANIMATION_FRACTION = new Property<CircularSpinnerDrawable, Float>(Float.class, "animationFraction") {
        @Override
        public final Float get(CircularSpinnerDrawable spinner) {
            return spinner.animationFraction;
        }

        @Override
        public final void set(CircularSpinnerDrawable spinner, Float value) {
            // Turns the fraction back into a play time in ms, e.g. 0.5 gives 2700, which is
            // matched against the offset tables.
            int playtime = (int) ((spinner.animationFraction = value) * 5400.0F);
            LookupInterpolator interpolator = spinner.interpolator;
            ArrayList arcs = spinner.arcs;
            IndicatorDrawer.Arc arc = (IndicatorDrawer.Arc) arcs.get(0);
            // Base rotation of 1520 degrees per cycle; at fraction 0.5 the arc starts this step at
            // 740 and ends at 760 degrees, before the segment growth is added.
            float rotation = spinner.animationFraction * 1520.0F;
            arc.startFraction = -20.0F + rotation;
            arc.endFraction = rotation;
            // Each segment adds up to 250 interpolated degrees to both ends; the end takes its
            // progress over a 667 ms window from startOffsets and the start over one from
            // endOffsets, so the start trails the end by 667 ms in every segment.
            for (int segment = 0; segment < 4; segment++) {
                float endProgress = IndeterminateAnimator.fractionInRange(playtime, startOffsets[segment], 667);
                float currentEnd = arc.endFraction;
                arc.endFraction = interpolator.getInterpolation(endProgress) * 250.0F + currentEnd;
                float startProgress = IndeterminateAnimator.fractionInRange(playtime, endOffsets[segment], 667);
                float currentStart = arc.startFraction;
                arc.startFraction = interpolator.getInterpolation(startProgress) * 250.0F + currentStart;
            }
            float start = arc.startFraction;
            float end = arc.endFraction;
            // Moves start toward end by completeEndFraction (0 leaves it in place, 1 makes the arc
            // empty), then divides both by 360 to turn degrees into turns.
            arc.startFraction = ((end - start) * spinner.completeEndFraction + start) / 360.0F;
            arc.endFraction = end / 360.0F;
            int segment = 0;
            while (segment < 4) {
                // Only the first segment whose 333 ms color window holds the play time recolors
                // the arc; out-of-range or NaN progress moves on, and if no window matches the
                // color stays as it was.
                float colorProgress = IndeterminateAnimator.fractionInRange(playtime, completeOffsets[segment], 333);
                if (!(colorProgress >= 0.0F) || !(colorProgress <= 1.0F)) {
                    segment++;
                    continue;
                }
                int colorIndex = segment + spinner.segmentIndex;
                int[] colors = spinner.spec.indicatorColors;
                // Colors wrap around the list, offset by segmentIndex: with three colors, segment
                // 2 and segmentIndex 0 blend index 2 into index 0. An empty color array makes the
                // modulo throw.
                int startColorIndex = colorIndex % colors.length;
                int endColorIndex = (startColorIndex + 1) % colors.length;
                int startColor = colors[startColorIndex];
                int endColor = colors[endColorIndex];
                float interpolation = interpolator.getInterpolation(colorProgress);
                ((IndicatorDrawer.Arc) arcs.get(0)).color = ColorEvaluator.evaluate(interpolation, startColor, endColor);
                break;
            }
            spinner.drawable.invalidateSelf();
        }
    };
    public static final Property<CircularSpinnerDrawable, Float> COMPLETE_END_FRACTION = new Property<CircularSpinnerDrawable, Float>(Float.class, "completeEndFraction") {
        @Override
        public final Float get(CircularSpinnerDrawable spinner) {
            return spinner.completeEndFraction;
        }

        @Override
        public final void set(CircularSpinnerDrawable spinner, Float value) {
            spinner.completeEndFraction = value;
        }
    };
    public ObjectAnimator rotationAnimator;
    public ObjectAnimator completeAnimator;
    public float animationFraction;
    public float completeEndFraction;
    public int segmentIndex = 0;
    public AnimationCallback callback = null;
    public final CircularIndicatorSpec spec;
    public final EasingInterpolator interpolator;

    public CircularSpinnerDrawable(CircularIndicatorSpec spec) {
        super(1);
        this.spec = spec;
        this.interpolator = new EasingInterpolator();
    }

    @Override
    public final void cancelAnimator() {
        Animator animator = this.rotationAnimator;
        // Only the rotation animator is cancelled; a running completeAnimator is left alone.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public final void resetProperties() {
        this.segmentIndex = 0;
        ((IndicatorDrawer.Arc) this.arcs.get(0)).color = this.spec.indicatorColors[0];
        this.completeEndFraction = 0.0f;
    }

    @Override
    public final void registerCallback(AnimatedDrawable.CompleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void requestCancelAfterCycle() {
        Animator animator = this.completeAnimator;
        // Does nothing before startAnimator has created completeAnimator or while it is already
        // running; on a hidden drawable the rotation stops at once instead of finishing its
        // collapse.
        if (animator != null && !animator.isRunning()) {
            if (this.drawable.isVisible()) {
                this.completeAnimator.start();
            } else {
                cancelAnimator();
            }
        }
    }

    @Override
    public final void startAnimator() {
        // Animators are built once and reused on later starts; a null interpolator on
        // ObjectAnimator means linear timing, and a repeat count of -1 loops forever.
        if (this.rotationAnimator == null) {
            ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0f, 1.0f);
            this.rotationAnimator = objectAnimatorOfFloat;
            objectAnimatorOfFloat.setDuration(5400L);
            this.rotationAnimator.setInterpolator(null);
            this.rotationAnimator.setRepeatCount(-1);
            this.rotationAnimator.addListener(new RotationAnimatorListener(this));
        }
        // The completion animator eases with the same interpolator used for the arc growth and is
        // not started here.
        if (this.completeAnimator == null) {
            ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(this, COMPLETE_END_FRACTION, 0.0f, 1.0f);
            this.completeAnimator = objectAnimatorOfFloat2;
            objectAnimatorOfFloat2.setDuration(333L);
            this.completeAnimator.setInterpolator(this.interpolator);
            this.completeAnimator.addListener(new AnimationEndListener(this));
        }
        // State is reset before the rotation starts, so the first frame draws an uncollapsed arc
        // in the first color.
        this.segmentIndex = 0;
        ((IndicatorDrawer.Arc) this.arcs.get(0)).color = this.spec.indicatorColors[0];
        this.completeEndFraction = 0.0f;
        this.rotationAnimator.start();
    }

    @Override
    public final void unregisterCallback() {
        this.callback = null;
    }

}
