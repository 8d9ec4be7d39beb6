/*
 * Compose content for the similar-items details screen, driven entirely by the State passed in. It
 * may show a confirmation dialog, then emits a full-width column holding a weighted box and a
 * footer. The box shows a loading indicator, an empty state or the item list. Each node follows
 * the runtime's protocol: start a reusable node, create or reuse it, apply measure policy,
 * composition locals, key hash and modifier, then close it with endNode, so the box must end
 * before the column.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsScreen;
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsUiKt;

public final class SimilarItemsContent implements Function4 {
   public final RegItemSimilarItemsDetailsScreen.State screenState;

   public SimilarItemsContent(RegItemSimilarItemsDetailsScreen.State screenState) {
      this.screenState = screenState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object sourceArg, Object composerArg, Object changedArg) {
      ComposeScope scope = (ComposeScope)scopeArg;
      FloatSource source = (FloatSource)sourceArg;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      scope.getClass();
      source.getClass();
      // The body runs unless (changed & 129) equals 128 and the composer allows skipping, and
      // skipToGroupEnd then keeps the slot table in step; for example, changed 128 can skip, while
      // 129 or 0 forces execution.
      if (composer.shouldExecute((changed & 129) != 128, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            // Trace start is paired with traceEventEnd at the end of the executed branch, both
            // only while tracing is active.
            ComposerKt.traceEventStart(-958688287, changed, -1, "st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsUi.<anonymous> (RegItemSimilarItemsDetailsUi.kt:75)");
         }

         RegItemSimilarItemsDetailsScreen.State state = this.screenState;
         if (state.showDialog) {
            // Each branch opens its own replace group with a distinct key, so toggling showDialog
            // swaps the dialog's slots in and out without disturbing the layout that follows.
            composer.startReplaceGroup(1249805645);
            boolean hasPurchases;
            // Any positive purchased quantity sets the flag passed to the dialog; for example, 2
            // gives true and 0 gives false.
            if (state.purchasedQuantity > 0) {
               hasPurchases = true;
            } else {
               hasPurchases = false;
            }

            // The confirm callback is cached in the slot table and rebuilt only when state changed
            // or nothing was stored yet, so recomposing with the same state reuses the same
            // lambda.
            boolean stateChanged = composer.changed(state);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = Composer.Companion.getEmpty();
            if (stateChanged || remembered == empty) {
               remembered = new DialogConfirmLambda(state, 0);
               composer.updateRememberedValue(remembered);
            }

            Function0 onConfirm = (Function0)remembered;
            // The dismiss callback takes the next slot under the same rule, and these reads must
            // keep their order because slots are used by position.
            stateChanged = composer.changed(state);
            remembered = composer.rememberedValue();
            if (stateChanged || remembered == empty) {
               remembered = new DialogDismissLambda(state, 1);
               composer.updateRememberedValue(remembered);
            }

            ConfirmationDialogKt.confirmationDialog(hasPurchases, onConfirm, (Function0)remembered, composer, 0);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1250224641);
            composer.endReplaceGroup();
         }

         // Column filling the width, holding the weighted content box and the footer
         Modifier columnModifier = SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F);
         LayoutMeasurer columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignment.Companion.getStart(), composer, 0);
         // The composite key hash is read before the node starts and later stored on it.
         int columnHash = Long.hashCode(ComposerHelpers.compositeKeyHash(composer));
         CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
         Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
         ComposeUiNode.Companion.getClass();
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         // Without an applier no node can be emitted, so invalidApplier is called and the code
         // throws.
         if (composer.getApplier() == null) {
            ComposerHelpers.invalidApplier();
            throw null;
         }

         composer.startReusableNode();
         // While inserting, a fresh node is created from the factory, and on recomposition the
         // existing node at this position is reused.
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ModifierSetterLambda policySetter = NodeChangeListener.Presets.ModifierSetterLambda2;
         ComposerSetters.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         PointerSetterLambda localsSetter = NodeChangeListener.Presets.PointerSetterLambda2;
         ComposerSetters.set(composer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         Integer boxedColumnHash = columnHash;
         DepthSetterLambda hashSetter = NodeChangeListener.Presets.DepthSetterLambda2;
         ComposerSetters.set(composer, boxedColumnHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
         ApplyCheckLambda hashApplier = NodeChangeListener.Presets.ApplyCheckLambda2;
         // Runs the deactivated-node check from ComposeUiNode before the modifier is set.
         ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         SemanticsSetterLambda materializedSetter = NodeChangeListener.Presets.SemanticsSetterLambda2;
         ComposerSetters.set(composer, columnMaterialized, ComposeUiNode.Companion.getSetModifier());

         // Box taking the remaining height for the list, empty state or loading indicator
         RowWeightModifier weightModifier = new RowWeightModifier(1.0F, true);
         IntrinsicMeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignment.Companion.getTopStart(), false);
         int boxHash = Long.hashCode(ComposerHelpers.compositeKeyHash(composer));
         CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
         // The weight modifier becomes the box's modifier, so the box takes the column height the
         // footer leaves.
         Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, weightModifier);
         if (composer.getApplier() == null) {
            ComposerHelpers.invalidApplier();
            throw null;
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ComposerSetters.set(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         ComposerSetters.set(composer, boxLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         // The box's key hash goes through a helper that takes the same setter and applier presets
         // fetched for the column.
         KeyHashSetter.setCompositeKeyHash(boxHash, composer, hashSetter, composer, hashApplier);
         ComposerSetters.set(composer, boxMaterialized, ComposeUiNode.Companion.getSetModifier());
         // isLoading takes precedence over everything else. Only when it is false does an
         // empty list show the empty state instead of the list.
         if (state.isLoading) {
            composer.startReplaceGroup(-624794580);
            LoadingDialogKt.loadingDialog(null, null, composer, 0, 3);
            composer.endReplaceGroup();
         } else if (state.similarItems.isEmpty()) {
            composer.startReplaceGroup(-624792407);
            RegItemSimilarItemsDetailsUiKt.emptyState(0, composer);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-624791076);
            RegItemSimilarItemsDetailsUiKt.similarItemsList(state, composer, 0);
            composer.endReplaceGroup();
         }

         // This closes the box, then the footer is emitted as the column's second child and the
         // next endNode closes the column.
         composer.endNode();
         RegItemSimilarItemsDetailsUiKt.actionFooter(state, composer, 0);
         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         return Unit.INSTANCE;
      } else {
         composer.skipToGroupEnd();
         return Unit.INSTANCE;
      }
   }
}
