package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker3 implements Function2 {
    public final NanoClock content;
    public final Modifier modifier;
    public final long state;
    public final int changed;
    public final int contentDescription;

    public ComposableInvoker3(NanoClock content, Modifier modifier, long state, int changed, int contentDescription) {
        this.content = content;
        this.modifier = modifier;
        this.state = state;
        this.changed = changed;
        this.contentDescription = contentDescription;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ContentLayout.layout(this.content, this.modifier, this.state, composer, updateChangedFlags, this.contentDescription);
        return Unit.INSTANCE;
    }
}
