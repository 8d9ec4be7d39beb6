package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListContentInvoker implements Function2 {
    public final List items;
    public final Modifier modifier;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final int changed;

    public ListContentInvoker(List list, Modifier modifier2, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.items = list;
        this.modifier = modifier2;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int packBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OosBannerComposable.OosBanner(this.items, this.modifier, this.firstAction, this.secondAction, this.thirdAction, composer, packBits);
        return Unit.INSTANCE;
    }
}
