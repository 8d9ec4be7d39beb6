/*
 * Click action that calls VisualTransformation.request on its target and then reports step minus
 * one to onStepChange. For step 3 it reports 2, and step 0 reports -1, since there is no lower
 * bound.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StepChangeAction implements Function0 {
    public final VisualTransformation target;
    public final Function1 onStepChange;
    public final int step;

    public StepChangeAction(VisualTransformation target, Function1 onStepChange, int step) {
        this.target = target;
        this.onStepChange = onStepChange;
        this.step = step;
    }

    @Override
    public final Object invoke() {
        // The request runs before the step callback, so the target is handled before the step
        // changes.
        VisualTransformation.request(target);
        Integer previousStep = step - 1;
        onStepChange.invoke(previousStep);
        return Unit.INSTANCE;
    }
}
