/*
 * Holds animatable values for a shape layer: shape keyframes, position, scale, rotation, opacity,
 * and start and end values for opacity and rotation. createContent always returns null, so this
 * model adds no drawable content on its own. The no-argument constructor leaves every animation
 * null, so anything reading these fields must handle null.
 */
package unnamed;

import android.graphics.PointF;

public final class ShapeContentModel implements ShapeContentFactory {
    /**
     * ended starts false in both constructors and is the only field that is not final.
     */
    public boolean ended;
    public final AnimatableIntegerValue opacity;
    public final AnimatableFloatValue rotation;
    public final PointKeyframes shape;
    public final AnimatableScaleValue scale;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableFloatValue startOpacity;
    public final AnimatableFloatValue endOpacity;
    public final AnimatableFloatValue startRotation;
    public final AnimatableFloatValue endRotation;

    public ShapeContentModel() {
        this.shape = null;
        this.position = null;
        this.scale = null;
        this.rotation = null;
        this.opacity = null;
        this.startOpacity = null;
        this.endOpacity = null;
        this.startRotation = null;
        this.endRotation = null;
        this.ended = false;
    }

    @Override
    public final Content createContent(DrawContext2 drawContext2, LottieCompositionData lottieCompositionData, ContentLayer layer) {
        return null;
    }

    /**
     * Arguments map to fields in order, and nothing here rejects null.
     */
    public ShapeContentModel(PointKeyframes shapeAnimation, AnimatableValue<PointF, PointF> positionAnimation, AnimatableScaleValue scaleAnimation, AnimatableFloatValue rotationAnimation, AnimatableIntegerValue opacityAnimation, AnimatableFloatValue startOpacityAnimation, AnimatableFloatValue endOpacityAnimation,
                             AnimatableFloatValue startRotationAnimation, AnimatableFloatValue endRotationAnimation) {
        this.ended = false;
        this.shape = shapeAnimation;
        this.position = positionAnimation;
        this.scale = scaleAnimation;
        this.rotation = rotationAnimation;
        this.opacity = opacityAnimation;
        this.startOpacity = startOpacityAnimation;
        this.endOpacity = endOpacityAnimation;
        this.startRotation = startRotationAnimation;
        this.endRotation = endRotationAnimation;
    }
}
