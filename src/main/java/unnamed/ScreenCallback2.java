/*
 * Packs two one-argument callbacks under one Function1, chosen by kind. Kind 0 takes a string and
 * sends a load-photos event carrying it to the photo gallery state's event sink; any other kind
 * writes the captured string onto the property receiver it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import st.babyli.babylist.feature.photogallery.PhotoGalleryScreen;

public final class ScreenCallback2 implements Function1 {
    public final int kind;
    public final Object captured;

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                String text = (String) arg;
                // A null string fails here with an exception before any event is sent.
                Intrinsics.checkNotNullParameter(text, "");
                ((PhotoGalleryScreen.PhotoGalleryUiState) captured).eventSink
                        .invoke(new PhotoGalleryScreen.PhotoGalleryScreenEvent.LoadPhotos(text));
                return Unit.INSTANCE;
            default:
                String value = (String) captured;
                PropertyReceivers.setStringProperty((PropertyReceiver) arg, value);
                return Unit.INSTANCE;
        }
    }

    public ScreenCallback2(Object captured, int kind) {
        super();
        this.kind = kind;
        this.captured = captured;
    }
}
