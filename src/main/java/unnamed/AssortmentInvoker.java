/*
 * Compose callback that renders a CompatibleAssortmentsPresenter's impression tracking with the
 * given Composer. It keeps the caller's flags, adds the low bit, and packs them with
 * Transaction.packBits before passing them on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsPresenter;

public final class AssortmentInvoker implements Function2 {

    public final CompatibleAssortmentsPresenter presenter;
    public final int flags;

    public AssortmentInvoker(CompatibleAssortmentsPresenter presenter, int flags) {
        this.presenter = presenter;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The low bit is always forced on: flags 4 packs as packBits(5), and flags 1 stays
        // packBits(1).
        int packed = Transaction.packBits(this.flags | 1);
        this.presenter.trackImpression(packed, composer);
        return Unit.INSTANCE;
    }
}
