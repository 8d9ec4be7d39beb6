/*
 * One-argument function whose only constructor sets kind 0, which scales an integer by 0.9 and
 * truncates toward zero; for example 100 gives 90 and 7 gives 6.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class ScaleFunction implements Function1 {
    public final int kind;

    public ScaleFunction() {
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object args) {
        switch (this.kind) {
            case 0:
                return (int) (((Number) args).intValue() * 0.9f);
            default:
                Context context = (Context) args;
                return context.getResources().getDisplayMetrics().density;
        }
    }
}
