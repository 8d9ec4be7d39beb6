/*
 * Span that turns on fake bold for both drawing and measuring, so text is measured with the same
 * bolding it is drawn with.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class BoldSpan extends MetricAffectingSpan {
    @Override
    public final void updateDrawState(TextPaint tp) {
        tp.setFakeBoldText(true);
    }

    @Override
    public final void updateMeasureState(TextPaint tp) {
        tp.setFakeBoldText(true);
    }
}
