package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayKt;

// Recomposition lambda for MarkAsPurchasedOverlayKt.MarkAsPurchasedHeader(int, int, int, Composer)
public final class MarkAsPurchasedOverlayInvoker implements Function2 {
    public final int registryId;
    public final int itemId;

    public MarkAsPurchasedOverlayInvoker(int registryId, int itemId, int ignored) {
        this.registryId = registryId;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        MarkAsPurchasedOverlayKt.MarkAsPurchasedHeader(registryId, itemId, flags, composer);
        return Unit.INSTANCE;
    }
}
