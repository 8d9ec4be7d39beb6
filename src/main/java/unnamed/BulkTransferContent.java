package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.home.chooseadventure.BulkTransferSuccessScreen;
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferSuccessUiKt;

public final class BulkTransferContent implements Function2 {
    public final Modifier state;
    public final BulkTransferSuccessScreen.State onDone;
    public final int flags;

    public BulkTransferContent(Modifier state, BulkTransferSuccessScreen.State onDone, int flags) {
        this.state = state;
        this.onDone = onDone;
        this.flags = flags;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int packBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BulkTransferSuccessUiKt.BulkTransferSuccessUi(this.state, this.onDone, composer, packBits);
        return Unit.INSTANCE;
    }
}
