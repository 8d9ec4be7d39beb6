package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewUiKt;

public final class SwitchedFunction2 implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int changedFlags;

    public SwitchedFunction2(Object obj, int i, int i2, Object obj2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                HostInviteReviewUiKt.HostInviteReviewUi((Modifier) this.first, (HostInviteReviewScreen.State) this.second, composer, ComposableLambdaKt.packBits(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                RegistryChecklistLandingHeaderKt.checklistSegmentedControl((ChecklistSegment) this.first, (Function1) this.second, composer2, ComposableLambdaKt.packBits(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
