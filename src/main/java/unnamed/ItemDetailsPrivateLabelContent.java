/*
 * Compose item lambda that takes a category option, a Composer and a changed-flags int, emits the
 * padded label only in the private-existing-category case, and returns Unit.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory.ItemDetailsCategoryScreen;

/**
 * Shows the private label when the option is an existing category that is private.
 */
public final class ItemDetailsPrivateLabelContent implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ItemDetailsCategoryScreen.CategoryOption option = (ItemDetailsCategoryScreen.CategoryOption) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        option.getClass();
        // Flag bits under mask 6 at zero mean the caller gave no change info for option, so the
        // Composer is asked and 4 (changed) or 2 (unchanged) is recorded.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(option) ? 4 : 2;
        }
        // Example: entry flags 16 and an unchanged option give 16 | 2 = 18, and 18 & 19 is 18, so
        // false goes to shouldExecute and the body may be skipped.
        if (!composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2014096802, intValue, -1, "st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory.ComposableSingletons$ItemDetailsCategoryUiKt.lambda$-2014096802.<anonymous> (ItemDetailsCategoryUi.kt:39)");
            }
            if (option instanceof ItemDetailsCategoryScreen.CategoryOption.ExistingCategoryOption
                    && ((ItemDetailsCategoryScreen.CategoryOption.ExistingCategoryOption) option).category.isPrivate()) {
                composer.startReplaceGroup(-1264564349);
                String str = StringResources_androidKt.stringResource(R.string.item_details_private_label_items, composer, 0);
                Modifier modifier = ModifierPadding.padding(Modifier.Companion, 16.0F);
                long tint = TintColors.secondary.color;
                PrivateLabel.INSTANCE.show(modifier, tint, str, composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                // The empty group with its own key keeps the two branches as distinct groups, so
                // switching between them on recomposition replaces the slots rather than
                // misaligning them.
                composer.startReplaceGroup(-1264299516);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
