/*
 * Compose and pointer helpers. drawSkippableItem renders one lazy-layout item inside a restart
 * group and registers itself to be replayed. transformPointerEvent temporarily shifts a
 * MotionEvent, and optionally marks it cancelled, while a block runs. The class also serves as a
 * Creator that delegates to the analytics connector registrar.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import android.view.MotionEvent;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import kotlin.jvm.functions.Function1;

public final class LazyItemUtils implements Creator {
    public static final LazyItemUtils instance = new LazyItemUtils();

    public static final void drawSkippableItem(SlotAdapter slotAdapter, Object renderer, int index, Object key, Composer composer, int changed) {
        ComposerImpl impl = composer.startRestartGroup(1439843069);
        // For each of the four inputs, the code adds one of two bits depending on whether the
        // composer reports it changed. These bits are ORed with the caller's changed flags.
        int dirty = (impl.changedInstance(slotAdapter) ? 4 : 2) | changed
                | (impl.changedInstance(renderer) ? 32 : 16)
                | (impl.changed(index) ? 256 : 128)
                | (impl.changedInstance(key) ? 2048 : 1024);

        // Runs the body unless the masked dirty bits match the fixed skip pattern; otherwise the
        // group is skipped.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1439843069, dirty, -1, "androidx.compose.foundation.lazy.layout.SkippableItem (LazyLayoutItemContentFactory.kt:124)");
            }

            ((SlotRenderer) renderer).render(key, ComposableLambdaKt.rememberComposableLambda(980966366, true, new SkippableItemComposeLambda(index, slotAdapter, key), impl, 54), impl, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            impl.skipToGroupEnd();
        }

        // A non-null scope gets a lambda holding the original arguments, so Compose can re-invoke
        // this method on recomposition.
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new SkippableItemUpdateLambda(slotAdapter, renderer, index, key, changed);
        }

    }

    /**
     * True for any value of five or more.
     */
    public static boolean isAtLeastFive(int value) {
        return 5 <= value;
    }

    /**
     * The offset packs x as float bits in its high 32 bits and y in its low 32 bits. The event is
     * shifted by the negated offset before block runs. Afterwards it is shifted back and the saved
     * action is restored, so the caller gets the event unchanged.
     */
    public static final void transformPointerEvent(PointerEventClassifier classifier, long offset, Function1 block, boolean cancel) {
        MotionEvent event = classifier.currentMotionEvent();
        if (event != null) {
            int action = event.getAction();
            if (cancel) {
                // Action 3 is ACTION_CANCEL, so block sees a cancel event.
                event.setAction(3);
            }

            event.offsetLocation(-Float.intBitsToFloat((int)(offset >> 32)), -Float.intBitsToFloat((int)(offset & 4294967295L)));
            block.invoke(event);
            event.offsetLocation(Float.intBitsToFloat((int)(offset >> 32)), Float.intBitsToFloat((int)(offset & 4294967295L)));
            event.setAction(action);
        } else {
            // A null MotionEvent is reported as an illegal-argument error, and block is not run.
            IllegalArgumentErrors.throwIllegal("The PointerEvent receiver cannot have a null MotionEvent.");
        }
    }

    @Override
    public Object create(ResolveTask task) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(task);
    }
}
