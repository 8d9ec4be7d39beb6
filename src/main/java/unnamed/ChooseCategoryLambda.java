/*
 * Fills a lazy list with one entry per category from the overlay state. Each entry is keyed by
 * ItemKeyFunction and drawn by CategoryItems, which is given the categories, the state and the
 * captured selection.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.organize.items.choosecategory.ChooseCategoryContent;
import st.babyli.babylist.feature.registry.organize.items.choosecategory.OrganizeItemsChooseCategoryOverlayScreen;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ChooseCategoryLambda implements Function1 {
    public final OrganizeItemsChooseCategoryOverlayScreen.State state;
    public final CategorySelection selection;

    public ChooseCategoryLambda(final OrganizeItemsChooseCategoryOverlayScreen.State state, final CategorySelection selection) {
        this.state = state;
        this.selection = selection;
    }

    public final Object invoke(Object object) {
        final ListContentScope listScope = (ListContentScope) object;
        // Acts as a null check on the list scope before any items are added.
        listScope.getClass();
        final OrganizeItemsChooseCategoryOverlayScreen.State state = this.state;
        // The category count is read once, when invoke runs, so the list reflects the categories
        // at that moment.
        final List categories = state.categories;
        final int size = categories.size();
        final ChooseCategoryContent.ItemKeyFunction directive = new ChooseCategoryContent.ItemKeyFunction(categories);
        final ChooseCategoryContent.CategoryItems directive2 = new ChooseCategoryContent.CategoryItems(categories, state, this.selection);
        // The item content is wrapped as a composable lambda under a fixed key; null is passed for
        // the second items argument.
        listScope.items(size, null, directive, ComposableLambdaKt.composableLambdaInstance(802480018, true, directive2));
        return Unit.INSTANCE;
    }
}
