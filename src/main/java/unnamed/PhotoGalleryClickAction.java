/*
 * Click action that passes the selected photo's URL to onSelected.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.photogallery.PhotoGalleryScreen;

public final class PhotoGalleryClickAction implements Function0 {

    public final PhotoGalleryScreen.Event item;
    public final Function1 onSelected;

    public PhotoGalleryClickAction(Function1 onSelected, PhotoGalleryScreen.Event item) {
        this.onSelected = onSelected;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Function1 onSelected = this.onSelected;
        // item must be a Selected event; any other Event subtype throws ClassCastException here.
        String url = ((PhotoGalleryScreen.Event.Selected) item).url;
        onSelected.invoke(url);
        return kotlin.Unit.INSTANCE;
    }
}
