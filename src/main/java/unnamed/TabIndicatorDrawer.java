/*
 * Draw block that clips the content to a horizontal band around an aligned indicator. It reads a
 * packed size from sizeState, places a box of that width inside the padded width using the
 * alignment, widens it on each side by 4 units converted with toPx, clamps it to the drawing
 * width, and draws the content inside that clip.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Alignment;

public final class TabIndicatorDrawer implements Function1 {
    public final StateHolder sizeState;
    public final FloatSource padding;
    public final Alignment.AlignmentSpec alignment;

    public TabIndicatorDrawer(StateHolder animate, FloatSource animateConfig, Alignment.AlignmentSpec menuSheetComponent) {
        sizeState = animate;
        padding = animateConfig;
        alignment = menuSheetComponent;
    }

    @Override
    public final Object invoke(Object contentDrawScope) {
        RefreshCallback contentDrawScope2 = (RefreshCallback) contentDrawScope;
        Object obj = sizeState.get();
        // The high 32 bits hold the width and the low 32 bits the height, each as float bits.
        long j = ((SizeUtils) obj).packedValue;
        float fIntBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        // A width that is zero, negative or NaN draws the content with no clip.
        if (!(fIntBitsToFloat > 0.0f)) {
            contentDrawScope2.onRefresh();
            return Unit.INSTANCE;
        }
        float fPx = contentDrawScope2.toPx(4.0f);
        float fPx2 = contentDrawScope2.toPx(padding.startPadding(contentDrawScope2.getLayoutDirection()));
        float fPx3 = contentDrawScope2.toPx(padding.endPadding(contentDrawScope2.getLayoutDirection()));
        int indicatorWidth = FloatFormatter.toInt(fIntBitsToFloat);
        int availableWidth = FloatFormatter.toInt(Float.intBitsToFloat((int) (contentDrawScope2.getSize() >> 32)) - fPx2 - fPx3);
        // Example: width 100 px, paddings 16 px and align returning 92 give a left edge of 108, a
        // center of 158 and a clip from 104 to 212, with the ends clamped to 0 and the full width.
        float fAlign = alignment.align(indicatorWidth, availableWidth, contentDrawScope2.getLayoutDirection());
        float f = fAlign + fPx2;
        float f2 = f + (fIntBitsToFloat / 2.0f);
        float f3 = f2 - (fIntBitsToFloat / 2.0f);
        float f4 = fPx;
        float f5 = f3 - f4;
        if (f5 < 0.0f) {
            f5 = 0.0f;
        }
        float f6 = f2 + (fIntBitsToFloat / 2.0f) + f4;
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (contentDrawScope2.getSize() >> 32));
        if (f6 > fIntBitsToFloat2) {
            f6 = fIntBitsToFloat2;
        }
        float fIntBitsToFloat3 = Float.intBitsToFloat((int) (j & 4294967295L));
        // Vertically the clip runs from minus half the height to plus half, e.g. -20 to 20 for a
        // height of 40.
        float f7 = -fIntBitsToFloat3;
        float f8 = 2;
        float f9 = f7 / f8;
        float f10 = fIntBitsToFloat3 / f8;
        DrawScopeState.DrawContext drawContext = contentDrawScope2.getDrawContext();
        long size = drawContext.getSize();
        drawContext.getCanvas().save();
        try {
            // The canvas was saved just above; restore runs with the saved size both on success
            // and on a throw, so the save stays balanced.
            drawContext.transform.clipRect(f5, f9, f6, f10, 0);
            contentDrawScope2.onRefresh();
            GraphicsLayerUtils.restore(drawContext, size);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            GraphicsLayerUtils.restore(drawContext, size);
            throw th;
        }
    }
}
