package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBinder implements Function2 {
    public final ComposableLambda host;

    public ComposableBinder(ComposableLambda composeLambda, int unused) {
        this.host = composeLambda;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer castComposer = (Composer) composer;
        ((Number) flags).intValue();
        int packedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        FullWidthBoxKt.FullWidthBox(this.host, castComposer, packedFlags);
        return Unit.INSTANCE;
    }
}
