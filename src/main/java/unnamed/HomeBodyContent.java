package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.home.HomeScreen;
import st.babyli.babylist.feature.home.HomeUiKt;

public final class HomeBodyContent implements Function3 {
    public final PaddingValues visibleState;
    public final HomeScreen.State homeState;

    public HomeBodyContent(PaddingValues state, HomeScreen.State homeState) {
        this.visibleState = state;
        this.homeState = homeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        if ((changed & 6) == 0) {
            changed |= composer.changed(booleanValue) ? 4 : 2;
        }
        if (!composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(624314285, changed, -1, "st.babyli.babylist.feature.home.HomeScaffold.<anonymous>.<anonymous>.<anonymous> (HomeUi.kt:167)");
        }
        if (booleanValue) {
            composer.startReplaceGroup(1738524713);
            HomeLoadingUiKt.loadingContent(this.visibleState, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1738609529);
            HomeUiKt.HomeContent(this.homeState, this.visibleState, composer, 0);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
