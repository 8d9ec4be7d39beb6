package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Renders the captured list. The first argument is passed on as the lw3 composer, and a value
 * built from cx2.b(1) replaces the incoming integer.
 */
public final class ListBlockFunction2 implements Function2 {
    public final List items;
    public final boolean flag;
    public final Function0 onDone;

    public ListBlockFunction2(List list, boolean z, Function0 function0, int i) {
        this.items = list;
        this.flag = z;
        this.onDone = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int gCheckReadParam = cx2.b(1);
        ListBlockRendererKt.renderList(this.items, this.flag, this.onDone, (lw3) obj, gCheckReadParam);
        return Unit.INSTANCE;
    }
}
