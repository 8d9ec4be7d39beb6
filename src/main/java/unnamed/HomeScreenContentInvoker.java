package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.home.HomeContentRenderer;
import st.babyli.babylist.feature.home.HomeScreen;

public final class HomeScreenContentInvoker implements Function2 {
    public final HomeContentRenderer owner;
    public final HomeScreen.HomeState screen;
    public final Modifier modifier;
    public final int flags;

    public HomeScreenContentInvoker(HomeContentRenderer owner, HomeScreen.HomeState screen, Modifier modifier, int flags) {
        this.owner = owner;
        this.screen = screen;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.owner.render(this.screen, this.modifier, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
