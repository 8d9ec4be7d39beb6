/*
 * Event sink for the photo gallery screen: each incoming event is matched by type and either sets
 * the presenter's selected filter, starts a loading coroutine in the captured scope, or pushes a
 * PhotoGalleryTitleScreen onto presenter.events. The title is read from the shared MutableState
 * before dispatch, so OpenTitle uses the value current when the event arrives.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.photogallery.PhotoGalleryLoadEffect;
import st.babyli.babylist.feature.photogallery.PhotoGalleryPresenter;
import st.babyli.babylist.feature.photogallery.PhotoGalleryScreen;
import st.babyli.babylist.feature.photogallery.PhotoGalleryTitleScreen;

public final class PhotoGalleryEventHandler implements Function1 {
    public final PhotoGalleryPresenter presenter;
    public final ContextProvider coroutineScope;
    public final MutableState titleState;

    public PhotoGalleryEventHandler(PhotoGalleryPresenter presenter, ContextProvider coroutineScope, MutableState titleState) {
        this.presenter = presenter;
        this.coroutineScope = coroutineScope;
        this.titleState = titleState;
    }

    @Override
    public final Object invoke(Object eventValue) {
        PhotoGalleryScreen.PhotoGalleryScreenEvent event =
                (PhotoGalleryScreen.PhotoGalleryScreenEvent) eventValue;
        String title = (String) this.titleState.getValue();
        PhotoGalleryPresenter presenter = this.presenter;
        if (event instanceof PhotoGalleryScreen.PhotoGalleryScreenEvent.SelectFilter) {
            presenter.selectedFilterState.getValue();
            // Setting the filter is the only change made synchronously; the loading events return
            // at once while their coroutines run in the scope.
            presenter.selectedFilterState.setValue(
                    ((PhotoGalleryScreen.PhotoGalleryScreenEvent.SelectFilter) event).filter
            );
        } else if (event instanceof PhotoGalleryScreen.PhotoGalleryScreenEvent.LoadPage) {
            ContextProvider coroutineScope = this.coroutineScope;
            int page = ((PhotoGalleryScreen.PhotoGalleryScreenEvent.LoadPage) event).page;
            CoroutineBuilders.startCoroutineDefault(coroutineScope, null, null, new LoadPageCoroutine(presenter, page, null), 3);
        } else if (event instanceof PhotoGalleryScreen.PhotoGalleryScreenEvent.LoadPhotoAt) {
            ContextProvider coroutineScope = this.coroutineScope;
            PhotoGalleryScreen.PhotoGalleryScreenEvent.LoadPhotoAt loadPhotoAt =
                    (PhotoGalleryScreen.PhotoGalleryScreenEvent.LoadPhotoAt) event;
            int page = loadPhotoAt.page;
            int index = loadPhotoAt.index;
            // LoadPhotoAt hands both its page and its index to the coroutine.
            CoroutineBuilders.startCoroutineDefault(coroutineScope, null, null, new LoadPhotoAtCoroutine(presenter, page, index, null), 3);
        } else if (event instanceof PhotoGalleryScreen.PhotoGalleryScreenEvent.LoadPhotos) {
            ContextProvider coroutineScope = this.coroutineScope;
            // LoadPhotos passes the whole event to the effect rather than unpacked fields.
            CoroutineBuilders.startCoroutineDefault(coroutineScope, null, null, new PhotoGalleryLoadEffect(presenter, event, null), 3);
        } else if (event.equals(PhotoGalleryScreen.PhotoGalleryScreenEvent.OpenTitle.INSTANCE)) {
            presenter.events.push(new PhotoGalleryTitleScreen(title));
        } else {
            // Any other event type is treated as impossible: Unreachable.fail is called and null
            // is returned instead of Unit.
            Unreachable.fail();
            return null;
        }
        return Unit.INSTANCE;
    }
}
