/*
 * Function3 that turns the captured text-field scroller position into a scrollable Modifier.
 * Inside one replace group it reads the layout direction and remembers a delta lambda for the
 * position. It then remembers a DeltaScrollableState that calls that lambda through an
 * updated-state holder, and a TextFieldScrollableState over both, which it passes to scrollable.
 * The result is built on Modifier.Companion, not on the Modifier argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TextFieldScrollLambda implements Function3 {
    public final TextFieldScrollerPosition scrollState;
    public final boolean enabled;
    public final InteractionSourceHandle flingBehavior;

    public TextFieldScrollLambda(final TextFieldScrollerPosition scrollState, final boolean enabled, final InteractionSourceHandle flingBehavior) {
        this.scrollState = scrollState;
        this.enabled = enabled;
        this.flingBehavior = flingBehavior;
    }

    @Override
    public final Object invoke(Object o, Object p1, Object o2) {
        final TextFieldScrollerPosition scrollState = this.scrollState;
        final ValueState orientationState = scrollState.orientationState;
        final Modifier modifier = (Modifier) o;
        final Composer composer = (Composer) p1;
        final int intValue = (Integer) o2;
        // Must stay balanced by endReplaceGroup before returning.
        composer.startReplaceGroup(-2137546592);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2137546592, intValue, -1, "androidx.compose.foundation.text.textFieldScrollable.<anonymous> (TextFieldScroll.kt:76)");
        }
        final int n = composer.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) == LayoutDir.Rtl ? 1 : 0;
        // Only a horizontal field in an RTL layout gets false; a vertical field or an LTR layout
        // gets true.
        final boolean reverseDirection = (ScrollOrientation) orientationState.getValue() == ScrollOrientation.Vertical || n == 0;
        final boolean positionChanged = composer.changed(scrollState);
        // Remembered slots are read in call order, so the sequence of remember calls here must
        // stay the same on every composition.
        Object y = composer.rememberedValue();
        final Object empty = Composer.Companion.getEmpty();
        if (positionChanged || y == empty) {
            y = new ScrollDeltaLambda(scrollState, 1);
            composer.updateRememberedValue(y);
        }
        final Function1 function1 = (Function1) y;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-180460798, 0, -1, "androidx.compose.foundation.gestures.rememberScrollableState (ScrollableState.kt:169)");
        }
        // Keeps the latest delta lambda, so the DeltaScrollableState created once below still
        // calls the current one.
        final UpdatedState updated = StateHelpers.rememberUpdated(function1, composer, 0);
        Object o3 = composer.rememberedValue();
        // Created only when the slot is empty and never rebuilt, even when scrollState changes.
        if (o3 == empty) {
            final StateDeltaLambda delta = new StateDeltaLambda(updated, 1);
            final DeltaScrollableState deltaState = new DeltaScrollableState(delta);
            composer.updateRememberedValue(deltaState);
            o3 = deltaState;
        }
        final ScrollableTarget target = (ScrollableTarget) o3;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The non-short-circuit | makes both changed calls run every time, since each one reads
        // its own slot.
        final boolean stateChanged = composer.changed(target) | composer.changed(scrollState);
        Object y2 = composer.rememberedValue();
        if (stateChanged || y2 == empty) {
            y2 = new TextFieldScrollableState(target, scrollState);
            composer.updateRememberedValue(y2);
        }
        final TextFieldScrollableState scrollableState = (TextFieldScrollableState) y2;
        final ScrollOrientation value = (ScrollOrientation) orientationState.getValue();
        // Scrolling is off when the field is disabled or when maximum is 0.
        final boolean canScroll = this.enabled && scrollState.maximum.getFloatValue() != 0.0F;
        final Modifier result = ScrollableModifiers.scrollable(Modifier.Companion, scrollableState, value, canScroll, reverseDirection, this.flingBehavior, 160);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return result;
    }
}
