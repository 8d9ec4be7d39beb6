package unnamed;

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
        // A null second argument throws NullPointerException; its value is not read otherwise.
        lw3 composer = (lw3) obj;
        ((Integer) obj2).getClass();
        // The composer is passed after the cx2.b(7) value and before onDismise, not in constructor
        // order.
        PhotoGalleryUiKt.FilterItem(
                this.pageIndex,
                this.pageCount,
                cx2.b(7),
                composer,
                this.onDismise,
                this.expanded);
        return Unit.INSTANCE;
    }
}
