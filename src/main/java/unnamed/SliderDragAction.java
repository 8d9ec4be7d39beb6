/*
 * A Function2 with two behaviours chosen by kind. Built from an fz5 (kind 0), it handles drag
 * input: it adds each delta to the drag state, computes the dragged item's offset and direction,
 * calls dragState.b and launches OnDragScrollLambda. Built from a Function0 (kind 1), it is a
 * composable that renders RegistryOffersSection with that function. Each branch casts target to
 * the type its constructor stored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.offers.RegistryOffersUiKt;

public final class SliderDragAction implements Function2 {
    public final int kind;
    public final Object target;

    public SliderDragAction(int i, Function0 target) {
        // The int argument is not read, so this constructor always selects kind 1.
        kind = 1;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                final fz5 dragState = (fz5)this.target;
                final PointerInputChangeRecord pointerInputChange = (PointerInputChangeRecord)arg1;
                final DelayTimer iOffset = (DelayTimer)arg2;
                pointerInputChange.getClass();
                // The low 32 bits of the packed offset hold the vertical drag delta.
                final float dragDelta = Float.intBitsToFloat((int)(iOffset.packed & 0xFFFFFFFFL));
                final aqf e = dragState.e;
                final eqf f = dragState.f;
                final d16 draggedItem = (d16)f.getValue();
                // With no dragged item the drag state is reset through e.M(0.0f), clearing f and
                // g.d(-1); both branches end with pointerInputChange.a().
                if (draggedItem == null) {
                    e.M(0.0f);
                    f.setValue(null);
                    dragState.g.d(-1);
                    pointerInputChange.a();
                }
                else {
                    e.M(e.c() + dragDelta);
                    // e.c() is read after e.M(e.c() + dragDelta), so offset adds the item's d to
                    // the updated reading.
                    final float offset = draggedItem.d + e.c();
                    lu5 direction;
                    // A zero delta counts as Up.
                    if (dragDelta > 0.0f) {
                        direction = lu5.Down;
                    }
                    else {
                        direction = lu5.Up;
                    }
                    dragState.b(offset, draggedItem.a, direction);
                    final int index = draggedItem.a;
                    CoroutineBuilders.launchJob(dragState.b, null, null, new OnDragScrollLambda(dragState, offset, index, direction, null), 3);
                    pointerInputChange.a();
                }
                return Unit.INSTANCE;
            }
            default: {
                final Function0 function0 = (Function0)this.target;
                final Composer composer = (Composer)arg1;
                ((Integer)arg2).getClass();
                // updateChangedFlags(1) supplies the changed flags; the incoming Integer is only
                // null-checked.
                RegistryOffersUiKt.RegistryOffersSection(function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    public SliderDragAction(fz5 target) {
        kind = 0;
        this.target = target;
    }
}
