/*
 * Item content for the organize-categories list. For each category row it builds a SwipeableRow
 * whose row body and reorder button are remembered composable lambdas and whose swipe-remove
 * action is a remembered CategoryStateCallback. All three capture the same screen state, so each
 * row's behaviour follows that state. Only the first row can play the peek-a-boo hint animation.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;

import st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryScreen;
import st.babyli.babylist.model.registry.RegistryCategory;

public final class CategoriesListItem implements Function6 {
    public final OrganizeCategoryScreen.State screen;

    public CategoriesListItem(OrganizeCategoryScreen.State screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object animVisibilityScope, Object index, Object category, Object isFirstOrLast, Object composer, Object changed) {
        int index0 = (int) index;
        RegistryCategory category0 = (RegistryCategory) category;
        boolean isFirstOrLast0 = (boolean) isFirstOrLast;
        Composer composer0 = (Composer) composer;
        // Arguments are unboxed from Object, so a null index, flag or changed value throws
        // NullPointerException, as does a null category at the check below.
        int changed0 = (int) changed;
        category0.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(126141868, changed0, (-1), "st.babyli.babylist.feature.registry.organize.category.CategoriesList.<anonymous> (OrganizeCategoryUi.kt:76)");
        }
        OrganizeCategoryScreen.State screen0 = screen;
        // E.g. with the animation flag on, index 0 animates and index 1 does not; with it off, no
        // row animates.
        boolean animatePeekABoo = screen0.shouldShowPeekABooAnimation && index0 == 0;
        Integer categoryId = category0.getId();
        ComposableLambda category1 = ComposableLambdaKt.rememberComposableLambda(1412560739, true, new CategoryRowContent(category0, isFirstOrLast0, screen0), composer0, 54);
        ComposableLambda reorderButton = ComposableLambdaKt.rememberComposableLambda(1800604642, true, new CategoryListItemContent(screen0, category0), composer0, 54);
        // The remove callback is rebuilt only when the screen state object changes or nothing has
        // been remembered yet; otherwise the cached instance is reused across recompositions.
        boolean changed1 = composer0.changed(screen0);
        Object onRemove = composer0.rememberedValue();
        if ((changed1) || ((onRemove) == (Composer.Companion.getEmpty()))) {
            onRemove = new CategoryStateCallback(screen0, 2);
            composer0.updateRememberedValue(onRemove);
        }
        // Only the incoming flag bits under mask 14 are forwarded, merged with a fixed constant.
        SwipeableRowKt.SwipeableRow(64.0F, animatePeekABoo, categoryId, category1, reorderButton, (Function0) onRemove, 0.0F, composer0, (changed0 & 14) | (221232), 64);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
