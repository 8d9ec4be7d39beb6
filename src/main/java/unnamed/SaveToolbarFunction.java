package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.photogallery.PhotoGalleryPresenter;
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen;

public final class SaveToolbarFunction implements Function1 {
    public final ContextProvider scope;
    public final PhotoGalleryPresenter presenter;

    public SaveToolbarFunction(ContextProvider scope, PhotoGalleryPresenter presenter) {
        this.scope = scope;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        SaveToolbarScreen.SaveToolbarResult result = (SaveToolbarScreen.SaveToolbarResult) value;
        result.getClass();
        if (result instanceof SaveToolbarScreen.SaveToolbarResult.SavedResult) {
            SavePhotosTask task = new SavePhotosTask(this.presenter, null);
            CoroutineBuilders.startCoroutineDefault(this.scope, null, null, task, 3);
        }
        return Unit.INSTANCE;
    }
}
