/*
 * One Function2 class serves as three Compose lambdas, chosen by id. Id 0 emits a layout node
 * built from a 10.0f modifier and an fu1.d measure policy, with a cash fund shop tile inside it.
 * Id 1 calls the arrival-date bottom sheet header. Any other id calls the message center shimmer
 * row. Each branch receives the Composer and a flags int and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda22 implements Function2 {
    /**
     * Selects the branch in invoke; the no-argument constructor sets it to 0.
     */
    public final int id;

    public ComposableLambda22() {
        this.id = 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        boolean z = true;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                int intValue = num.intValue();
                // If the two low flag bits equal 2, z becomes false and shouldExecute may skip.
                // For example, flags 6 gives 6 & 3 = 2, so z is false, while flags 7 gives 3, so z
                // stays true.
                if ((intValue & 3) == 2) {
                    z = false;
                }
                // When execution is not needed, the whole group is skipped and nothing below runs.
                if (!composer.shouldExecute(z, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(330068944, intValue, -1, "st.babyli.babylist.ui.adapter.ComposableSingletons$CatalogItemAdapterKt.lambda$330068944.<anonymous> (CatalogItemAdapter.kt:90)");
                    }
                    Modifier padded = yt3.f(Modifier.Companion, 10.0f);
                    bua measurePolicy = fu1.d(pj.a.a, false);
                    int compositeKeyHash = Long.hashCode(utb.b(composer));
                    CompositionLocalMap currentLocals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = kw3.c(composer, padded);
                    ew3.m.getClass();
                    qu9$a nodeFactory = ew3.a.b_4;
                    // The node cannot be emitted without an applier; utb.d() runs and the branch
                    // ends in a throw.
                    if (composer.getApplier() == null) {
                        utb.d();
                        throw null;
                    }
                    // Starts a reusable node, then creates it on first insertion or reuses the
                    // existing one on recomposition. The endNode call further down must pair with
                    // this start.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Writes the measure policy, composition locals, key hash and modifier into
                    // the node through the ew3.a setters, with xch.e in between. These writes must
                    // come after startReusableNode and before endNode.
                    xch.f(composer, measurePolicy, ew3.a.f_3);
                    xch.f(composer, currentLocals, ew3.a.e_3);
                    xch.f(composer, compositeKeyHash, ew3.a.g);
                    xch.e(composer, ew3.a.h);
                    xch.f(composer, materialized, ew3.a.d_3);
                    // The tile is emitted as the only child of the node just started.
                    CashFundShopTileKt.CashFundShopTile(composer, 0);
                    composer.endNode();
                    // The trace end runs only under the same ComposerKt.isTraceInProgress() check as the start.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // The incoming int is read but not used; the call passes RecomposeScopeImplKt.updateChangedFlags(1) as its flags.
                num.intValue();
                st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetUiKt.header(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            default:
                num.intValue();
                st.babyli.babylist.feature.messagecenter.MessageCenterUiKt.ShimmerRow(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
        }
    }

    /**
     * The first argument is ignored; only i2 becomes the id.
     */
    public ComposableLambda22(int i, int i2) {
        this.id = i2;
    }
}
