/*
 * A no-argument callback whose behaviour is chosen by classId. Each case casts target to a
 * different type and sends it a completion, dismiss, close or back event.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationOverlay;
import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen;
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetScreen;
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayScreen;

public final class DismissActionThunk implements Function0 {
    public final int classId;
    public final Object target;

    public DismissActionThunk(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // classId fixes both the expected target type and the event sent, so a mismatched pair
        // fails with ClassCastException only when invoke runs.
        int classId = this.classId;
        Object target = this.target;
        // Any classId outside 0 to 3 falls to the default case, which treats target as the
        // wishlist name and birthday state.
        switch (classId) {
            case 0:
                BackStackHolder backStackHolder = (BackStackHolder) target;
                // Case 0 completes the back stack holder with a null result instead of sending an
                // event.
                backStackHolder.complete(null);
                // Function0 must return a value, so each case returns Unit.
                return Unit.INSTANCE;
            case 1:
                ConsumerAdapter consumerAdapter = (ConsumerAdapter) target;
                DeleteGiftConfirmationOverlay.Result2.Dismissed dismissed = DeleteGiftConfirmationOverlay.Result2.Dismissed.INSTANCE;
                consumerAdapter.accept(dismissed);
                return Unit.INSTANCE;
            case 2:
                EditArrivalDateBottomSheetScreen.State state = (EditArrivalDateBottomSheetScreen.State) target;
                EditArrivalDateBottomSheetScreen.Event event = EditArrivalDateBottomSheetScreen.Event.Close.INSTANCE;
                state.eventSink.invoke(event);
                return Unit.INSTANCE;
            case 3:
                HelloBabyBoxScreen.State state2 = (HelloBabyBoxScreen.State) target;
                HelloBabyBoxScreen.Event event2 = HelloBabyBoxScreen.Event.BackPressed.INSTANCE;
                state2.eventSink.invoke(event2);
                return Unit.INSTANCE;
            default:
                WishlistEditNameAndBirthdayScreen.State state3 = (WishlistEditNameAndBirthdayScreen.State) target;
                WishlistEditNameAndBirthdayScreen.Event event3 = WishlistEditNameAndBirthdayScreen.Event.DismissModal.INSTANCE;
                state3.eventSink.invoke(event3);
                return Unit.INSTANCE;
        }
    }
}
