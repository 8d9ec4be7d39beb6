/*
 * Behaves by selector: 0 formats an Integer with CurrencyFormatter; any other value only
 * null-checks a HomeUiAction and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectorFunction implements Function1 {

    public final int selector;

    public SelectorFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                return CurrencyFormatter.format((Integer) obj);
            default:
                ((HomeUiAction) obj).getClass();
                return Unit.INSTANCE;
        }
    }
}
