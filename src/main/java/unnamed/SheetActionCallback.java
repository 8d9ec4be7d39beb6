/*
 * Maps actionIndex to a zero-argument action on target. Indices 0, 2, 3 and 4 send a dismiss, back
 * or close event to a screen state's event sink. Index 1 runs target as a Function0. Any other
 * index returns a new BlurHash decode task for an image request context instead of Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.debug.deeplinks.DebugDeeplinksScreen;
import st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetScreen;
import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseDialogScreen;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationOverlayScreen;

public final class SheetActionCallback implements Function0 {
    public final int actionIndex;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (actionIndex) {
            case 0: 
                ((CancelOrderBottomSheetScreen.State) target).eventSink.invoke(CancelOrderBottomSheetScreen.Event.Dismiss.INSTANCE);
                return Unit.INSTANCE;
            case 1: 
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 2: 
                ((ConfirmPauseDialogScreen.State) target).eventSink.invoke(ConfirmPauseDialogScreen.Event.Dismiss.INSTANCE);
                return Unit.INSTANCE;
            case 3: 
                ((DebugDeeplinksScreen.State) target).eventSink.invoke(DebugDeeplinksScreen.Event.BackPressed.INSTANCE);
                return Unit.INSTANCE;
            case 4: 
                ((PurchaseReservationOverlayScreen.State) target).eventSink.invoke(PurchaseReservationOverlayScreen.Event.Close.INSTANCE);
                return Unit.INSTANCE;
            default: 
                // Unlike the other branches, this one builds an object and returns it without
                // running it.
                ImageRequestContext requestContext = (ImageRequestContext) target;
                BlurHashDecodeTask decodeTask = new BlurHashDecodeTask(requestContext);
                return decodeTask;
        }
    }

    /**
     * i selects the branch and must suit obj's type, or the cast in invoke throws
     * ClassCastException.
     */
    public SheetActionCallback(Object obj, int i) {
        actionIndex = i;
        target = obj;
    }
}
