/*
 * Serves several unrelated no-argument callbacks from one class, selected by caseIndex. The
 * payload is cast to the type its case expects, so a mismatched pair throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen;
import st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceScreen;

public final class SwitchedFunction0 implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public SwitchedFunction0(Object obj, int i) {
        this.caseIndex = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                GiftTrackerScreen.ScreenState screenState = (GiftTrackerScreen.ScreenState) this.payload;
                // Sends the sort-click event to the screen's event sink and returns Unit.
                screenState.eventSink.invoke(st.babyli.babylist.feature.gifttracker.SearchSortEvent.OnClickSort.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                HealthValidatorSupportedInsuranceScreen.SupportedInsuranceState supportedInsuranceState = (HealthValidatorSupportedInsuranceScreen.SupportedInsuranceState) this.payload;
                HealthValidatorSupportedInsuranceScreen.SupportedInsuranceEvent.BackClicked backClicked = null;
                supportedInsuranceState.eventSink.invoke(backClicked.instance);
                return Unit.INSTANCE;
            // Marks the spec inactive by writing its field directly, then returns Unit.
            case 2:
                ((VectorizedSpec) this.payload).active = false;
                return Unit.INSTANCE;
            default:
                // Every index other than 0 to 2 lands here and, unlike the other cases, returns
                // the draggable state's current value rather than Unit.
                return ((DismissibleState) this.payload).draggableState.currentValue();
        }
    }
}
