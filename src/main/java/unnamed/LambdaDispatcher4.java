/*
 * Two unrelated functions chosen by variant. Variant 0 is a composable body that draws a Close
 * icon sized 20. It traces when tracing is on and skips when the composer allows. Any other
 * variant is a fold step over coroutine context elements. For each StatefulElement, it stores the
 * element's updated state and the element itself at the buffer's next slot, then returns the
 * buffer for the next step.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class LambdaDispatcher4 implements Function2 {

    public final int variant;

    public LambdaDispatcher4(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // intValue 2 gives false, so the composer may skip, while 0 or 3 gives true; the
                // lowest bit is passed separately.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-602453446, intValue, -1, "st.babyli.babylist.feature.home.chooseadventure.ComposableSingletons$ConnectExternalRegistryOverlayKt.lambda$-602453446.<anonymous> (ConnectExternalRegistryOverlay.kt:99)");
                    }
                    Modifier m = SizeModifier.size(Modifier.Companion, 20.0f);
                    // Mask 6 takes defaults for the second and third parameters, while the 20-unit
                    // size modifier is passed explicitly.
                    AppIcons.instance.Close(m, 0L, null, composer, 0, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ResultBuffer resultBuffer = (ResultBuffer) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // Elements that are not a StatefulElement pass through, and the buffer is returned
                // unchanged.
                if (element instanceof StatefulElement) {
                    StatefulElement stateful = (StatefulElement) element;
                    CoroutineContext coroutineContext = resultBuffer.context;
                    Object state = stateful.updateState();
                    Object[] values = resultBuffer.values;
                    int index = resultBuffer.size;
                    // The state and its element share index, so values[k] and completions[k] stay
                    // paired. Both arrays need room, since an index equal to their length throws
                    // ArrayIndexOutOfBoundsException.
                    values[index] = state;
                    StatefulElement[] completions = resultBuffer.completions;
                    resultBuffer.size = index + 1;
                    completions[index] = stateful;
                }
                return resultBuffer;
        }
    }
}
