package unnamed;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;

public class Keyframe<T> {
    public Float endFrame;
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    public final LottieCompositionData composition;
    public float startProgress = -3987645.8f;
    public float endProgress = -3987645.8f;
    public int startAlpha = 784923401;
    public int endAlpha = 784923401;
    public float startLinearProgress = Float.MIN_VALUE;
    public float endLinearProgress = Float.MIN_VALUE;
    public PointF startControlPoint = null;
    public PointF endControlPoint = null;

    public Keyframe(T startValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(LottieCompositionData composition, T startValue, T endValue,
                    Interpolator interpolator, Interpolator xInterpolator,
                    Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieCompositionData composition, Object startValue, Object endValue,
                    BaseInterpolator baseInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = baseInterpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieCompositionData composition, Object startValue, Object endValue,
                    BaseInterpolator baseInterpolator, BaseInterpolator baseInterpolator2,
                    float startFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = baseInterpolator;
        this.yInterpolator = baseInterpolator2;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(ColorStops startValue, ColorStops endValue) {
        this.composition = null;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endLinearProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endLinearProgress = 1.0f;
            } else {
                this.endLinearProgress = (float) (getStartProgress() + (double) (this.endFrame - this.startFrame) /
                        (this.composition.endFrame - this.composition.startFrame));
            }
        }
        return this.endLinearProgress;
    }

    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        if (this.startLinearProgress == Float.MIN_VALUE) {
            this.startLinearProgress = (this.startFrame - this.composition.startFrame) /
                    (this.composition.endFrame - this.composition.startFrame);
        }
        return this.startLinearProgress;
    }

    public final boolean isStatic() {
        return this.interpolator == null && this.xInterpolator == null &&
                this.yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue +
                ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame +
                ", interpolator=" + this.interpolator + '}';
    }
}
