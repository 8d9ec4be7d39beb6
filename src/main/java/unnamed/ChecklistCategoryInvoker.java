package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryHolder;
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen;

// Recomposition lambda for RegistryChecklistCategoryHolder.render(State, Modifier, Composer, int)
public final class ChecklistCategoryInvoker implements Function2 {
    public final RegistryChecklistCategoryHolder host;
    public final RegistryChecklistCategoryScreen.State listener;
    public final Modifier state;
    public final int changedFlags;

    public ChecklistCategoryInvoker(RegistryChecklistCategoryHolder screenState, RegistryChecklistCategoryScreen.State presenter, Modifier modifier, int changed) {
        this.host = screenState;
        this.listener = presenter;
        this.state = modifier;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int newChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        host.render(listener, state, composer, newChanged);
        return Unit.INSTANCE;
    }
}
