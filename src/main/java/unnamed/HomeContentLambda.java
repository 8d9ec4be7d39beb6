package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.appbar.AppBar;
import st.babyli.babylist.feature.home.HomeContentRenderer;
import st.babyli.babylist.feature.home.HomeScreen;

public final class HomeContentLambda implements Function2 {

    public final HomeContentRenderer renderer;
    public final HomeScreen.HomeState state;

    public HomeContentLambda(HomeContentRenderer homeContentRenderer, HomeScreen.HomeState homeState) {
        this.renderer = homeContentRenderer;
        this.state = homeState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-251524902, changed, -1, "st.babyli.babylist.feature.home.HomeUi.Content.<anonymous> (HomeUi.kt:115)");
            }
            AppBar appBar = this.renderer.appBar;
            HomeScreen.HomeState homeState = this.state;
            appBar.Content(homeState.location, false,
                    homeState.topBar.isTransparent ? TopBarColors.Defaults.transparent : ThemeColors.surface,
                    null, composer, 0, 10);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
