package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final LoadingTracker loadingTracker;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final FloatSource floatSource;
    public final ComposableLambda content;

    public ScreenContentLambda(LoadingTracker loadingTracker, Modifier modifier2, String str, String str2, FloatSource floatSource, ComposableLambda composeLambda, int i) {
        this.loadingTracker = loadingTracker;
        this.modifier = modifier2;
        this.title = str;
        this.subtitle = str2;
        this.floatSource = floatSource;
        this.content = composeLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        LoadingTracker loadingTracker = this.loadingTracker;
        Modifier modifier2 = this.modifier;
        String str = this.title;
        String str2 = this.subtitle;
        FloatSource floatSource = this.floatSource;
        ComposableLambda composeLambda = this.content;
        int changed = RecomposeScopeImplKt.updateChangedFlags(12582913);
        ScreenContentKt.ScreenContent(loadingTracker, modifier2, str, str2, floatSource, composeLambda, composer, changed);
        return Unit.INSTANCE;
    }
}
