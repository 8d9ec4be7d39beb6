package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.browser.search.SearchBrowserUiKt;

public final class SearchBarLambda implements Function2 {
    public final boolean expanded;
    public final boolean enabled;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function0 onTertiaryClick;
    public final Function0 onDismiss;

    public SearchBarLambda(boolean z, boolean z2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.expanded = z;
        this.enabled = z2;
        this.onPrimaryClick = function0;
        this.onSecondaryClick = function02;
        this.onTertiaryClick = function03;
        this.onDismiss = function04;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SearchBrowserUiKt.addItemBottomBar(this.expanded, this.enabled, this.onPrimaryClick, this.onSecondaryClick, this.onTertiaryClick, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
