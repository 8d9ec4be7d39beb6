/*
 * One Function2 that branches on kind. Kind 0 treats target as a PromoViewHolder and, inside
 * composition, renders its promotional content and shows or hides the binding's secondComposeView.
 * Kind 1 treats target as an AngleDragNode and starts a coroutine on its scope with the incoming
 * DelayTimer. Every other kind treats target as a Modifier and renders Content. What the two
 * arguments mean depends on kind: a Composer and an int in the composable branches, and a pointer
 * event and a timer in kind 1.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompositionLambda implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * This constructor ignores i and always selects kind 2, the Modifier branch.
     */
    public CompositionLambda(Modifier modifier, int i) {
        this.kind = 2;
        this.target = modifier;
    }

    /**
     * Stores kind unchanged, so any value other than 0 or 1 reaches the default Modifier branch.
     */
    public CompositionLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        switch (this.kind) {
            case 0:
                CatalogCategoryListAdapter.PromoViewHolder promoViewHolder = (CatalogCategoryListAdapter.PromoViewHolder) this.target;
                Composer composer = (Composer) obj;
                // For example, an int of 2 makes (2 & 3) != 2 false and passes bit 0 as 0, while 3
                // makes it true with bit 0 set.
                intValue = ((Number) obj2).intValue();
                // When composer.shouldExecute returns false, the body is skipped and composer.skipToGroupEnd is called
                // instead. The test uses bits 0 and 1 of the int argument.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Tracing starts only after the skip check, so the early return never leaves an
                // unmatched traceEventStart. The traceEventEnd below is guarded by the same check.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(221343337, intValue, -1, "st.babyli.babylist.ui.adapter.CatalogCategoryAdapter.HomeHeaderViewHolder.bind.<anonymous> (CatalogCategoryAdapter.kt:218)");
                }
                PromotionalProductsPresenter presenter = promoViewHolder.actionHandler;
                ContentViews binding = promoViewHolder.binding;
                // present runs inside this composition with the same composer, and the type of its
                // result decides which replace group runs.
                PromoState state = presenter.present(0, composer);
                if (state instanceof PromoState.Shown) {
                    // Each branch brackets its work between composer.startReplaceGroup with its own key and
                    // composer.endReplaceGroup, and the two calls must stay paired on both paths.
                    composer.startReplaceGroup(1264697731);
                    Modifier paddedModifier = PaddingModifiers.padding(Modifier.Companion, 0.0f, 24.0f, 0.0f, 0.0f, 13);
                    PromoState.Shown shown = (PromoState.Shown) state;
                    PromoSectionUi.PromoContent(paddedModifier, shown, 0.0f, composer, 0, 4);
                    // 0 is View.VISIBLE. The second compose view is shown only while the state is
                    // Shown and is set to View.GONE (8) otherwise.
                    binding.secondComposeView.setVisibility(0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1264973972);
                    composer.endReplaceGroup();
                    binding.secondComposeView.setVisibility(8);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 1:
                AngleDragNode angleDragNode = (AngleDragNode) this.target;
                PointerInputChangeRecord event = (PointerInputChangeRecord) obj;
                DelayTimer delayTimer = (DelayTimer) obj2;
                // Starts the work on the node's own coroutine scope and returns Unit right after
                // the call.
                CoroutineBuilders.startCoroutineDefault(angleDragNode.getCoroutineScope(), null, null, new AngleDragNode.Gestures.BackgroundService(angleDragNode, delayTimer, null), 3);
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.target;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming int is ignored, so Content always receives RecomposeScopeImplKt.updateChangedFlags(49).
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                ComposableUiKt.Content(modifier, composer3, changed);
                return Unit.INSTANCE;
        }
    }
}
