/*
 * Re-invokes one of two composables with a single captured value. Kind 0 treats the value as the
 * all-tasks-completed notice and renders it; any other kind treats it as the organize-items screen
 * state and renders the list header. The Composer arrives as the first argument, and the int
 * argument is only unboxed.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsScreen;
import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsUiKt;
import st.babyli.babylist.model.home.HomeItem;

// Composable lambda rendering either the all-tasks-completed notice or the organize items header.
public final class NoticeLambda implements Function2 {
    public final int kind;
    public final Object content;

    /**
     * arity is unused and nodeType picks the branch. enclosingLambda must have the type that
     * branch casts to, or invoke throws ClassCastException.
     */
    public NoticeLambda(int arity, int nodeType, Object enclosingLambda) {
        this.kind = nodeType;
        this.content = enclosingLambda;
    }

    @Override
    public final Object invoke(Object outer, Object param) {
        int kind = this.kind;
        Object content = this.content;
        switch (kind) {
            case 0: {
                HomeItem.HomeNotices.Notice.AllTasksCompleted allTasksCompleted = (HomeItem.HomeNotices.Notice.AllTasksCompleted) content;
                Composer composer = (Composer) outer;
                ((Integer) param).intValue();
                PagerItemKt.AllTasksCompletedNotice(allTasksCompleted, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                OrganizeItemsScreen.State snapshot = (OrganizeItemsScreen.State) content;
                Composer composer2 = (Composer) outer;
                ((Integer) param).intValue();
                OrganizeItemsUiKt.ItemsListHeader(snapshot, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
