/*
 * Routes a Uri given to invoke into one of three presenter actions. With no Uri, a
 * DefaultEventSubmitter for the presenter is handed to BuildersKt.c together with the scope. When
 * the presenter's screen has cropEnabled set, a CropPhotoRoute for the Uri is launched through
 * uploadCallback. Otherwise the presenter saves the photo directly with savePhoto(uri, scope,
 * false), and every path returns Unit.
 */
package unnamed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.addphoto.AddPhotoPresenter;
import st.babyli.babylist.feature.addphoto.DefaultEventSubmitter;

public final class AddPhotoUriHandler implements Function1 {
    public final ContextProvider scope;
    public final AddPhotoPresenter viewModel;
    public final LaunchCallback uploadCallback;

    public AddPhotoUriHandler(PermissionCallbacks permissionCallbacks, ContextProvider contextProvider, AddPhotoPresenter addPhotoPresenter) {
        this.scope = contextProvider;
        this.viewModel = addPhotoPresenter;
        this.uploadCallback = permissionCallbacks;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        ContextProvider scope = this.scope;
        AddPhotoPresenter viewModel = this.viewModel;
        // The null check comes first, so neither the crop route nor savePhoto ever receives a null
        // Uri.
        if (uri == null) {
            BuildersKt.c(scope, null, null, new DefaultEventSubmitter(viewModel, null), 3);
        } else if (viewModel.screen.cropEnabled) {
            CropPhotoRoute cropPhotoRoute = new CropPhotoRoute(uri);
            this.uploadCallback.launch(cropPhotoRoute);
        } else {
            viewModel.savePhoto(uri, scope, false);
        }
        return Unit.INSTANCE;
    }
}
