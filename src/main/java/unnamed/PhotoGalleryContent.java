/*
 * Function2 that stores the photo gallery's state, actions and three callbacks and redraws
 * PhotoGallery with them on each invoke.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.photogallery.PhotoGalleryScreen;

public final class PhotoGalleryContent implements Function2 {
    public final PhotoGalleryScreen.State state;
    public final PhotoGalleryScreen.Actions actions;
    public final Function1 onSelect;
    public final Function2 content;
    public final Function1 onDismiss;

    /**
     * The trailing int is accepted but not kept.
     */
    public PhotoGalleryContent(PhotoGalleryScreen.State state, PhotoGalleryScreen.Actions actions, Function1 function1, Function2 function2, Function1 function12, int i) {
        this.state = state;
        this.actions = actions;
        this.onSelect = function1;
        this.content = function2;
        this.onDismiss = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming flags are only null-checked, and PhotoGallery always receives
        // updateChangedFlags(1).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        st.babyli.babylist.feature.photogallery.PhotoGalleryUiKt.PhotoGallery(this.state, this.actions, this.onSelect, this.content, this.onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
