/*
 * Holds one captured value and a classId that picks which composable invoke runs with the given
 * Composer. Case 0 draws a dialog title through eog.d, wrapped in trace events while tracing is
 * active, and calls F instead when q returns false. Cases 1, 2 and the default pass the captured
 * value to a title text field, an offers-and-price footer or a day-zero transfer tile. Each branch
 * casts the value, so its runtime type must match the classId.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.home.HomeItemsUiKt;
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoScreen;
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoUiKt;
import st.babyli.babylist.model.product.ProductTileModel;

public final class DispatchLambda8 implements Function2 {
    public final Object $dialogTitle;
    public final int classId;

    /**
     * This constructor always sets classId 0, so the value is a t10 and case 0 runs.
     */
    public DispatchLambda8(t10 p1) {
        this.classId = 0;
        this.$dialogTitle = p1;
    }

    /**
     * $dirty is ignored and classId alone picks the branch. Any classId other than 0, 1 or 2 falls
     * to the default branch, which expects a Function0.
     */
    public DispatchLambda8(int $dirty, int classId, Object value) {
        this.classId = classId;
        this.$dialogTitle = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0: {
                t10 dialogTitle = (t10) this.$dialogTitle;
                Composer $composer = (Composer) p1;
                int $changed = ((Number) p2).intValue();
                // q receives bit 0 of $changed and whether the low two bits differ from 2. With
                // $changed 2 the second argument is false. When q returns false the title is not
                // drawn and F is called.
                if ($composer.q($changed & 1, ($changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1533982141, $changed, -1, "st.babyli.babylist.design.components.BLAlertDialog.<anonymous> (BLAlertDialog.kt:53)");
                    }
                    // The title is the first argument. All other arguments are fixed values,
                    // including ka1.f and the trailing ints 0, 100663296 and 262142.
                    eog.d(dialogTitle, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, ka1.f, $composer, 0, 100663296, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.F();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                EditProductInfoScreen.State state = (EditProductInfoScreen.State) this.$dialogTitle;
                Composer $composer2 = (Composer) p1;
                ((Number) p2).intValue();
                // Branches 1 to 3 ignore the incoming flags and always pass RecomposeScopeImplKt.updateChangedFlags(1).
                int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(1);
                EditProductInfoUiKt.titleTextField(state, $composer2, $changed$iv);
                return Unit.INSTANCE;
            }
            case 2: {
                // Case 2 needs a ProductTileModel for the footer call.
                ProductTileModel productTile = (ProductTileModel) this.$dialogTitle;
                Composer $composer3 = (Composer) p1;
                ((Number) p2).intValue();
                int $changed$iv2 = RecomposeScopeImplKt.updateChangedFlags(1);
                FeedProductsListItemKt.offersAndPriceFooter(productTile, $composer3, $changed$iv2);
                return Unit.INSTANCE;
            }
            default: {
                // The default branch passes the captured Function0 to the tile as
                // onResumeJourneyClicked.
                Function0 onResumeJourneyClicked = (Function0) this.$dialogTitle;
                Composer $composer4 = (Composer) p1;
                ((Number) p2).intValue();
                int $changed$iv3 = RecomposeScopeImplKt.updateChangedFlags(1);
                HomeItemsUiKt.transferRegistryDayZeroTile(onResumeJourneyClicked, $composer4, $changed$iv3);
                return Unit.INSTANCE;
            }
        }
    }
}
