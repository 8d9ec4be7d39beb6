/*
 * Photo picker result handler: for a non-null Uri it launches a PickedPhotoBlock in the stored
 * coroutine scope, built from the Uri, the editor and the three MutableState holders.
 */
package unnamed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.PickedPhotoBlock;
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.ProductInfoEditor;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class PhotoPickedHandler implements Function1 {
    public final ProductInfoEditor editor;
    public final MutableState analytics;
    public final MutableState navigator;
    public final CoroutineScope scope;
    public final MutableState repository;

    /**
     * The three MutableState parameters share one type, so passing repository, analytics and
     * navigator in the wrong order would still compile and would then build the block with swapped
     * holders.
     */
    public PhotoPickedHandler(CoroutineScope scope, ProductInfoEditor editor, MutableState repository, MutableState analytics, MutableState navigator) {
        this.scope = scope;
        this.editor = editor;
        this.repository = repository;
        this.analytics = analytics;
        this.navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        // A null Uri is ignored, and Unit is still returned.
        if (uri != null) {
            PickedPhotoBlock block = new PickedPhotoBlock(uri, this.editor, this.repository, this.analytics, this.navigator, null);
            kx1.c(this.scope, null, null, block, 3);
        }
        return Unit.INSTANCE;
    }
}
