/*
 * Runs one of seven fixed actions on a single stored target, picked by variant, so one class can
 * serve as many different zero-argument callbacks. Variant 0 reads a condition and variant 1 flips
 * a Boolean state. The rest send a fixed event or result to the target, and any variant outside 0
 * to 5 falls to the shoe size back action.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesScreen;
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersScreen;
import st.babyli.babylist.feature.registry.wishlist.create.ShoeSizeScreen;
import com.slack.circuit.runtime.screen.PopResult;

public final class ActionRunner5 implements Function0 {
    public final int variant;
    public final Object target;

    public ActionRunner5(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.target;
        // The target must have the type its variant casts to, or invoke throws ClassCastException.
        switch (i) {
            case 0:
                ConditionState conditionState = (ConditionState) obj;
                // A null condition yields false without building the SwitchLambda2; otherwise the
                // Boolean it returns is unboxed.
                return conditionState != null ? ((Boolean) new SwitchLambda2(conditionState, 2).invoke()).booleanValue() : false;
            case 1:
                MutableState observableState2 = (MutableState) obj;
                // This is a toggle, so true becomes false and false becomes true; a null held
                // value would throw on unboxing.
                observableState2.setValue(Boolean.valueOf(!((Boolean) observableState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                ((EditCashFundPreferencesScreen.State) obj).eventSink.invoke(EditCashFundPreferencesScreen.Event.BackPressed.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((Function1) obj).invoke(HomeUiAction.GoToChecklist.instance);
                return Unit.INSTANCE;
            case 4:
                ((InsertCardsOrdersScreen.State) obj).eventSink.invoke(InsertCardsOrdersScreen.Event.OnNewOrderPressed.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((ConsumerAdapter) obj).accept(PopResult.Action.Done.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ShoeSizeScreen.State) obj).eventSink.invoke(ShoeSizeScreen.Event.OnBackPressed.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
