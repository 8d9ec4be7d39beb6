/*
 * Holds a shower header and a flags value. When called with a Composer, it renders
 * ShowerCollectionUiKt.HostedEventImageBox for that header.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen;

public final class ShowerCollectionContent implements kotlin.jvm.functions.Function2 {
    public final ShowerCollectionScreen.ShowerCollectionState.ShowerHeader section;
    public final int index;

    public ShowerCollectionContent(ShowerCollectionScreen.ShowerCollectionState.ShowerHeader showerHeader, int i) {
        this.section = showerHeader;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored index is used only as changed flags, with bit 0 forced on: 4 becomes 5, while
        // 5 stays 5. The incoming Integer is only null-checked.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
        st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionUiKt.HostedEventImageBox(this.section, composer, packBits);
        return Unit.INSTANCE;
    }
}
