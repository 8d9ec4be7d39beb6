/*
 * Click callback that passes its captured gallery filter to the captured one-argument handler, so
 * many filter rows can share one handler while each remembers its own filter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.photogallery.PhotoGalleryScreen;

public final class PhotoSelectAction implements Function0 {
    public final Function1 callback;
    public final PhotoGalleryScreen.PhotoGalleryFilter item;

    public PhotoSelectAction(Function1 onClick, PhotoGalleryScreen.PhotoGalleryFilter item) {
        this.callback = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
}
