/*
 * Compose item lambda that draws one category row in the organize-categories list. It receives the
 * item-scope modifier, an observable state, the composer and a changed bitmask. When Compose
 * reports nothing new, it skips the group. Otherwise it passes CategoryRow the category's
 * deletable flag and a remembered click action bound to this screen state and category.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.registry.organize.category.CategoryRowKt;
import st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryScreen;
import st.babyli.babylist.model.registry.RegistryCategory;

public final class CategoryListItemContent implements Function4 {
    public final RegistryCategory category;
    public final OrganizeCategoryScreen.State state;

    public CategoryListItemContent(OrganizeCategoryScreen.State state, RegistryCategory category) {
        this.category = category;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        UiModifier $this$items = (UiModifier) o;
        ObservableState observableState = (ObservableState) o1;
        ComposeContext cur = (ComposeContext) o2;
        int changed = (Integer) o3;
        $this$items.getClass();
        observableState.getClass();
        // Bits 6 clear means the caller gave no stability information for the modifier, so the
        // composer is asked directly: 4 records it as changed, 2 as unchanged.
        if ((changed & 6) == 0) {
            changed |= cur.changed($this$items) ? 4 : 2;
        }
        // The mask 0x83 equals 130 only in the all-unchanged pattern. shouldExecute weighs that
        // test together with the force bit 1 to decide whether to run the body.
        if (cur.shouldExecute(changed & 1, (changed & 0x83) != 130)) {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart("st.babyli.babylist.feature.registry.organize.category.CategoriesList.<anonymous>.<anonymous> (OrganizeCategoryUi.kt:89)",
                        1800604642, changed, -1);
            }
            RegistryCategory category = this.category;
            boolean deletable = category.isDeletable();
            OrganizeCategoryScreen.State state = this.state;
            // A bitwise OR is used so both checks always run and each records its slot. The click
            // action is rebuilt only when the state or category changed or nothing is remembered
            // yet. Otherwise CategoryRow keeps getting the same instance.
            boolean invalid = cur.changed(state) | cur.changedInstance(category);
            Object onClick = cur.rememberedValue();
            if (invalid || onClick == ComposeContext.Defaults.EMPTY) {
                onClick = new CategoryClickAction(state, category);
                cur.updateRememberedValue(onClick);
            }
            // Shifting left by 3 and masking 0x70 moves the modifier's two change bits into the
            // slot for CategoryRow's parameter. For example, 4 becomes 32.
            CategoryRowKt.CategoryRow(changed << 3 & 0x70, cur, $this$items, (Function0) onClick,
                    deletable);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        } else {
            // Nothing changed, so the previously composed content of this group is kept.
            cur.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
