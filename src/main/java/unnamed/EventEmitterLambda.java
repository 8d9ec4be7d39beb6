/*
 * Sends a fixed event to the captured consumer on each call and returns Unit. Kind 0 sends a
 * ResetClicked action, and any other kind sends the DismissEvent singleton.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.EditSharedPrefOverlay;
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen;

public final class EventEmitterLambda implements Function0 {

    public final int kind;
    public final ConsumerAdapter emitter;

    public EventEmitterLambda(ConsumerAdapter consumerAdapter, int kind) {
        this.kind = kind;
        this.emitter = consumerAdapter;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ConsumerAdapter consumerAdapter = emitter;
        switch (kind) {
            case 0:
                // A new ResetClicked object is created on every call, while the dismiss branch
                // reuses one shared instance.
                consumerAdapter.accept(new EditSharedPrefOverlay.Action.ResetClicked<>());
                return Unit.INSTANCE;
            default:
                consumerAdapter.accept(ShowerDateBottomSheetScreen.NavEvent.DismissEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
