package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Renders the captured list. The first argument is passed on as the Composer composer, and a value
 * built from RecomposeScopeImplKt.updateChangedFlags(1) replaces the incoming integer.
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
        int gCheckReadParam = RecomposeScopeImplKt.updateChangedFlags(1);
        ListBlockRendererKt.renderList(this.items, this.flag, this.onDone, (Composer) obj, gCheckReadParam);
        return Unit.INSTANCE;
    }
}
