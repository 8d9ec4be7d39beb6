package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChecklistCategoryLambda implements Function2<lw3, Integer, Unit> {
    public final int categoryId;

    public ChecklistCategoryLambda(int categoryId, int flags) {
        this.categoryId = categoryId;
    }

    /**
     * Calls hiddenCategoriesHeader again for the stored category, ignoring the incoming changed
     * value and passing cx2.b(1) instead.
     */
    @Override
    public final Unit invoke(lw3 applier, Integer changed) {
        lw3 $composer = applier;
        changed.intValue();
        int $changed = cx2.b(1);
        int stub = $changed;
        st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryUiKt.hiddenCategoriesHeader(this.categoryId, stub, $composer);
        return Unit.a;
    }
}
