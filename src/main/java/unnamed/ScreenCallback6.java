/*
 * One-argument callback whose behaviour depends on variant, with target cast to a different type
 * in each case. Variant 0 runs target as a Function0 and ignores the argument. Variant 1 sends
 * LastNameUpdated with the string. Variant 2 sends ValueSelected with the integer to the
 * action-footer state. Any other value hands the argument to a MapReceiver as a HashMap. Every
 * path returns Unit.
 */
package unnamed;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorScreen;
import st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterScreen;

public final class ScreenCallback6 implements Function1 {
    public final int variant;
    public final Object target;

    public ScreenCallback6(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                updateLastName((String) obj);
                return Unit.INSTANCE;
            case 2:
                // Unboxing throws NullPointerException if the argument is null.
                int intValue = (Integer) obj;
                ProductDetailsActionFooterScreen.State state = (ProductDetailsActionFooterScreen.State) this.target;
                state.eventSink.invoke(new ProductDetailsActionFooterScreen.Event.ValueSelected(intValue));
                return Unit.INSTANCE;
            default:
                ((MapReceiver) this.target).receive((HashMap) obj);
                return Unit.INSTANCE;
        }
    }

    private final void updateLastName(String str) {
        InviteCollaboratorScreen.State state = (InviteCollaboratorScreen.State) this.target;
        // Null check, so a null name throws before any event reaches the event sink.
        str.getClass();
        state.eventSink.invoke(new InviteCollaboratorScreen.Event.LastNameUpdated(str));
    }
}
