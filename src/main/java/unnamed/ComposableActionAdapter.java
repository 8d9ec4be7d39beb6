package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Function2 adapter that renders ActionContent with the modifier, source and click handler
 * captured at construction. The flags argument is not stored.
 */
public final class ComposableActionAdapter implements Function2 {
    public final b9b modifier;
    public final ActionSource source;
    public final Function1 onClick;

    public ComposableActionAdapter(b9b modifier, ActionSource source, Function1 onClick, int flags) {
        this.modifier = modifier;
        this.source = source;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the first argument, the composer, is used. The second argument is never read.
        lw3 applier = (lw3) p1;
        int bits = cx2.b(1);
        ActionContentKt.ActionContent(modifier, source, onClick, applier, bits);
        return Unit.INSTANCE;
    }
}
