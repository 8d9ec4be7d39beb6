/*
 * Bundles five zero-argument callbacks into one Function0, chosen by kind, and each casts the
 * single payload to the type that kind needs. Kinds 0 to 2 fire UI actions and return Unit. Kind 3
 * returns a float read from a screen holder's state. Any other kind returns the payload itself,
 * cast to PaintSource.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.addphoto.CropPhotoScreen;
import st.babyli.babylist.feature.menu.child.debug.DebugScreen;

public final class ScreenActionDispatcher implements Function0 {
    public final int kind;
    public final Object payload;

    public ScreenActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FeatureFlagsSheet featureFlagsSheet = (FeatureFlagsSheet) this.payload;
                LifecycleListener lifecycleListener = featureFlagsSheet.lifecycleListener;
                // The close listener is optional. When present, it runs before the sheet is
                // dismissed.
                if (lifecycleListener != null) {
                    lifecycleListener.onClose();
                }
                featureFlagsSheet.dismiss();
                return Unit.INSTANCE;
            case 1:
                CropPhotoScreen.CropPhotoState cropPhotoState = (CropPhotoScreen.CropPhotoState) this.payload;
                cropPhotoState.eventSink.invoke(CropPhotoScreen.CropPhotoEvent.OnCancel.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                DebugScreen.State state = (DebugScreen.State) this.payload;
                state.eventSink.invoke(DebugScreen.Event.ContactsImportClicked.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ScreenHolder screenHolder = (ScreenHolder) this.payload;
                // The state value is converted to a primitive float, then boxed as the Float
                // result.
                return (float) screenHolder.state.value.getValue();
            default:
                return (PaintSource) this.payload;
        }
    }
}
