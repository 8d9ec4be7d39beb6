/*
 * Zero-argument action whose behavior is picked by kind: 0 reports whether the list has any items,
 * 1 returns the gallery's media count, 2 calls the sheet's dismiss callback, 3 sends a Dismiss
 * event, and any other value passes a Default event to the adapter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.gallery.GalleryScreen;
import st.babyli.babylist.feature.registry.pauseresume.resume.address.ResumeAddressScreen;

public final class SwitchedFunction03 implements Function0 {
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public SwitchedFunction03(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return Boolean.valueOf(((ImageListScope) target).itemCount() > 0);
            case 1:
                return Integer.valueOf(((GalleryScreen.State) target).media.size());
            case 2:
                ((ModalSheetWrapper) target).onDismiss.invoke();
                return Unit.INSTANCE;
            case 3:
                ((ResumeAddressScreen.State) target).eventSink.invoke(ResumeAddressScreen.Event.Dismiss.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ConsumerBinding.ConsumerAdapter) target).accept(AdapterEvent.Type.Default.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
