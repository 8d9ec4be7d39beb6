/*
 * Runs one of four composable bodies, chosen by kind. Each body receives a scope, the Composer and
 * a changed bitmask through the Function3 signature, and returns Unit. Kind 0 forwards a lazy item
 * scope to a wrapped composable lambda. Kind 1 draws a snackbar image for a registry item. Kind 2
 * lays out the resume-address screen as a column followed by a button padded by keyboard insets.
 * Any other kind lays out a debug bottom sheet as a column of buttons. All four bodies test the
 * changed flags to decide between running and skipping their group.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import android.view.View;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.address.AddressFormUiKt;
import st.babyli.babylist.feature.debugmenu.overlay.TestComplexBottomSheetScreen;
import st.babyli.babylist.feature.menu.child.debug.DebugUiKt;
import st.babyli.babylist.feature.registry.pauseresume.resume.address.ResumeAddressScreen;
import st.babyli.babylist.model.registry.RegItem;

public final class ComposeLambdaRunner implements Function3 {
   /**
    * Selects the body in invoke: 0, 1 or 2, and any other value for the debug sheet.
    */
   public final int kind;
   /**
    * Holds a ComposableLambda for kind 0, a RegItem for kind 1, a resume-address state for kind 2,
    * and a debug sheet state otherwise. invoke casts it to the type for the kind, so a mismatched
    * pair throws ClassCastException.
    */
   public final Object entry;

   public ComposeLambdaRunner(Object entry, int kind) {
      this.kind = kind;
      this.entry = entry;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      // Both values are read before the switch. centerHorizontally serves the column layouts of
      // kind 2 and the default case. empty is the sentinel that rememberedValue returns when the
      // slot holds nothing yet.
      BiasAlignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
      Object empty = Composer.Companion.getEmpty();
      switch(this.kind) {
      case 0: {
         ComposableLambda content = (ComposableLambda)this.entry;
         ValueProvider itemScope = (ValueProvider)scopeArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // When the scope bits under mask 6 are zero, the caller gave no certainty about the
         // scope. The composer is then asked, and 4 (different) or 2 (same) is recorded.
         if ((changed & 6) == 0) {
            changed |= composer.changed(itemScope) ? 4 : 2;
         }

         // Skipping is allowed only when (changed & 19) equals 18. Example: changed 18 gives 18,
         // so the group may be skipped. changed 20, with the scope reported different, gives 16,
         // so the group runs. Bit 0 is passed separately so a forced recomposition still runs.
         if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1691919627, changed, -1, "androidx.compose.foundation.lazy.LazyListScope.stickyHeader.<anonymous> (LazyDsl.kt:148)");
            }

            // Forwards only the scope's change bits (changed & 14), plus 48 in the bits of the
            // second argument, the literal index 0.
            content.invoke(itemScope, 0, composer, changed & 14 | 48);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            // Keeps the previous output of this group without invoking the content.
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 1: {
         RegItem item = (RegItem)this.entry;
         Modifier modifier = (Modifier)scopeArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // Throws NullPointerException if the modifier is null; the modifier is not used
         // otherwise.
         modifier.getClass();
         // No scope bits are computed here, so mask 17 is compared with 16. Only changed 16 with
         // bit 0 clear permits a skip.
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1357759185, changed, -1, "com.example.app.feature.registry.getItemAddedSnackbarVisuals.<anonymous> (RegItemResultSnackbarUseCase.kt:91)");
            }

            // The final 2 marks the null second argument as taking its default.
            SnackbarItemImageKt.SnackbarItemImage(RegItemImageKt.resolveImageUrl(item), null, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 2: {
         ResumeAddressScreen.State state = (ResumeAddressScreen.State)this.entry;
         RowScope column = (RowScope)scopeArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // Throws NullPointerException at once if the column scope is null.
         column.getClass();
         if ((changed & 6) == 0) {
            changed |= composer.changed(column) ? 4 : 2;
         }

         if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(831848196, changed, -1, "com.example.app.feature.registry.pauseresume.resume.address.ResumeAddressUi.<anonymous> (ResumeAddressUi.kt:57)");
            }

            Modifier.Companion modifier = Modifier.Companion;
            // The column takes weight 1 with fill true inside its parent before the two padding
            // wrappers are applied.
            Modifier contentModifier = PaddingModifiers.padding(PaddingValues.padding(column.weight(modifier, 1.0F, true), PaddingValues.defaults(0, 0, 1, composer), true), 16.0F, 0.0F, 2);
            // Children stack from the top and are centered horizontally.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 0);
            // The key hash, the current locals and the materialized modifier are captured before
            // the node starts. The setters below write them into it.
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localScope = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // invalidApplier throws, so the throw null after it is never reached.
            if (composer.getApplier() == null) {
               ComposablesKt.invalidApplier();
               throw null;
            }

            // On first composition a new layout node is created from the factory; on recomposition
            // the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            // Writes the measure policy, locals, key hash and modifier into the current node;
            // reconcile sits between the key hash and the modifier.
            ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, localScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // An icon 64 on each side leads the column. It is followed by headline, title and
            // caption text, separated by spacers of 4, 32, 8 and 16.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.compose_lambda_runner, composer, 0), null, SizeModifier.size(modifier, 64.0F), null, null, 0.0F, null, composer, 56, 120);
            SpacerLayout.spacer(4.0F, composer, 0);
            Text.render(StringResources_androidKt.stringResource(R.string.compose_lambda_runner_07c8, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ColorTokens2.headline, composer, 0, 0, 131070);
            SpacerLayout.spacer(32.0F, composer, 0);
            String title = StringResources_androidKt.stringResource(R.string.compose_lambda_runner_title, composer, 0);
            TextStyle titleStyle = FontWeights.textStyle(ColorTokens2.body);
            // Only the title passes a color. Its default mask 131066 differs from 131070 by 4, the
            // bit for the third argument, the color, so that argument is taken as given.
            Text.render(title, null, ThemeColors.ThemePalette.background, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131066);
            SpacerLayout.spacer(8.0F, composer, 0);
            Text.render(StringResources_androidKt.stringResource(R.string.compose_lambda_runner, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ColorTokens2.caption, composer, 0, 0, 131070);
            SpacerLayout.spacer(16.0F, composer, 0);
            // The address form is driven by the form state held in the captured screen state.
            AddressFormUiKt.AddressForm(state.addressFormState, modifier, ButtonDefaults.AppColorGroup.standard.value, composer, 48, 0);
            // Ends the column node; the keyboard insets and the button below follow it.
            composer.endNode();
            // Reads the soft keyboard insets for the current composition; the trace label marks
            // this as the ime insets getter.
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1466917860, 6, -1, "androidx.compose.foundation.layout.<get-ime> (WindowInsets.android.kt:160)");
            }

            WeakHashMap<View, ObserverNode> viewMap = ObserverNode.viewMap;
            InsetsSource ime = ObserverNode.Companion.current(composer).value;
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            // The button modifier applies keyboard inset padding, then full width, then 16 of
            // padding on every side.
            Modifier buttonModifier = PaddingModifiers.paddingAll(SizeKt.fillMaxWidth(InsetsModifiers.insetsPadding(modifier, ime), 1.0F), 16.0F);
            String label = StringResources_androidKt.stringResource(R.string.string_resource_0817, composer, 0);
            ButtonSize.Default size = ButtonSize.Default.INSTANCE;
            ButtonDefaults2.Primary style = ButtonDefaults2.Primary.INSTANCE;
            // The click callback is created only when the state is reported changed or the slot is
            // still empty. Otherwise the same remembered callback is reused across recompositions.
            boolean stateChanged = composer.changed(state);
            Object onClick = composer.rememberedValue();
            if (stateChanged || onClick == empty) {
               onClick = new ScreenCallbackInvoker(state, 3);
               composer.updateRememberedValue(onClick);
            }

            AppButtonKt.AppTextButton(label, size, style, (Function0)onClick, buttonModifier, false, null, null, null, composer, 432, 480);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         TestComplexBottomSheetScreen.State state = (TestComplexBottomSheetScreen.State)this.entry;
         RowScope column = (RowScope)scopeArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // Throws NullPointerException at once if the column scope is null.
         column.getClass();
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(180098470, changed, -1, "com.example.app.feature.debugmenu.overlay.TestComplexBottomSheetOverlay.<anonymous>.<anonymous> (TestComplexBottomSheet.kt:54)");
            }

            // Children are spaced 8 apart and centered horizontally; the column uses the plain
            // Modifier.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(new Arrangement.SpacedArrangement(8.0F, true, new ArrangementSpec()), centerHorizontally, composer, 0);
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localScope = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
               ComposablesKt.invalidApplier();
               throw null;
            }

            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, localScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // A spacer of 12 and the state's text come before the buttons.
            SpacerLayout.spacer(12.0F, composer, 0);
            DebugUiKt.DebugBasicText(state.text, composer, 0);
            // Each of the seven buttons reads and updates its own remembered slot in turn. Slots
            // are matched by position, so every block must run on every composition and in this
            // order.
            boolean stateChanged = composer.changed(state);
            Object action = composer.rememberedValue();
            if (stateChanged || action == empty) {
               action = new ShowOverlayAction(state, 1);
               composer.updateRememberedValue(action);
            }

            DebugUiKt.DebugBasicButton("show another of this overlay on top of this overlay", (Function0)action, composer, 6);
            stateChanged = composer.changed(state);
            action = composer.rememberedValue();
            if (stateChanged || action == empty) {
               action = new ScreenCallbackInvoker(state, 6);
               composer.updateRememberedValue(action);
            }

            DebugUiKt.DebugBasicButton("show alert on top of this overlay", (Function0)action, composer, 6);
            stateChanged = composer.changed(state);
            action = composer.rememberedValue();
            if (stateChanged || action == empty) {
               action = new SwitchActionFunction(state, 3);
               composer.updateRememberedValue(action);
            }

            DebugUiKt.DebugBasicButton("close & navigate to circuit screen", (Function0)action, composer, 6);
            stateChanged = composer.changed(state);
            action = composer.rememberedValue();
            if (stateChanged || action == empty) {
               action = new ScreenActionLambda11(state, 1);
               composer.updateRememberedValue(action);
            }

            DebugUiKt.DebugBasicButton("close & navigate to activity", (Function0)action, composer, 6);
            stateChanged = composer.changed(state);
            action = composer.rememberedValue();
            if (stateChanged || action == empty) {
               action = new NavigateForResultAction(state, 3);
               composer.updateRememberedValue(action);
            }

            DebugUiKt.DebugBasicButton("keep open & navigate to activity for result", (Function0)action, composer, 6);
            stateChanged = composer.changed(state);
            action = composer.rememberedValue();
            if (stateChanged || action == empty) {
               action = new KeepOpenNavigateAction(state, 2);
               composer.updateRememberedValue(action);
            }

            DebugUiKt.DebugBasicButton("keep open & navigate to activity", (Function0)action, composer, 6);
            stateChanged = composer.changed(state);
            action = composer.rememberedValue();
            if (stateChanged || action == empty) {
               action = new CircuitNavigateAction(state, 1);
               composer.updateRememberedValue(action);
            }

            DebugUiKt.DebugBasicButton("keep open & navigate to circuit screen", (Function0)action, composer, 6);
            // Closes the column node opened above.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
