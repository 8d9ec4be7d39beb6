/*
 * Handles the URI picked for a photo. With no URI it launches a coroutine that submits an empty
 * selection. Otherwise the photo is either saved directly or, when cropping is enabled, sent on as
 * a crop route.
 */
package unnamed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.addphoto.AddPhotoPresenter;
import st.babyli.babylist.feature.addphoto.EmptySelectionSubmitter;

public final class UploadPhotoUriHandler implements Function1 {
    public final ResultCallback resultCallback;
    public final ContextProvider scope;
    public final AddPhotoPresenter viewModel;

    @Override
    public final Object invoke(Object p) {
        Uri uri = (Uri) p;
        ContextProvider contextProvider = this.scope;
        AddPhotoPresenter addPhotoPresenterVar = this.viewModel;
        // A null URI marks an empty selection, and it returns before any save or crop step.
        if (uri == null) {
            CoroutineBuilders.startCoroutineDefault(contextProvider, null, null, new EmptySelectionSubmitter(addPhotoPresenterVar, null), 3);
            return Unit.INSTANCE;
        }
        // In crop mode the URI goes to the result callback inside a CropPhotoRoute instead of
        // being saved here.
        if (!addPhotoPresenterVar.screen.cropEnabled) {
            addPhotoPresenterVar.savePhoto(uri, contextProvider, false);
        } else {
            CropPhotoRoute route = new CropPhotoRoute(uri);
            this.resultCallback.onResult(route);
        }
        return Unit.INSTANCE;
    }

    /**
     * The registered callback is stored as the ResultCallback that receives crop routes.
     */
    public UploadPhotoUriHandler(RegisteredResultCallback callback, ContextProvider contextProvider, AddPhotoPresenter addPhotoPresenter) {
        this.scope = contextProvider;
        this.viewModel = addPhotoPresenter;
        resultCallback = callback;
    }
}
