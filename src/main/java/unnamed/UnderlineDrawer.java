package unnamed;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

/**
 * Underlines ranges annotated "annotation_underline". For each line a range covers, it builds a
 * rectangle thickness tall at the line's baseline plus verticalOffset and cuts that line's glyph
 * outlines out of it. The result is filled in a single colour.
 */
public final class UnderlineDrawer implements Function1<DrawScope, Unit> {
    public final float thickness;
    /** The underline's ARGB colour: the first underlined range's colour, else the text's. */
    public final int color;
    public final float verticalOffset;
    public final TextPaint paint;
    public final TextLayoutResult layout;
    public final AnnotatedString text;

    public UnderlineDrawer(AnnotatedString text, TextLayoutResult layout, float verticalOffset, float thickness, int color, TextPaint paint) {
        this.text = text;
        this.layout = layout;
        this.verticalOffset = verticalOffset;
        this.thickness = thickness;
        this.color = color;
        this.paint = paint;
    }

    @Override
    public final Unit invoke(DrawScope drawScope) {
        AnnotatedString text = this.text;
        List<AnnotatedString.Range<String>> ranges = text.getStringAnnotations("annotation_underline", 0, text.getText().length());
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(this.color);
        for (AnnotatedString.Range<String> range : ranges) {
            String str = text.getText();
            int start = range.getStart();
            int end = range.getEnd();
            TextLayoutResult textLayout = this.layout;
            int startLine = textLayout.getLineForOffset(start);
            TextLayoutResult multiParagraph = textLayout;
            int endLine = multiParagraph.getLineForOffset(end);
            // A range may span several lines. Only the first line is cut at start and only the
            // last at end; middle lines are underlined in full.
            for (int line = startLine; line <= endLine; line++) {
                int lineStart = textLayout.getLineStart(line);
                String itemText = str.substring(lineStart, multiParagraph.getLineEnd(line, true));
                int startOffset = line == startLine ? start - lineStart : 0;
                int endOffset = line == endLine ? end - lineStart : itemText.length();
                // The line's baseline in the whole layout: getTextPath below places the glyph
                // outlines on it, so the underline sits verticalOffset under the text it cuts.
                float itemOffsetY = textLayout.getLineBaseline(line);
                float startOffsetWidthX = textLayout.getHorizontalPosition(lineStart + startOffset, true);
                float endOffsetWidthX = textLayout.getHorizontalPosition(lineStart + endOffset, true);
                float lineY1 = itemOffsetY + this.verticalOffset;
                Timber.Forest forest = TextDecorationLogger.getUnderlineTextTag();
                Path path1 = new Path();
                Path path2 = new Path();
                float lineY2 = this.thickness + lineY1;
                // Any NaN coordinate is refused before the rectangle is set.
                if (Float.isNaN(startOffsetWidthX) || Float.isNaN(lineY1) || Float.isNaN(endOffsetWidthX) || Float.isNaN(lineY2)) {
                    throw new IllegalStateException("Invalid rectangle, make sure no value is NaN");
                }
                RectF rectF = new RectF();
                rectF.set(startOffsetWidthX, lineY1, endOffsetWidthX, lineY2);
                Path path = path1;
                path.addRect(rectF, Path.Direction.CW);
                // Out-of-range offsets are logged and that line is skipped. getTextPath throws
                // IndexOutOfBoundsException for exactly these cases.
                int length = endOffset - startOffset;
                if (length < 0) {
                    forest.e("endOffset - startOffset < 0: " + length + " for text " + itemText);
                } else {
                    if (endOffset < 0) {
                        forest.e("endOffset < 0: " + endOffset + " for text " + itemText);
                    } else {
                        if (startOffset < 0) {
                            forest.e("startOffset < 0: " + startOffset + " for text " + itemText);
                        } else {
                            if (itemText.length() - endOffset < 0) {
                                forest.e("text length - endOffset < 0: " + startOffset + " for text " + itemText);
                            } else {
                                Path safePath = path2;
                                TextPaint textPaint = this.paint;
                                // Glyph outlines start at the range's x on the line top.
                                // getFillPath then rewrites the path in place using the paint's
                                // stroke settings.
                                textPaint.getTextPath(itemText, startOffset, endOffset, startOffsetWidthX, itemOffsetY, safePath);
                                Path safePath2 = path2;
                                textPaint.getFillPath(safePath2, safePath2);
                                // path1 becomes the rectangle less the glyph path (the line breaks
                                // around descenders), and that result is what gets drawn.
                                path1.op(path2, Path.Op.DIFFERENCE);
                                AndroidCanvas_androidKt.getNativeCanvas(drawScope.getDrawContext().getCanvas()).drawPath(path1, fill);
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
