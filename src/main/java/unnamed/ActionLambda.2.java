/*
 * Dispatches on kind. Kind 0 takes a LayoutContext, throws if it is null, and returns a
 * PackedValue built from BackgroundModifiers.toPacked(4). Any other kind applies semantics
 * defaults to the given SemanticsScope and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function1 {
    /**
     * The switch treats 0 specially, and every other value takes the default branch. The argument
     * passed to invoke must match the type that branch casts to.
     */
    public final int kind;

    public ActionLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                {
                    ((LayoutContext) p1).getClass();
                    long value = BackgroundModifiers.toPacked(4);
                    return new PackedValue(value);
                }
            default:
                SemanticsHelpers.applyDefaults((SemanticsScope) p1);
                return Unit.INSTANCE;
        }
    }
}
