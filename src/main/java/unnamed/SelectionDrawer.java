/*
 * Draw callback that paints one selection highlight under the laid-out text and then the text
 * itself. It highlights the first non-collapsed range of the following: the primary range in the
 * highlight color, then the faded range in the text color at reduced alpha, then the text field's
 * own selection in the highlight color. Offsets pass through the offset mapping before the path is
 * built.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.graphics.Color;

public final class SelectionDrawer implements Function1 {
    public final TextSelectionLayout state;
    public final TextFieldValue selection;
    public final TextSelectionRange offsetMapping;

    public SelectionDrawer(TextSelectionLayout textSelectionLayout, TextFieldValue textFieldParams, TextSelectionRange textSelectionRange) {
        this.state = textSelectionLayout;
        this.selection = textFieldParams;
        this.offsetMapping = textSelectionRange;
    }

    @Override
    public final Object invoke(Object object) {
        DrawingScope drawScope = (DrawingScope)object;
        TextSelectionLayout textSelectionLayout = this.state;
        LayoutSnapshot snapshot = textSelectionLayout.currentLayout();
        // With no current layout, nothing is drawn at all, not even the text.
        if (snapshot != null) {
            DrawCanvas canvas = drawScope.getDrawContext().getCanvas();
            long primaryRange = ((BitUtils) textSelectionLayout.primaryRange.getValue()).packedValue;
            long fadedRange = ((BitUtils) textSelectionLayout.fadedRange.getValue()).packedValue;
            LaidOutText layout = snapshot.layout;
            CanvasPaint native_canvas_paint = textSelectionLayout.paint;
            long highlightColor = textSelectionLayout.highlightColor;
            TextSelectionRange offsetMapping = this.offsetMapping;
            // The first non-collapsed range wins. If its mapped ends coincide, no highlight is
            // drawn, and the later ranges are not tried.
            if (!BitUtils.isCollapsed(primaryRange)) {
                native_canvas_paint.setColor(highlightColor);
                int start = offsetMapping.mapOffset(BitUtils.min(primaryRange));
                int end = offsetMapping.mapOffset(BitUtils.max(primaryRange));
                // Mapping can merge two distinct offsets into one, so an empty mapped span is
                // skipped instead of building an empty path.
                if (start != end) {
                    canvas.drawPath(layout.getPathForRange(start, end), native_canvas_paint);
                }
            } else if (!BitUtils.isCollapsed(fadedRange)) {
                // Text color at 20% alpha; 16 marks an unspecified color
                long textColor = layout.input.style.color();
                Color color = new Color(textColor);
                if (textColor == 16L) {
                    color = null;
                }
                long temp;
                if (color != null) {
                    temp = color.value;
                } else {
                    temp = Color.DEFAULT_VALUE;
                }
                // The text color's own alpha is scaled by 0.2, so an opaque color (alpha 1.0) is
                // drawn at 0.2 and a half-transparent one (0.5) at 0.1.
                native_canvas_paint.setColor(Color.copyWithAlpha(temp, Color.alpha(temp) * 0.2F));
                int start = offsetMapping.mapOffset(BitUtils.min(fadedRange));
                int end = offsetMapping.mapOffset(BitUtils.max(fadedRange));
                if (start != end) {
                    canvas.drawPath(layout.getPathForRange(start, end), native_canvas_paint);
                }
            } else {
                // Fallback used only when both the primary and the faded range are collapsed.
                TextFieldValue selection = this.selection;
                if (!BitUtils.isCollapsed(selection.range)) {
                    native_canvas_paint.setColor(highlightColor);
                    long range = selection.range;
                    int start = offsetMapping.mapOffset(BitUtils.min(range));
                    int end = offsetMapping.mapOffset(BitUtils.max(range));
                    if (start != end) {
                        canvas.drawPath(layout.getPathForRange(start, end), native_canvas_paint);
                    }
                }
            }
            // Text is painted after the highlight so the highlight sits beneath the glyphs. The
            // shared paint keeps whichever color was set last.
            TextPainter.paint(canvas, layout);
        }
        return Unit.INSTANCE;
    }
}
