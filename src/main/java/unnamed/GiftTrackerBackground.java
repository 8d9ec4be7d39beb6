/*
 * Provides a Compose draw-scope lambda that hands three gradient layers, top, mid and bottom, to
 * GiftTrackerWelcomeUiKt.MoveAndRotateShape. The constructor captures one GradientBrush and three
 * ScreenCallback values per layer. The untyped Function3 entry unboxes its arguments and passes
 * them to the typed invoke. The typed invoke uses Compose change flags to either make the three
 * calls in that fixed order or skip the whole group.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.gifttracker.GiftTrackerWelcomeUiKt;

public final class GiftTrackerBackground implements Function3 {
    /**
     * The four values captured per layer (brush, start, end, stops) are always passed together, in
     * that order, to a single MoveAndRotateShape call.
     */
    public final GradientBrush $bottomBrush;
    public final ScreenCallback $bottomBrushEnd;
    public final ScreenCallback $bottomBrushStart;
    public final ScreenCallback $bottomBrushStops;
    public final GradientBrush $midBrush;
    public final ScreenCallback $midBrushEnd;
    public final ScreenCallback $midBrushStart;
    public final ScreenCallback $midBrushStops;
    public final GradientBrush $topBrush;
    public final ScreenCallback $topBrushEnd;
    public final ScreenCallback $topBrushStart;
    public final ScreenCallback $topBrushStops;

    public GiftTrackerBackground(GradientBrush topBrush, ScreenCallback topBrushStart, ScreenCallback topBrushEnd, ScreenCallback topBrushStops, GradientBrush midBrush, ScreenCallback midBrushStart, ScreenCallback midBrushEnd, ScreenCallback midBrushStops, GradientBrush bottomBrush, ScreenCallback bottomBrushStart, ScreenCallback bottomBrushEnd, ScreenCallback bottomBrushStops) {
        this.$topBrush = topBrush;
        this.$topBrushStart = topBrushStart;
        this.$topBrushEnd = topBrushEnd;
        this.$topBrushStops = topBrushStops;
        this.$midBrush = midBrush;
        this.$midBrushStart = midBrushStart;
        this.$midBrushEnd = midBrushEnd;
        this.$midBrushStops = midBrushStops;
        this.$bottomBrush = bottomBrush;
        this.$bottomBrushStart = bottomBrushStart;
        this.$bottomBrushEnd = bottomBrushEnd;
        this.$bottomBrushStops = bottomBrushStops;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The casts throw ClassCastException if the caller passes other types; Unit is returned
        // because the Kotlin function type returns Unit.
        invoke((DrawScope) scope, (Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(DrawScope drawWithContent, Composer composer, int $dirty) {
        int $changed = $dirty;
        // Record in the low bits whether the receiver changed since the last composition
        if (($changed & 6) == 0) {
            // The receiver is queried only when the caller left both bits unset; 4 marks it
            // changed, 2 unchanged.
            $changed |= composer.changed(drawWithContent) ? 4 : 2;
        }
        // The masked bits equal 18 only with bit 0 clear and bits 1 and 4 set; e.g. an unchanged
        // receiver adds 2, and with bit 4 already set the composer may skip, while a changed
        // receiver adds 4 and 20 & 19 gives 16, forcing execution.
        if (composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The fixed key and source string identify this lambda in traces and are emitted
                // only while tracing is active.
                ComposerKt.traceEventStart(756826526, $changed, -1, "st.babyli.babylist.feature.gifttracker.Background.<anonymous> (GiftTrackerWelcomeUi.kt:141)");
            }
            // Each pair of floats is packed into one long, the first in the high 32 bits
            GiftTrackerWelcomeUiKt.MoveAndRotateShape(this.$topBrush, this.$topBrushStart, this.$topBrushEnd, this.$topBrushStops, drawWithContent.getSize(), ((long) Float.floatToRawIntBits(0.85f) << 32) | (Float.floatToRawIntBits(0.1f) & 0xffffffffL), ((long) Float.floatToRawIntBits(0.9f) << 32) | (Float.floatToRawIntBits(-0.1f) & 0xffffffffL), 0.0f, -135.0f, composer, 12784200);
            // Both offset pairs here are negative, (-0.15, -0.05) and (-0.25, -0.1), followed by
            // -15 and 75; each call reads the current draw size again.
            GiftTrackerWelcomeUiKt.MoveAndRotateShape(this.$midBrush, this.$midBrushStart, this.$midBrushEnd, this.$midBrushStops, drawWithContent.getSize(), ((long) Float.floatToRawIntBits(-0.15f) << 32) | (Float.floatToRawIntBits(-0.05f) & 0xffffffffL), ((long) Float.floatToRawIntBits(-0.25f) << 32) | (Float.floatToRawIntBits(-0.1f) & 0xffffffffL), -15.0f, 75.0f, composer, 100667976);
            // This layer uses (0.5, 0.85) and (0.8, 0.55), followed by 0 and 90.
            GiftTrackerWelcomeUiKt.MoveAndRotateShape(this.$bottomBrush, this.$bottomBrushStart, this.$bottomBrushEnd, this.$bottomBrushStops, drawWithContent.getSize(), ((long) Float.floatToRawIntBits(0.5f) << 32) | (Float.floatToRawIntBits(0.85f) & 0xffffffffL), ((long) Float.floatToRawIntBits(0.8f) << 32) | (Float.floatToRawIntBits(0.55f) & 0xffffffffL), 0.0f, 90.0f, composer, 115020360);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the composer advances past this group's recorded content, so no layer
            // is re-run.
            composer.skipToGroupEnd();
        }
    }
}
