/*
 * Three callbacks share this class, chosen by opcode: pushing edited text into an input field,
 * finding an item's index in a slot list, and a per-frame tick that advances seek animations. The
 * frame branch keeps state on the controller between ticks: lastFrameTime turns the absolute frame
 * time into a delta, the animations list is advanced and then pruned of finished entries, and the
 * current animation drives the transition's progress until it reaches 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import androidx.compose.ui.text.AnnotatedString;

public final class DispatchFunction12 implements Function1 {
    public final int opcode;
    public final Object target;

    public DispatchFunction12(Object obj, int i) {
        this.opcode = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.opcode;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                InputFieldSemanticsNode node = (InputFieldSemanticsNode) obj2;
                AnnotatedString it = (AnnotatedString) obj;
                InputFieldSemanticsNode.setTextAndSelection(node.bridge, it.text, node.isEditing);
                // Only the plain text of the annotated string reaches the bridge, along with the
                // node's editing flag; the result is TRUE.
                return Boolean.TRUE;
            case 1:
                SlotAdapterHolder holder = (SlotAdapterHolder) obj2;
                final Object item = obj;
                final SlotAdapter slotAdapter = holder.slotProvider.invoke();
                int size = slotAdapter.getSize();
                // A linear scan returns the first matching index, or -1 when no leaf equals the
                // item; a fresh adapter is fetched from slotProvider on each call.
                for (int i2 = 0; i2 < size; i2++) {
                    if (slotAdapter.newLeaf(i2).equals(item)) {
                        return Integer.valueOf(i2);
                    }
                }
                return -1;
            default:
                SeekController controller = (SeekController) obj2;
                long longValue = ((Long) obj).longValue();
                long j = longValue - controller.lastFrameTime;
                controller.lastFrameTime = longValue;
                // The elapsed time is divided by durationScale and rounded, e.g. a delta of
                // 16000000 at scale 2.0 advances the animations by 8000000.
                long c = FloatFormatter.roundToLong((double) j / controller.durationScale);
                CallbackArray callbackArray = controller.animations;
                if (callbackArray.isNotEmpty()) {
                    Object[] items = callbackArray.items;
                    int i3 = callbackArray.size;
                    int i4 = 0;
                    for (int i5 = 0; i5 < i3; i5++) {
                        SeekController.Animation animation = (SeekController.Animation) items[i5];
                        SeekController.advance(animation, c);
                        // Each listed animation is marked finished after it advances, so the
                        // compaction below drops every entry it visits.
                        animation.finished = true;
                    }
                    StateHolder3 stateHolder3 = controller.stateHolder;
                    if (stateHolder3 != null) {
                        stateHolder3.invalidate();
                    }
                    int i6 = callbackArray.size;
                    Object[] items2 = callbackArray.items;
                    // Compact the array, dropping the animations that have finished
                    IntProgression progression = kotlin.ranges.a.h(0, i6);
                    int next = progression.a;
                    int last = progression.b;
                    if (next <= last) {
                        while (true) {
                            // Each entry is copied down by the count of finished entries before
                            // it; the freed tail slots are then nulled and size shrinks by that
                            // count.
                            items2[next - i4] = items2[next];
                            if (((SeekController.Animation) items2[next]).finished) {
                                i4++;
                            }
                            if (next == last) {
                                break;
                            }
                            next++;
                        }
                    }
                    ArrayUtils.fillObjects(i6 - i4, i6, null, items2);
                    callbackArray.size -= i4;
                }
                SeekController.Animation current = controller.currentAnimation;
                if (current != null) {
                    // The current animation restarts from controller.currentValue on each tick,
                    // and once its progress reaches exactly 1 it is dropped before updateState
                    // runs.
                    current.startValue = controller.currentValue;
                    SeekController.advance(current, c);
                    float progress = current.progress;
                    controller.transition.setProgress(progress);
                    if (current.progress == 1.0f) {
                        controller.currentAnimation = null;
                    }
                    controller.updateState();
                }
                return Unit.INSTANCE;
        }
    }
}
