package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 turns a size into a signed half by scroll direction; any other kind runs a callback.
 */
public final class ActionLambda9 implements Function1{
    public final int kind;

    public final Object payload;

    public ActionLambda9(Object obj, int n) {
        kind = n;
        payload = obj;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            // Half of the given size, negated for top-to-bottom direction
            case 0: {
                // Retrieve payload as ScrollDirection
                ScrollDirection direction = (ScrollDirection)payload;

                // Unbox the incoming integer and divide by 2
                int n = ((Integer) object).intValue() / 2;

                int sign = (direction == ScrollDirection.TopToBottom) ? -1 : 1;

                // Integer division truncates toward zero, so 7 gives 3, or -3 for TopToBottom.
                return Integer.valueOf(n * sign);
            }

            // Boolean callback handler
            default: {
                // Retrieve payload as a Function0 (no-arg lambda)
                Function0 callback = (Function0)payload;

                // The boolean value is ignored; the callback always runs
                ((Boolean) object).booleanValue();
                callback.invoke();

                // Return Unit as per Kotlin convention for void-like lambdas
                return Unit.INSTANCE;
            }
        }
    }
}
