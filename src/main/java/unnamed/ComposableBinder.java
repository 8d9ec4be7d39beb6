package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBinder implements Function2 {
    public final ComposeLambda host;

    public ComposableBinder(ComposeLambda composeLambda, int unused) {
        this.host = composeLambda;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer castComposer = (Composer) composer;
        ((Number) flags).intValue();
        int packedFlags = FocusInteractionKt.packBits(7);
        FullWidthBoxKt.FullWidthBox(this.host, castComposer, packedFlags);
        return Unit.INSTANCE;
    }
}
