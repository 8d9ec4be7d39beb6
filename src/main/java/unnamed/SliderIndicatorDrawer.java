/*
 * Draws a horizontal track. prepare fixes the canvas origin, mirroring and clip, and derives
 * stroke width and corner radius from the show or hide progress. The draw methods then place
 * segments in coordinates centred on the track. drawSegment turns positions from 0 to 1 into pixel
 * spans and paints them as a stroked line with rounded ends, using drawRoundedRect for short spans
 * and square ends. The fields are shared state set by prepare, so prepare must run before the draw
 * methods.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

public final class SliderIndicatorDrawer extends IndicatorDrawer<IndicatorConfig> {
    public float cornerRadius;
    public boolean isCircular;
    public float selectionProgress;
    public float strokeWidth;
    public float width;

    @Override
    public final void prepare(Canvas canvas, Rect bounds, float progress, boolean isSelected, boolean isUnselected) {
        IndicatorConfig config = this.config;
        this.width = bounds.width();
        int size = config.trackThickness;
        // Moves the origin to the horizontal centre and to the track's centre line at the bottom
        // of the bounds: height 20 and thickness 4 give y = top + 10 + 8, two pixels above the
        // bottom.
        canvas.translate(bounds.left + (bounds.width() / 2.0f), bounds.top + (bounds.height() / 2.0f) + Math.max(0.0f, (bounds.height() - size) / 2.0f));
        if (config.inverse) {
            canvas.scale(-1.0f, 1.0f);
        }
        canvas.clipRect(-(this.width / 2.0f), (-size) / 2.0f, this.width / 2.0f, size / 2.0f);
        // Integer division, so thickness 5 counts as circular when the corner radius is 2.
        this.isCircular = size / 2 == config.trackCornerRadius;
        // Stroke and radius shrink with progress: at progress 0.5, a thickness of 8 gives a stroke
        // of 4.
        this.strokeWidth = size * progress;
        this.cornerRadius = Math.min(size / 2, config.trackCornerRadius) * progress;
        if (isSelected || isUnselected) {
            // The vertical flip chooses which edge of the track the shrinking stroke stays
            // against.
            if ((isSelected && config.showBehavior == 2) || (isUnselected && config.hideBehavior == 1)) {
                canvas.scale(1.0f, -1.0f);
            }
            // Runs when showing, or when hiding with a hideBehavior other than 3. It keeps the
            // thinner stroke against one track edge: thickness 8 at progress 0.5 shifts by 2, so
            // the stroke of 4 spans 0 to 4 within the track's -4 to 4.
            if (isSelected || !(!isUnselected || config.hideBehavior == 3)) {
                canvas.translate(0.0f, ((1.0f - progress) * config.trackThickness) / 2.0f);
            }
        }
        // Only a hide with hideBehavior 3 feeds progress into drawSegment's hiddenFraction;
        // otherwise this stays 1 and hiddenFraction is 0.
        this.selectionProgress = (isUnselected && config.hideBehavior == 3) ? progress : 1.0f;
    }

    @Override
    public final int getDrawOrder() {
        return -1;
    }

    @Override
    public final void drawBackground(Canvas canvas, Paint paint, int color, int alpha) {
        int blendedColor = CollaboratorMapper.blendColors(color, alpha);
        IndicatorConfig indicatorConfig = this.config;
        // Nothing is drawn without a positive stop size, or when the blended color is 0.
        if (indicatorConfig.stopIndicatorSize <= 0 || blendedColor == 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blendedColor);
        int stopSize = indicatorConfig.stopIndicatorSize;
        // The centre sits half a stroke inside the right end, since the origin is the track
        // centre: width 200 and stroke 4 put it at x = 98, which lands at the left end when
        // prepare mirrored the canvas.
        drawRoundedRect(canvas, paint, new PointF((this.width / 2.0f) - (this.strokeWidth / 2.0f), 0.0f), null, stopSize, stopSize);
    }

    @Override
    public final void drawItem(Canvas canvas, Paint paint, IndicatorDrawer.Segment segment, int alpha) {
        drawSegment(canvas, paint, segment.start, segment.end, CollaboratorMapper.blendColors(segment.color, alpha), segment.size, segment.size);
    }

    @Override
    public final void drawRange(Canvas canvas, Paint paint, float start, float end, int color, int alpha, int size) {
        drawSegment(canvas, paint, start, end, CollaboratorMapper.blendColors(color, alpha), size, size);
    }

    @Override
    public final int getSize() {
        return this.config.trackThickness;
    }

    public final void drawSegment(Canvas canvas, Paint paint, float start, float end, int color, int sizeStart, int sizeEnd) {
        // Positions are fractions of the track width, clamped to 0 to 1 first, then passed through
        // lerp with hiddenFraction and 1.
        float clampedStart = ChecklistCategoryMapper.clampFloat(start, 0.0f, 1.0f);
        float clampedEnd = ChecklistCategoryMapper.clampFloat(end, 0.0f, 1.0f);
        float hiddenFraction = 1.0f - this.selectionProgress;
        float startFraction = ProductQuestionMapper.lerp(hiddenFraction, 1.0f, clampedStart);
        float endFraction = ProductQuestionMapper.lerp(hiddenFraction, 1.0f, clampedEnd);
        // Insets ramp from 0 to the full size as a position moves through the first or last 1% of
        // the track: sizeStart 10 and startFraction 0.005 give 5 pixels, pulling the segment in
        // from the track end.
        int startInset = (int) ((sizeStart * ChecklistCategoryMapper.clampFloat(startFraction, 0.0f, 0.01f)) / 0.01f);
        int endInset = (int) (((1.0f - ChecklistCategoryMapper.clampFloat(endFraction, 0.99f, 1.0f)) * sizeEnd) / 0.01f);
        float totalWidth = this.width;
        int startPx = (int) ((startFraction * totalWidth) + startInset);
        int endPx = (int) ((totalWidth * endFraction) - endInset);
        // Pixel positions are measured from the left edge, and originX shifts them onto the
        // centred canvas: startPx 100 on a 200-wide track lands at x = 0.
        float originX = -(totalWidth / 2.0f);
        if (startPx <= endPx) {
            float radius = this.cornerRadius;
            // Both ends are pulled in by the corner radius so the rounded ends stay within startPx
            // and endPx.
            float startX = startPx + radius;
            float endX = endPx - radius;
            float capWidth = radius * 2.0f;
            paint.setColor(color);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(this.strokeWidth);
            // Segment shorter than its rounded caps: draw a single clipped rounded rect
            if (startX >= endX) {
                drawRoundedRect(canvas, paint, new PointF(startX + originX, 0.0f), new PointF(endX + originX, 0.0f), capWidth, this.strokeWidth);
                return;
            }
            paint.setStyle(Paint.Style.STROKE);
            // Round caps extend half the stroke past each end, which matches the radius only on a
            // circular track; otherwise the ends are square and are rounded below.
            paint.setStrokeCap(this.isCircular ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            canvas.drawLine(startX + originX, 0.0f, endX + originX, 0.0f, paint);
            if (this.isCircular || this.cornerRadius <= 0.0f) {
                return;
            }
            paint.setStyle(Paint.Style.FILL);
            // Filled rounded rects cover the square ends; each is drawn only while its centre lies
            // inside the track width.
            if (startX > 0.0f) {
                drawRoundedRect(canvas, paint, new PointF(startX + originX, 0.0f), null, capWidth, this.strokeWidth);
            }
            if (endX < this.width) {
                drawRoundedRect(canvas, paint, new PointF(endX + originX, 0.0f), null, capWidth, this.strokeWidth);
            }
        }
    }

    /**
     * Draws a filled rounded rect centred on center. Its height is capped at the stroke, and its
     * radius scales with that height and is capped at half its width. With clipCenter, it first
     * clips to the same shape centred there, so only the overlap of the two shapes is painted.
     * save and restore undo the translations and clip.
     */
    public final void drawRoundedRect(Canvas canvas, Paint paint, PointF center, PointF clipCenter, float rectWidth, float rectHeight) {
        float height = Math.min(rectHeight, this.strokeWidth);
        float scaledRadius = this.cornerRadius * height / this.strokeWidth;
        float halfWidth = rectWidth / 2.0f;
        float radius = Math.min(halfWidth, scaledRadius);
        RectF rectF = new RectF(-rectWidth / 2.0f, -height / 2.0f, halfWidth, height / 2.0f);
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        if (clipCenter != null) {
            canvas.translate(clipCenter.x, clipCenter.y);
            Path path = new Path();
            path.addRoundRect(rectF, radius, radius, Path.Direction.CCW);
            canvas.clipPath(path);
            canvas.translate(-clipCenter.x, -clipCenter.y);
        }
        canvas.translate(center.x, center.y);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.restore();
    }

    public SliderIndicatorDrawer(DrawerContext drawerContext) {
        super(drawerContext);
    }
}
