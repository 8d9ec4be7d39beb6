/*
 * Restart lambda that renders the share-event content again for the captured screen state with the
 * Composer it is given.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventUiKt;

public final class ShareEventContentFunction2 implements Function2 {
    public final ShareEventScreen.State screenState;

    public ShareEventContentFunction2(ShareEventScreen.State state, int n) {
        this.screenState = state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Only the lowest, forcing bit is passed, because no changed mask is stored in this
        // object.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        ShareEventUiKt.shareEventContent(this.screenState, composer, n);
        return Unit.INSTANCE;
    }
}
