/*
 * Fills the union of collected content paths with a linear or radial gradient shader whose inputs
 * come from four keyframe animations, plus a blur animation when the ContentScope has a blur
 * effect. The constructor creates each animation, passes this to its a method and adds it to
 * gfxApi, and a() here invalidates the DrawContext2 callback. b must run before draw or e, because
 * those two only combine the paths gathered by b. Shaders are cached per gradient type under a key
 * from computeCacheKey, so draws at the same rounded positions reuse one shader.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public final class GradientFillContent implements DrawableLayer, hg1.a, w54 {
    public hg1<Float, Float> blurAnim;
    public final ColorStopsAnimation colorStops;
    /**
     * Paths gathered by b; only kbc instances are added.
     */
    public final ArrayList contents;
    public final RectF bounds = new RectF();
    /**
     * Shader caches keyed by computeCacheKey, with linear and radial shaders kept apart.
     */
    public final ShapeSpec<LinearGradient> linearCache = new ShapeSpec<>();
    public final ShapeSpec<RadialGradient> radialCache = new ShapeSpec<>();
    public final Path path = new Path();
    public final LayerPaint fillPaint = new LayerPaint(1);
    public final PointAnimation startPointAnim;
    /**
     * Multiplier for computeCacheKey: the composition duration divided by 32 and truncated. A
     * duration of 3200 gives 100, and any duration under 32 gives 0, which makes every key 17.
     */
    public final int cacheSize;
    public final DrawContext2 callback;
    public final PointAnimation endPointAnim;
    public final boolean hidden;
    public final l99 opacity;
    public final m38 gradientType;
    /**
     * Blur radius from the previous draw, so a new BlurMaskFilter is built only when the radius
     * changes.
     */
    public float lastBlur;

    public GradientFillContent(DrawContext2 callback, CompositionData composition, ContentScope gfxApi, GradientFillSpec shape) {
        ArrayList listE = new ArrayList();
        this.contents = listE;
        this.hidden = shape.hidden;
        this.lastBlur = 0.0f;
        this.callback = callback;
        this.gradientType = shape.gradientType;
        this.path.setFillType(shape.fillType);
        this.cacheSize = (int) (composition.getDuration() / 32.0F);
        hg1<ColorStops, ColorStops> keyframeAnimationA = shape.colors.createAnimation();
        this.colorStops = (ColorStopsAnimation) keyframeAnimationA;
        keyframeAnimationA.a(this);
        gfxApi.addAnimation(keyframeAnimationA);
        hg1<Integer, Integer> integerKeyframeAnimationA = shape.opacity.createAnimation();
        this.opacity = (l99) integerKeyframeAnimationA;
        integerKeyframeAnimationA.a(this);
        gfxApi.addAnimation(integerKeyframeAnimationA);
        hg1<PointF, PointF> pointAnimationA = shape.startPoint.createAnimation();
        this.startPointAnim = (PointAnimation) pointAnimationA;
        pointAnimationA.a(this);
        gfxApi.addAnimation(pointAnimationA);
        hg1<PointF, PointF> pointAnimationA2 = shape.endPoint.createAnimation();
        this.endPointAnim = (PointAnimation) pointAnimationA2;
        pointAnimationA2.a(this);
        gfxApi.addAnimation(pointAnimationA2);
        // blurAnim exists only when getBlurEffect is non-null at construction; otherwise it stays
        // null and draw skips the blur step.
        if (gfxApi.getBlurEffect() != null) {
            this.blurAnim = ((EmptyListState) gfxApi.getBlurEffect().radius).createAnimation();
            hg1<Float, Float> keyframeAnimationA2 = this.blurAnim;
            keyframeAnimationA2.a(this);
            gfxApi.addAnimation(keyframeAnimationA2);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, DrawCallback listListener) {
        if (this.hidden) {
            return;
        }
        this.path.reset();
        for (int i = 0; i < this.contents.size(); i++) {
            // Each content path is transformed by parentMatrix as it is added, so the combined
            // path is in parent coordinates.
            this.path.addPath(((kbc) this.contents.get(i)).c(), parentMatrix);
        }
        this.path.computeBounds(this.bounds, false);
        Shader linearGradient;
        if (this.gradientType == m38.LINEAR) {
            // On a cache miss the shader is built from the start point, end point and color stops,
            // then stored under the same key.
            long cacheKey = computeCacheKey();
            linearGradient = this.linearCache.get(cacheKey);
            if (linearGradient == null) {
                PointF selfProgress = (PointF) this.startPointAnim.e();
                PointF selfProgress2 = (PointF) this.endPointAnim.e();
                ColorStops colorGradient = (ColorStops) this.colorStops.e();
                int[] iArr = colorGradient.colors;
                float[] fArr = colorGradient.positions;
                linearGradient = new LinearGradient(selfProgress.x, selfProgress.y, selfProgress2.x, selfProgress2.y, iArr, fArr, Shader.TileMode.CLAMP);
                this.linearCache.put((LinearGradient) linearGradient, cacheKey);
            }
        } else {
            long cacheKey = computeCacheKey();
            linearGradient = this.radialCache.get(cacheKey);
            if (linearGradient == null) {
                PointF selfProgress = (PointF) this.startPointAnim.e();
                PointF selfProgress2 = (PointF) this.endPointAnim.e();
                ColorStops colorGradient = (ColorStops) this.colorStops.e();
                int[] iArr = colorGradient.colors;
                float[] fArr = colorGradient.positions;
                float x = selfProgress.x;
                float y = selfProgress.y;
                // The radius is the distance from start to end: start (0,0) and end (3,4) give 5,
                // while equal points give 0, which the next line replaces with 0.001.
                float radius = (float) Math.hypot(selfProgress2.x - x, selfProgress2.y - y);
                // RadialGradient requires a positive radius
                RadialGradient radialGradient = new RadialGradient(x, y, radius <= 0.0F ? 0.001F : radius, iArr, fArr, Shader.TileMode.CLAMP);
                this.radialCache.put(radialGradient, cacheKey);
                linearGradient = radialGradient;
            }
        }
        // A cached shader is reused across draws, so its local matrix is set to this draw's
        // parentMatrix every time.
        linearGradient.setLocalMatrix(parentMatrix);
        this.fillPaint.setShader(linearGradient);
        hg1<Float, Float> lAnim = this.blurAnim;
        if (lAnim != null) {
            float blurRadius = lAnim.e().floatValue();
            // A zero radius removes the mask filter, and an unchanged nonzero radius keeps the
            // existing one. lastBlur records the radius in both cases.
            if (blurRadius == 0.0f) {
                this.fillPaint.setMaskFilter(null);
            } else if (blurRadius != this.lastBlur) {
                this.fillPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
            }
            this.lastBlur = blurRadius;
        }
        // Opacity is read as a percentage. With opacity 50 and parentAlpha 200, the paint alpha is
        // (int)(200 * 0.5) = 100 before clamping, and listListener receives (int)(0.5 * 255) =
        // 127.
        float opacityFraction = ((Integer) this.opacity.e()).intValue() / 100.0F;
        this.fillPaint.setAlpha(MathUtils2.clamp((int) (parentAlpha * opacityFraction)));
        if (listListener != null) {
            listListener.apply((int) (opacityFraction * 255.0F), this.fillPaint);
        }
        canvas.drawPath(this.path, this.fillPaint);
    }

    @Override
    public final void a() {
        // Every call to this method asks the callback to redraw.
        this.callback.invalidateSelf();
    }

    @Override
    public final void b(List<w54> list, List<w54> list2) {
        // Only list2 is scanned and non-kbc entries are dropped; passing the same contents twice
        // appends them twice.
        for (int i = 0; i < list2.size(); i++) {
            w54 content = list2.get(i);
            if (content instanceof kbc) {
                this.contents.add((kbc) content);
            }
        }
    }

    @Override
    public final void e(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Rebuilds the same combined path as draw, ignores applyParents, and writes the path's
        // bounds into outBounds.
        this.path.reset();
        for (int i = 0; i < this.contents.size(); i++) {
            this.path.addPath(((kbc) this.contents.get(i)).c(), parentMatrix);
        }
        this.path.computeBounds(outBounds, false);
        // Pad the bounds by one pixel on every side
        float f = 1;
        outBounds.set(outBounds.left - f, outBounds.top - f, outBounds.right + f, outBounds.bottom + f);
    }

    // Combines the rounded animation progress values into a key for the shader caches.
    public final int computeCacheKey() {
        // Each of the three d values is scaled by cacheSize and rounded. Nonzero factors are
        // folded in by multiplication starting from 17, and zero factors are skipped. With rounds
        // 2, 3 and 0, the key is 527 * 2 = 1054, then 1054 * 31 * 3 = 98022.
        int iRound = Math.round(this.startPointAnim.d * this.cacheSize);
        int iRound2 = Math.round(this.endPointAnim.d * this.cacheSize);
        int iRound3 = Math.round(this.colorStops.d * this.cacheSize);
        int i = 17;
        if (iRound != 0) {
            i = 527 * iRound;
        }
        if (iRound2 != 0) {
            i = i * 31 * iRound2;
        }
        return iRound3 != 0 ? i * 31 * iRound3 : i;
    }
}
