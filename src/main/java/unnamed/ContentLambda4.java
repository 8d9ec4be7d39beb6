package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda4 implements Function2 {
    public final ole content;
    public final m74$a value;

    public ContentLambda4(ole content, m74$a value, int changed) {
        this.content = content;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming int is only cast; the flags passed on are always RecomposeScopeImplKt.updateChangedFlags(1), whatever the
        // caller sent.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        content.a(this.value, composer, flags);
        return Unit.INSTANCE;
    }
}
