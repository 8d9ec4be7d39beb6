/*
 * One-argument callback chosen by kind. Kind 0 returns the Long it is given, and kind 1 returns
 * FeedItemDao_Impl.queryFeedItems run on a StatementHandle. Any other kind takes a Float and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.database.FeedItemDao_Impl;

public final class UnaryDispatcher implements Function1 {
    public final int kind;

    public UnaryDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument of the wrong type throws ClassCastException. For kind 0 and the default
        // kind, a null argument throws NullPointerException when unboxed.
        switch (this.kind) {
            case 0:
                ((Long) obj).longValue();
                return (Long) obj;
            case 1:
                return FeedItemDao_Impl.queryFeedItems((StatementHandle) obj);
            default:
                ((Float) obj).floatValue();
                return Unit.INSTANCE;
        }
    }
}
