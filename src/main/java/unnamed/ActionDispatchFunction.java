/*
 * Serves two Function1 callbacks from one class, picked by caseIndex. Case 0 wraps a String input
 * in an ActionModel.Action.WithText and hands it to the ConsumerAdapter payload. Every other index
 * places the FlexItem input in the LayoutScope payload at offset 0, 0. Both paths return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatchFunction implements Function1 {

    public ActionDispatchFunction(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object input) {
        switch (caseIndex) {
            case 0:
                // Payload and input must match the case's types, or these casts throw
                // ClassCastException.
                ConsumerAdapter dispatcher = (ConsumerAdapter) payload;
                ActionModel.Action.WithText action = new ActionModel.Action.WithText((String) input);
                dispatcher.accept(action);
                return Unit.INSTANCE;
            default:
                LayoutScope scope = (LayoutScope) payload;
                LayoutScope.FlexItem item = (LayoutScope.FlexItem) input;
                LayoutScope.FlexItem.place(item, scope, 0, 0);
                return Unit.INSTANCE;
        }
    }

    public final Object payload;

    public final int caseIndex;
}
