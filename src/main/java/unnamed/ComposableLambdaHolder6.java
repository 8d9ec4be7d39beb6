/*
 * Holds two composable lambdas picked by variant, each taking the composer and a change mask as
 * its second and third arguments. Variant 0 is an app bar action that draws the download file icon
 * and returns Unit. Any other variant builds the label for a quantity option in a dropdown and
 * returns it as a String. Both emit trace events only while tracing is on.
 */
package unnamed;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.R$drawable;
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen;

public final class ComposableLambdaHolder6 implements Function3 {
    public final int variant;

    public ComposableLambdaHolder6(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                AppBarScope appBarScope = (AppBarScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // This is a null check only; the app bar scope is not otherwise used.
                appBarScope.getClass();
                // When this group has no changes to apply, skipToGroupEnd keeps the earlier
                // output and the icon is not drawn again.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-565510198, intValue, -1, "st.babyli.babylist.feature.gifttracker.csvbottomsheet.ComposableSingletons$CsvBottomSheetOverlayKt.lambda$-565510198.<anonymous> (CsvBottomSheetOverlay.kt:165)");
                    }
                    IconKt.Icon(PainterResources_androidKt.painterResource(R$drawable.icon_download_file, composer, 0), null, null, 0L, composer, 56, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                InsertCardsNewOrderScreen.Quantity quantity = (InsertCardsNewOrderScreen.Quantity) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Throws NullPointerException on a null quantity before the group is opened.
                quantity.getClass();
                // This group must be closed by endReplaceableGroup before returning, so that the
                // composer's group structure stays balanced.
                composer.startReplaceableGroup(-2026877899);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2026877899, intValue, -1, "st.babyli.babylist.feature.menu.child.insertcards.QuantityDropdown.<anonymous> (InsertCardsNewOrderUi.kt:224)");
                }
                // The quantity's amount fills the single format argument of the string resource.
                String stringResourceWithArgs = StringResources.stringResourceWithArgs(R.string.string_resource_with_args, new Object[]{quantity.amount}, composer);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceableGroup();
                return stringResourceWithArgs;
            }
        }
    }
}
