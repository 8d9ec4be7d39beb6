package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetUiKt;

public final class ShowerDateSheetContent implements Function2 {
    public final /* synthetic */ ShowerDateBottomSheetScreen.State $sheetArgs;
    public final /* synthetic */ int $sheetParameters;

    public ShowerDateSheetContent(ShowerDateBottomSheetScreen.State state, int i) {
        this.$sheetArgs = state;
        this.$sheetParameters = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ShowerDateBottomSheetUiKt.TopBar(this.$sheetArgs, composer, RecomposeScopeImplKt.updateChangedFlags(this.$sheetParameters | 1));
        return Unit.INSTANCE;
    }
}
