/*
 * One-argument function whose kind picks its job: kind 0 returns the key of an animated entry's
 * current scope, and any other kind returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeyExtractorFunction implements Function1 {
    public final int kind;

    public KeyExtractorFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                AnimatedEntry entry = (AnimatedEntry) arg;
                entry.getClass();
                return ((AnimatedScope) entry.getState().getCurrent()).getKey();
            default:
                // The cast still throws ClassCastException when arg is not a DrawScope2, even
                // though the result is always Unit.
                DrawScope2 drawScope2 = (DrawScope2) arg;
                return Unit.INSTANCE;
        }
    }
}
