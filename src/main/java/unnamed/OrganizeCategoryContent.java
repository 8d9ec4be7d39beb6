/*
 * Composable callback that takes a Composer and a boxed Integer and composes
 * OrganizeCategoryUiKt.CategoriesList again for the stored screen state.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryScreen;
import st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryUiKt;

public final class OrganizeCategoryContent implements Function2 {
    public final OrganizeCategoryScreen.State state;

    public OrganizeCategoryContent(OrganizeCategoryScreen.State state, int i) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // updateChangedFlags(1) is passed whatever the Integer argument is, so every call uses the
        // same flags.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(1);
        OrganizeCategoryUiKt.CategoriesList(this.state, composer, packBits);
        return Unit.INSTANCE;
    }
}
