/*
 * Adapts a one-argument callback by id: id 0 runs a captured Function0 and returns Unit, and any
 * other id looks up a KeyHolder's value in a captured SlotTable2 and returns what the lookup
 * gives.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements Function1 {
    public final int classId;
    public final Object captured;

    public CallbackAdapter(Object obj, int cls) {
        this.classId = cls;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                Function0 function0 = (Function0) this.captured;
                ((Boolean) obj).booleanValue();
                function0.invoke();
                return Unit.INSTANCE;
            default:
                return ((SlotTable2) this.captured).lookup(Anchor.of(((KeyHolder) obj).value));
        }
    }
}
