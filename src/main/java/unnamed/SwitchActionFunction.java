/*
 * Performs one of four no-argument actions chosen by kind: run a Function0, snapshot a
 * LazyListState, create a Pending for a NavigationController2, or, by default, send a
 * CircuitNavigate(false) event to the test bottom sheet screen.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.debugmenu.overlay.TestComplexBottomSheetScreen;

public final class SwitchActionFunction implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchActionFunction(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = target;

        switch (kind) {
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 1:
                LazyListState listState = (LazyListState) obj;
                return listState.snapshot();
            case 2:
                NavigationController2 controller = (NavigationController2) obj;
                // Pending is an inner class, so the new instance is bound to this controller.
                return controller.new Pending();
            // Every kind other than 0, 1 and 2 reaches the default, so the target must then be the
            // sheet's state.
            default:
                break;
        }

        TestComplexBottomSheetScreen.State sheetState = (TestComplexBottomSheetScreen.State) obj;
        sheetState.eventSink.invoke(new TestComplexBottomSheetScreen.Navigation.CircuitNavigate(false));
        return Unit.INSTANCE;
    }
}
