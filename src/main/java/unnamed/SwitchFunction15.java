/*
 * Adapts two unrelated one-argument callbacks, chosen by kind. Kind 0 stores an arrival-date
 * result's date into the presenter's state. Any other kind hands a HashMap of attributes to the
 * receiver held in target.
 */
package unnamed;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate.ResumeArrivalDatePresenter;

public final class SwitchFunction15 implements Function1 {
    public final int kind;
    public final Object target;

    public SwitchFunction15(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                ResumeArrivalDatePresenter presenter = (ResumeArrivalDatePresenter) target;
                ArrivalDateResult result = (ArrivalDateResult) obj;
                // The result is null-checked before its date is read, and that date becomes the
                // presenter's new state value.
                result.getClass();
                presenter.state.setValue(result.date);
                return Unit.INSTANCE;
            default:
                ((AttributeReceiver) target).applyAttributes((HashMap) obj);
                return Unit.INSTANCE;
        }
    }
}
