/*
 * A two-argument composable callback that calls PhotoGalleryUiKt.FilterItem with the page index,
 * page count, expanded flag and dismiss callback captured at construction.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.photogallery.PhotoGalleryUiKt;

public final class PhotoGalleryInvoker implements Function2 {
    public final boolean expanded;
    public final int pageCount;
    public final int pageIndex;
    public final Function0 onDismise;

    public PhotoGalleryInvoker(int pageIndex, int pageCount, int flags, Function0 onDismise,
            boolean expanded) {
        this.expanded = expanded;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.onDismise = onDismise;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The composer is passed after the RecomposeScopeImplKt.updateChangedFlags(7) value and before onDismise, not in constructor
        // order.
        PhotoGalleryUiKt.FilterItem(
                this.pageIndex,
                this.pageCount,
                RecomposeScopeImplKt.updateChangedFlags(7),
                composer,
                this.onDismise,
                this.expanded);
        // The result is always Unit, whatever FilterItem emits.
        return Unit.INSTANCE;
    }
}
