/*
 * Bundles several small Compose lambdas in one class, with type choosing which body runs on
 * invoke. Cases 0 and 1 are composable bodies that draw a close icon or a snackbar host, or skip
 * when allowed. Case 2 turns a pager's state into a list, case 3 draws a loading sheet, and any
 * other type returns a holder's value.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetUiKt;

public final class ComposableLambdaHolder3 implements Function2 {
    public final int type;

    /**
     * The kind argument is ignored; this constructor always selects type 3.
     */
    public ComposableLambdaHolder3(int kind) {
        this.type = 3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int iv = this.type;
        switch (iv) {
            case 0: {
                Composer c = (Composer) p0;
                int $changed = ((Integer)p1).intValue();

                // The body runs only if shouldExecute allows it, given whether the low two bits of
                // $changed differ from 2. Otherwise skipToGroupEnd keeps the earlier output.
                if (c.shouldExecute(($changed & 0x03) != 0x02, $changed & 1) ) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-403134666, $changed, -1, "st.babyli.babylist.feature.additemshome.ComposableSingletons$AddItemsHomeUiKt.lambda$-403134666.<anonymous> (AddItemsHomeUi.kt:184)");
                    }

                    AppIcons.INSTANCE.Close(null, 0L, null, c, 0, 7);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                Composer c = (Composer) p0;
                int $changed = ((Integer) p1).intValue();

                if (c.shouldExecute(($changed & 0x03) != 0x02, $changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(438657206, $changed, -1, "st.babyli.babylist.feature.registry.details.partnerandcollaborator.ComposableSingletons$PartnerAndCollaboratorsUiKt.lambda$438657206.<anonymous> (PartnerAndCollaboratorsUi.kt:81)");
                    }
                    // The snackbar host state is read from whichever controller the composition
                    // provides for this local.
                    SnackbarController snack = (SnackbarController) c.consume(SnackbarLocals.LocalSnackbarController);

                    AppSnackbarHostKt.AppSnackbarHost(snack.hostState, null, c, 0, 0x02);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                PagerState it = (PagerState) p1;

                // The list holds page, clamped offset and page count, in that order. The offset
                // fraction is clamped to -0.5..0.5, so 0.8 is stored as 0.5.
                return ListUtils.listOf(new Object[]{it.getCurrentPage(),
                        kotlin.ranges.RangesKt.coerceIn(it.getCurrentPageOffsetFraction(), -0.5F, 0.5F),
                        it.getPageCount()});
            }
            case 3: {
                Composer c = (Composer) p0;

                // This case ignores p1 and always passes flags derived from 7.
                HealthValidatorSheetUiKt.healthValidatorSheetLoadingUi(RecomposeScopeImplKt.updateChangedFlags(7), c);
                return Unit.INSTANCE;
            }
            default: {
                ValueHolder h = (ValueHolder) p1;
                return h.value;
            }
        }
    }

    /**
     * The byte marker only separates this overload from the single-int one; here kind is kept as
     * given.
     */
    public ComposableLambdaHolder3(byte marker, int kind) {
        this.type = kind;
    }
}
