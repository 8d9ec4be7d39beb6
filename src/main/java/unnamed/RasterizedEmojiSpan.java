/*
 * Replacement span that sizes a rasterized emoji to the paint's font: the scale ratio is the
 * font's ascent-to-descent height over a height read from the rasterizer's metadata, and the
 * reported width is the metadata width times that ratio.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public abstract class RasterizedEmojiSpan extends ReplacementSpan {
    public final GlyphRasterizer rasterizer;
    public final Paint.FontMetricsInt fontMetrics;
    public short width;
    public float ratio;

    public RasterizedEmojiSpan(GlyphRasterizer glyphRasterizer) {
        this.fontMetrics = new Paint.FontMetricsInt();
        // width stays -1 and ratio 1 until getSize has run.
        this.width = (short) -1;
        this.ratio = 1.0f;
        CameraProfileHelper.checkNotNull(glyphRasterizer, "rasterizer cannot be null");
        this.rasterizer = glyphRasterizer;
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
        paint.getFontMetricsInt(this.fontMetrics);
        float measuredHeight = Math.abs(this.fontMetrics.descent - this.fontMetrics.ascent) * 1.0f;
        GlyphRasterizer rasterizer = this.rasterizer;
        FlatTable metricsTable = rasterizer.getMetadata();
        int offset = metricsTable.__offset(14);
        // A zero field offset is treated as an absent slot, and 0 is used in place of the stored
        // value.
        this.ratio = measuredHeight / (offset != 0 ? metricsTable.buffer.getShort(offset + metricsTable.version) : (short) 0);
        FlatTable metricsTable2 = rasterizer.getMetadata();
        int offset2 = metricsTable2.__offset(14);
        if (offset2 != 0) {
            metricsTable2.buffer.getShort(offset2 + metricsTable2.version);
        }
        FlatTable metricsTable3 = rasterizer.getMetadata();
        int offset3 = metricsTable3.__offset(12);
        // Example: font height 40 and metadata height 100 give ratio 0.4, so a metadata width of
        // 120 becomes 48, truncated to a short.
        short s = (short) ((short) (offset3 != 0 ? metricsTable3.buffer.getShort(offset3 + metricsTable3.version) : (short) 0) * this.ratio);
        this.width = s;
        // Copying the paint's metrics into fm makes the line reserve exactly the font's vertical
        // extent for the span.
        if (fm != null) {
            Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
            fm.ascent = fontMetricsInt.ascent;
            fm.descent = fontMetricsInt.descent;
            fm.top = fontMetricsInt.top;
            fm.bottom = fontMetricsInt.bottom;
        }
        return s;
    }
}
