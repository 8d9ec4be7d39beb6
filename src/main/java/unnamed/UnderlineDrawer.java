package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Underlines ranges annotated "annotation_underline". For each line a range covers, it builds a
 * rectangle thickness tall at the line top plus verticalOffset and combines it with that line's
 * glyph outlines. The result is filled in a single colour.
 */
public final class UnderlineDrawer implements Function1 {
    public final float thickness;
    public final ColorSource color;
    public final BrushStyle brush;
    public final float verticalOffset;
    public final TextPaint paint;
    public final LayoutResult layout;
    public final AnnotatedText2 text;

    public UnderlineDrawer(AnnotatedText2 text, LayoutResult layout, float verticalOffset, float thickness, BrushStyle brush, ColorSource color, TextPaint paint) {
        this.text = text;
        this.layout = layout;
        this.verticalOffset = verticalOffset;
        this.thickness = thickness;
        this.brush = brush;
        this.color = color;
        this.paint = paint;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope2 drawScope = (DrawScope2) obj;
        AnnotatedText2 text = this.text;
        List<AnnotatedText2.AnnotatedRange> ranges = (List<AnnotatedText2.AnnotatedRange>) text.getStringAnnotations(text.text.length(), "annotation_underline");
        for (AnnotatedText2.AnnotatedRange range : ranges) {
            String str = text.text;
            int start = range.start;
            int end = range.end;
            BrushStyle brush = this.brush;
            // A brush's foreground colour takes priority over color.
            long color = brush != null ? brush.foreground.colorValue() : this.color.colorValue();
            LayoutResult textLayout = this.layout;
            int startLine = textLayout.multiParagraph.getLineIndexForOffset(start);
            MultiParagraphLayout multiParagraph = textLayout.multiParagraph;
            int endLine = multiParagraph.getLineIndexForOffset(end);
            // A range may span several lines. Only the first line is cut at start and only the
            // last at end; middle lines are underlined in full.
            for (int line = startLine; line <= endLine; line++) {
                int lineStart = textLayout.getLineStart(line);
                String itemText = str.substring(lineStart, multiParagraph.getLineEnd(line, true));
                int startOffset = line == startLine ? start - lineStart : 0;
                int endOffset = line == endLine ? end - lineStart : itemText.length();
                multiParagraph.ensureParagraphLoaded(line);
                ArrayList paragraphInfos = multiParagraph.paragraphInfos;
                ParagraphInfo paragraphInfo = (ParagraphInfo) paragraphInfos.get(ListIndexUtils.findParagraphIndex(line, paragraphInfos));
                ParagraphLayout paragraph = paragraphInfo.paragraph;
                int startLineIndex = line - paragraphInfo.startLineIndex;
                CharSequenceLayout lineLayout = paragraph.lineLayout;
                // A paragraph-local line top plus the paragraph's top gives y in the whole layout.
                float itemOffsetY = lineLayout.getLineTop(startLineIndex) + paragraphInfo.top;
                float startOffsetWidthX = textLayout.getHorizontalPosition(lineStart + startOffset, true);
                float endOffsetWidthX = textLayout.getHorizontalPosition(lineStart + endOffset, true);
                float lineY1 = itemOffsetY + this.verticalOffset;
                Logger5.Forest forest = TextDecorationLogger.underlineTextTag;
                PathHolder path1 = PathUtils.create();
                PathHolder path2 = PathUtils.create();
                float lineY2 = this.thickness + lineY1;
                PathDirections.Direction dir = PathDirections.Direction.Clockwise;
                // Any NaN coordinate goes to reportInvalid before the rectangle is set.
                if (Float.isNaN(startOffsetWidthX) || Float.isNaN(lineY1) || Float.isNaN(endOffsetWidthX) || Float.isNaN(lineY2)) {
                    PathUtils.reportInvalid("Invalid rectangle, make sure no value is NaN");
                }
                // bounds is created once and reused for later rectangles on this path.
                if (path1.bounds == null) {
                    path1.bounds = new RectF();
                }
                RectF rectF = path1.bounds;
                rectF.set(startOffsetWidthX, lineY1, endOffsetWidthX, lineY2);
                Path path = path1.path;
                RectF rectF2 = path1.bounds;
                path.addRect(rectF2, PathUtils.toAndroidDirection(dir));
                // Out-of-range offsets are logged and that line is skipped. getTextPath throws
                // IndexOutOfBoundsException for exactly these cases.
                int length = endOffset - startOffset;
                if (length < 0) {
                    forest.error("endOffset - startOffset < 0: " + length + " for text " + itemText);
                } else {
                    if (endOffset < 0) {
                        forest.error("endOffset < 0: " + endOffset + " for text " + itemText);
                    } else {
                        if (startOffset < 0) {
                            forest.error("startOffset < 0: " + startOffset + " for text " + itemText);
                        } else {
                            if (itemText.length() - endOffset < 0) {
                                forest.error("text length - endOffset < 0: " + startOffset + " for text " + itemText);
                            } else {
                                Path safePath = path2.path;
                                TextPaint textPaint = this.paint;
                                // Glyph outlines start at the range's x on the line top.
                                // getFillPath then rewrites the path in place using the paint's
                                // stroke settings.
                                textPaint.getTextPath(itemText, startOffset, endOffset, startOffsetWidthX, itemOffsetY, safePath);
                                Path safePath2 = path2.path;
                                textPaint.getFillPath(safePath2, safePath2);
                                // path1 is replaced by the op of the rectangle and glyph path, and
                                // that result is what gets drawn.
                                path1.op(path1, path2, 0);
                                DrawScope2.drawPath(drawScope, path1, color, 0.0F, BlendModeHolder.DEFAULT, 52);
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
