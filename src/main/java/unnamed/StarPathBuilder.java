package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public final class StarPathBuilder implements PathContent, KeyframeAnimation.Listener, ShapeContent {
    public final Path path;
    public final Path lastSegmentPath;
    public final PathMeasure pathMeasure;
    public final float[] lastPoint;
    public final PathTransformStack transformStack;
    public final DrawContext2 drawContext;
    public final int type;
    public final boolean hidden;
    public final boolean reversed;
    public boolean pathValid;

    public StarPathBuilder(DrawContext2 drawContext2, ContentScope contentScope, PolystarShape shape) {
        Path path = new Path();
        this.path = path;
        this.lastSegmentPath = new Path();
        this.pathMeasure = new PathMeasure();
        this.lastPoint = new float[2];
        this.transformStack = new PathTransformStack();
        this.drawContext = drawContext2;
        this.type = shape.type;
        this.hidden = shape.hidden;
        this.reversed = shape.reversed;
        this.pointsAnimation = shape.points.createAnimation();
        this.positionAnimation = shape.position.createAnimation();
        this.rotationAnimation = shape.rotation.createAnimation();
        this.outerRadiusAnimation = shape.outerRadius.createAnimation();
        this.outerRoundnessAnimation = shape.outerRoundness.createAnimation();
        if (this.type == 1) {
            this.innerRadiusAnimation = shape.innerRadius.createAnimation();
            this.innerRoundnessAnimation = shape.innerRoundness.createAnimation();
        } else {
            this.innerRadiusAnimation = null;
            this.innerRoundnessAnimation = null;
        }
        contentScope.addAnimation(this.pointsAnimation);
        contentScope.addAnimation(this.positionAnimation);
        contentScope.addAnimation(this.rotationAnimation);
        contentScope.addAnimation(this.outerRadiusAnimation);
        contentScope.addAnimation(this.outerRoundnessAnimation);
        if (this.type == 1) {
            contentScope.addAnimation(this.innerRadiusAnimation);
            contentScope.addAnimation(this.innerRoundnessAnimation);
        }
        this.pointsAnimation.addListener(this);
        this.positionAnimation.addListener(this);
        this.rotationAnimation.addListener(this);
        this.outerRadiusAnimation.addListener(this);
        this.outerRoundnessAnimation.addListener(this);
        if (this.type == 1) {
            this.innerRadiusAnimation.addListener(this);
            this.innerRoundnessAnimation.addListener(this);
        }
    }

    public final FloatKeyframeAnimation pointsAnimation;
    public final KeyframeAnimation<?, PointF> positionAnimation;
    public final FloatKeyframeAnimation rotationAnimation;
    public final FloatKeyframeAnimation outerRadiusAnimation;
    public final FloatKeyframeAnimation outerRoundnessAnimation;
    public final FloatKeyframeAnimation innerRadiusAnimation;
    public final FloatKeyframeAnimation innerRoundnessAnimation;

    @Override
    public final void onValueChanged() {
        this.pathValid = false;
        this.drawContext.invalidateSelf();
    }

    @Override
    public final void setContents(List<ShapeContent> list, List<ShapeContent> list2) {
        for (int i = 0; i < list.size(); i++) {
            ShapeContent content = list.get(i);
            if (content instanceof TransformEntry) {
                TransformEntry entry = (TransformEntry) content;
                if (entry.type == TrimPathShape.Type.SIMULTANEOUSLY) {
                    this.transformStack.entries.add(entry);
                    entry.addListener(this);
                }
            }
        }
    }

    @Override
    public final Path getPath() {
        boolean valid = this.pathValid;
        Path path = this.path;
        if (valid) {
            return path;
        }
        path.reset();
        if (this.hidden) {
            this.pathValid = true;
            return path;
        }
        int b = IntEnums.ordinal(this.type);
        FloatKeyframeAnimation rotation = this.rotationAnimation;
        FloatKeyframeAnimation innerRoundnessValue = this.innerRoundnessAnimation;
        FloatKeyframeAnimation outerRoundnessValue = this.outerRoundnessAnimation;
        if (b == 0) {
            // Star: alternates between the inner and the outer radius
            float points = (Float) this.pointsAnimation.getValue();
            double angle = Math.toRadians((rotation != null ? (Float) rotation.getValue() : 0.0d) - 90.0d);
            double numPoints = points;
            float fullAngle = (float) (6.283185307179586d / numPoints);
            float anglePerPoint = this.reversed ? fullAngle * (-1.0f) : fullAngle;
            float halfAnglePerPoint = anglePerPoint / 2.0f;
            float partialPointAmount = points - ((int) points);
            if (partialPointAmount != 0.0f) {
                angle += (1.0f - partialPointAmount) * halfAnglePerPoint;
            }
            float outerRadius = (Float) this.outerRadiusAnimation.getValue();
            float innerRadius = (Float) this.innerRadiusAnimation.getValue();
            float innerRoundness = innerRoundnessValue != null ? (Float) innerRoundnessValue.getValue() / 100.0f : 0.0f;
            float outerRoundness = outerRoundnessValue != null ? (Float) outerRoundnessValue.getValue() / 100.0f : 0.0f;
            float partialRadius;
            double currentAngle;
            float previousX;
            float previousY;
            if (partialPointAmount != 0.0f) {
                partialRadius = MathHelper.interpolate(outerRadius, innerRadius, partialPointAmount, innerRadius);
                double radiusValue = partialRadius;
                previousX = (float) (Math.cos(angle) * radiusValue);
                previousY = (float) (Math.sin(angle) * radiusValue);
                path.moveTo(previousX, previousY);
                currentAngle = angle + anglePerPoint * partialPointAmount / 2.0f;
            } else {
                double radiusValue = outerRadius;
                previousX = (float) (Math.cos(angle) * radiusValue);
                previousY = (float) (Math.sin(angle) * radiusValue);
                path.moveTo(previousX, previousY);
                currentAngle = angle + halfAnglePerPoint;
                partialRadius = 0.0f;
            }
            double segmentCount = Math.ceil(numPoints) * 2.0d;
            boolean towardsOuter = false;
            for (int i = 0; i < segmentCount; i++) {
                double index = i;
                float radius = towardsOuter ? outerRadius : innerRadius;
                float angleStep = partialRadius != 0.0f && index == segmentCount - 2.0d
                        ? anglePerPoint * partialPointAmount / 2.0f
                        : halfAnglePerPoint;
                if (partialRadius != 0.0f && index == segmentCount - 1.0d) {
                    radius = partialRadius;
                }
                double radiusValue = radius;
                float x = (float) (Math.cos(currentAngle) * radiusValue);
                float y = (float) (Math.sin(currentAngle) * radiusValue);
                if (innerRoundness == 0.0f && outerRoundness == 0.0f) {
                    path.lineTo(x, y);
                } else {
                    float previousTangent = (float) (Math.atan2(previousY, previousX) - 1.5707963267948966d);
                    float previousCos = (float) Math.cos(previousTangent);
                    float previousSin = (float) Math.sin(previousTangent);
                    float tangent = (float) (Math.atan2(y, x) - 1.5707963267948966d);
                    float cos = (float) Math.cos(tangent);
                    float sin = (float) Math.sin(tangent);
                    // Control point lengths for the rounded corners
                    float previousControl = (towardsOuter ? innerRadius : outerRadius)
                            * (towardsOuter ? innerRoundness : outerRoundness) * 0.47829f;
                    float previousControlX = previousCos * previousControl;
                    float previousControlY = previousControl * previousSin;
                    float control = (towardsOuter ? outerRadius : innerRadius)
                            * (towardsOuter ? outerRoundness : innerRoundness) * 0.47829f;
                    float controlX = cos * control;
                    float controlY = control * sin;
                    if (partialPointAmount != 0.0f) {
                        if (i == 0) {
                            previousControlX *= partialPointAmount;
                            previousControlY *= partialPointAmount;
                        } else if (index == segmentCount - 1.0d) {
                            controlX *= partialPointAmount;
                            controlY *= partialPointAmount;
                        }
                    }
                    path.cubicTo(previousX - previousControlX, previousY - previousControlY, controlX + x, y + controlY, x, y);
                }
                currentAngle += angleStep;
                towardsOuter = !towardsOuter;
                previousX = x;
                previousY = y;
            }
            PointF position = this.positionAnimation.getValue();
            path.offset(position.x, position.y);
            path.close();
        } else if (b == 1) {
            // Polygon
            int pointCount = (int) Math.floor((Float) this.pointsAnimation.getValue());
            double angle = Math.toRadians((rotation != null ? (Float) rotation.getValue() : 0.0d) - 90.0d);
            double numPoints = pointCount;
            float roundness = (Float) outerRoundnessValue.getValue() / 100.0f;
            float radius = (Float) this.outerRadiusAnimation.getValue();
            double radiusValue = radius;
            float previousX = (float) (Math.cos(angle) * radiusValue);
            float previousY = (float) (Math.sin(angle) * radiusValue);
            path.moveTo(previousX, previousY);
            double anglePerPoint = (float) (6.283185307179586d / numPoints);
            double segmentCount = Math.ceil(numPoints);
            double currentAngle = angle + anglePerPoint;
            for (int i = 0; i < segmentCount; i++) {
                double index = i;
                float x = (float) (Math.cos(currentAngle) * radiusValue);
                float y = (float) (Math.sin(currentAngle) * radiusValue);
                if (roundness != 0.0f) {
                    float previousTangent = (float) (Math.atan2(previousY, previousX) - 1.5707963267948966d);
                    float previousCos = (float) Math.cos(previousTangent);
                    float previousSin = (float) Math.sin(previousTangent);
                    float tangent = (float) (Math.atan2(y, x) - 1.5707963267948966d);
                    float cos = (float) Math.cos(tangent);
                    float sin = (float) Math.sin(tangent);
                    float control = radius * roundness * 0.25f;
                    float previousControlX = control * previousCos;
                    float previousControlY = control * previousSin;
                    float controlX = cos * control;
                    float controlY = control * sin;
                    if (index == segmentCount - 1.0d) {
                        // Stop the closing curve just short of its end so the path closes cleanly
                        Path segment = this.lastSegmentPath;
                        segment.reset();
                        segment.moveTo(previousX, previousY);
                        float firstControlX = previousX - previousControlX;
                        float firstControlY = previousY - previousControlY;
                        float secondControlX = x + controlX;
                        float secondControlY = y + controlY;
                        segment.cubicTo(firstControlX, firstControlY, secondControlX, secondControlY, x, y);
                        PathMeasure measure = this.pathMeasure;
                        measure.setPath(segment, false);
                        float length = measure.getLength() * 0.9999f;
                        float[] point = this.lastPoint;
                        measure.getPosTan(length, point, null);
                        path.cubicTo(firstControlX, firstControlY, secondControlX, secondControlY, point[0], point[1]);
                    } else {
                        path.cubicTo(previousX - previousControlX, previousY - previousControlY, x + controlX, y + controlY, x, y);
                    }
                    currentAngle += anglePerPoint;
                } else if (index != segmentCount - 1.0d) {
                    path.lineTo(x, y);
                    currentAngle += anglePerPoint;
                }
                previousX = x;
                previousY = y;
            }
            PointF position = this.positionAnimation.getValue();
            path.offset(position.x, position.y);
            path.close();
        }
        path.close();
        this.transformStack.apply(path);
        this.pathValid = true;
        return path;
    }
}
