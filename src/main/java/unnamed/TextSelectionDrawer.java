/*
 * Draws a vertical cursor line for a text field. Its opacity-like progress value is read from
 * state, and nothing is drawn when it is zero. The upper 32 bits of handle.offset are mapped
 * through textRange to a layout offset, whose cursor rectangle comes from the text layout, or a
 * zero rectangle if there is none. The line's width is two density units rounded down to whole
 * pixels, at least 1. Its x position is clamped inside the drawing width and snapped to the pixel
 * grid. The line then spans the rectangle's top to bottom with the paint brush.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.input.TextFieldValue;

public final class TextSelectionDrawer implements Function1 {
    public final TextFieldValue handle;
    public final SelectionState state;
    public final OffsetMapping textRange;
    public final TextSelectionLayout layout;
    public final Brush paint;

    public TextSelectionDrawer(SelectionState state, OffsetMapping textRange, TextFieldValue handle, TextSelectionLayout layout, Brush paint) {
        this.state = state;
        this.textRange = textRange;
        this.handle = handle;
        this.layout = layout;
        this.paint = paint;
    }

    @Override
    public final Object invoke(Object p0) {
        RefreshCallback scope = (RefreshCallback) p0;
        scope.onRefresh();
        float progress = this.state.progress.getValue();
        if (progress != 0.0f) {
            long offset = this.handle.offset;
            int mask = BitUtils.MASK;
            int transformed = this.textRange.transformOffset((int) (offset >> 32));
            LayoutBoundsMapper textLayout = this.layout.getLayout();
            LayoutIntrinsics cursorRect;
            if (textLayout != null) {
                // Without a layout, a zero rectangle puts the line at the left edge with zero
                // height.
                cursorRect = textLayout.layout.getCursorRect(transformed);
            } else {
                cursorRect = new LayoutIntrinsics(0.0f, (float) 0, 0.0f, (float) 0);
            }
            // For example, 2 units at density 2.75 give 5.5 px, floored to 5. At density 0.4 they
            // give 0.8, floored to 0 and then raised to 1.
            float strokeWidth = (float) Math.floor(scope.toPx(2.0f));
            if (strokeWidth < 1.0f) {
                strokeWidth = 1.0f;
            }

            // Keep the line fully inside the drawing width
            float halfWidth = strokeWidth / 2.0f;
            float x = cursorRect.left + halfWidth;
            // The drawing width is the float stored in the upper 32 bits of the packed size. For
            // example, width 100 with stroke 5 gives a maximum x of 97.5.
            float maxX = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - halfWidth;
            if (x > maxX) {
                x = maxX;
            }
            if (x < halfWidth) {
                x = halfWidth;
            }

            // Align to the pixel grid depending on the stroke width parity
            if ((int) strokeWidth % 2 == 1) {
                x = (float) Math.floor(x) + 0.5f;
            } else {
                x = (float) Math.rint(x);
            }
            // Packs x into the high 32 bits and y into the low 32 bits. The mask stops a negative
            // y bit pattern from sign-extending over x.
            long start = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(cursorRect.top) & 4294967295L;
            long end = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(cursorRect.bottom) & 4294967295L;
            scope.drawLine(this.paint, start, end, strokeWidth, progress);
        }

        return Unit.INSTANCE;
    }
}
