/*
 * Recomposition callback that draws the hidden-categories header again for one stored category id.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChecklistCategoryLambda implements Function2<Composer, Integer, Unit> {
    /**
     * This category id is passed to every later call of hiddenCategoriesHeader.
     */
    public final int categoryId;

    public ChecklistCategoryLambda(int categoryId, int flags) {
        this.categoryId = categoryId;
    }

    /**
     * Calls hiddenCategoriesHeader again for the stored category, ignoring the incoming changed
     * value and passing RecomposeScopeImplKt.updateChangedFlags(1) instead.
     */
    @Override
    public final Unit invoke(Composer applier, Integer changed) {
        Composer $composer = applier;
        changed.intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        int stub = $changed;
        st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryUiKt.hiddenCategoriesHeader(this.categoryId, stub, $composer);
        return Unit.INSTANCE;
    }
}
