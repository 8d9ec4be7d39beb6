/*
 * Runs one of three captured no-argument actions chosen by the id given to the constructor, always
 * returning Unit. Id 0 sends GoBack to a BulkTransferSuccessScreen state, and id 1 calls a
 * captured Function0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.home.chooseadventure.BulkTransferSuccessScreen;
import st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderScreen;

public final class ActionDispatcher implements Function0 {
    public final int classId;
    public final Object captured;

    public ActionDispatcher(Object obj, int classId) {
        this.classId = classId;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.captured;
        switch (classId) {
            case 0:
                ((BulkTransferSuccessScreen.State) obj).eventSink.invoke(BulkTransferSuccessScreen.Event.GoBack.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            // Any id other than 0 or 1 lands here, so the captured object must then be a
            // RegistryDetailsHeaderScreen.State, or the cast throws ClassCastException.
            default:
                ((RegistryDetailsHeaderScreen.State) obj).eventSink.invoke(RegistryDetailsHeaderScreen.Event.OpenAddPhotoOverlay.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
