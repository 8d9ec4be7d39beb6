/*
 * Composable content for choosing a category when copying to a list. It is invoked with a scope, a
 * float source, a composer and a changed mask. It emits a vertically scrolling column holding a
 * centered button, a label, the category list and a spacer. After that it emits a box, aligned
 * within the scope, that holds a filled button over a gradient background. When the state is
 * loading, a loading dialog is emitted first. All content comes from the one ChooseCategoryState
 * given at construction.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryScreen;
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryUiKt;
import androidx.compose.ui.graphics.Color;

public final class CopyToListCategoryContent implements Function4 {
    public final CopyToListChooseCategoryScreen.ChooseCategoryState state;

    public CopyToListCategoryContent(CopyToListChooseCategoryScreen.ChooseCategoryState chooseCategoryState) {
        this.state = chooseCategoryState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Only forwards the four arguments to j.
        return j(obj, obj2, obj3, obj4);
    }

    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScope composeScope = (ComposeScope) obj;
        FloatSource floatSource = (FloatSource) obj2;
        Composer composer = (Composer) obj3;
        // The working changed mask is built from the boxed int together with the scope and the
        // float source.
        int changedFlags = ComposeArgsResolver.resolve((Integer) obj4, composeScope, floatSource);
        // If the scope's bits are still 0, its state is unknown, so composer.changed decides: 4
        // when the scope differs from the last pass, 2 when it is the same.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(composeScope) ? 4 : 2;
        }
        // The body is skipped only when the bits under mask 131 equal exactly 130 and the composer
        // allows skipping; a skipped call jumps to the group end.
        if (composer.shouldExecute((changedFlags & 131) != 130, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(928465339, changedFlags, -1, "st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryUi.<anonymous> (CopyToListChooseCategoryUi.kt:59)");
            }
            CopyToListChooseCategoryScreen.ChooseCategoryState chooseCategoryState = this.state;
            // The two branches use replace groups with different keys, so toggling isLoading swaps
            // one group for the other without mixing the dialog's slots with the empty branch.
            if (chooseCategoryState.isLoading) {
                composer.startReplaceGroup(321559872);
                LoadingDialogKt.loadingDialog(null, null, composer, 0, 3);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(321597351);
                composer.endReplaceGroup();
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier scrollModifier = ScrollModifiers.verticalScroll(ComposeLists.fillMaxWidth(modifierCompanion, 1.0f), ScrollModifiers.rememberScrollState(0, 0, 1, composer), true);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.a.m, composer, 0);
            // The key hash, composition locals and materialized modifier are gathered before the
            // column node starts, since they are written onto it.
            int cacheHash = Long.hashCode(utb.b(composer));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            ComposeUiNode.Companion.getClass();
            Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
            // Without an applier, utb.d() is called and the method then throws, so no node is ever
            // started without one.
            if (composer.getApplier() == null) {
                utb.d();
                throw null;
            }
            composer.startReusableNode();
            // While inserting, a new node is created from the factory; on recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            // Writes the policy, locals, key hash and modifier onto the node before any child is
            // emitted; the calls up to endNode become the column's children.
            ComposerSetters.set(composer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composer, Integer.valueOf(cacheHash), ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            BiasAlignment.Horizontal horizontalAlignment;
            // Button with the state's title, the back string and a left chevron image. It is 100
            // wide, has 16 of symmetric padding, is clipped rounded and is centered. The alignment
            // is kept in horizontalAlignment so the label below centers the same way.
            Button3.button(chooseCategoryState.title, StringResources_androidKt.stringResource(R.string.bl_common_back, composer, 0), ClipModifiers.clip(ComposeLists.width(PaddingModifiers.paddingSymmetric(modifierCompanion, 0.0f, 16.0f, 1), 100.0f), CornerShapes.rounded).then(new Centerer(horizontalAlignment = Alignment.a.n)), null, PackedFloatOp.PackedFloatOps.DEFAULT, 0.0f, null, new ImageConfig.ImageResourceId(R.drawable.bl_ic_chevron_left), composer, 24576, 1896);
            Text.text(chooseCategoryState.label, PaddingModifiers.padding(new Centerer(horizontalAlignment), 0.0f, 0.0f, 0.0f, 20.0f, 7), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyleTokens.labelStyle, composer, 0, 0, 131068);
            CopyToListChooseCategoryUiKt.categoriesList(chooseCategoryState, composer, 0);
            // A 60-high spacer ends the column, leaving blank space after the last category.
            SpacerBox.spacer(ComposeLists.height(modifierCompanion, 60.0f), composer, 6);
            composer.endNode();
            BiasAlignment boxAlignment = Alignment.a.h;
            // The box is aligned within the scope at boxAlignment, has a background brush built
            // from transparent and BrandColors.background, is padded by 20 on two sides and is
            // full width.
            Modifier boxModifier = ComposeLists.fillMaxWidth(PaddingModifiers.padding(BackgroundModifiers.background(composeScope.align(modifierCompanion, boxAlignment), Brush.a.c(ListBuilders.listOf(new Color[]{new Color(Color.transparent), new Color(BrandColors.background)})), null, 6), 0.0f, 20.0f, 0.0f, 20.0f, 5), 1.0f);
            MeasurePolicy boxMeasurePolicy = BoxKt.d(Alignment.a.a, false);
            int cacheHash2 = Long.hashCode(utb.b(composer));
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier2 = ComposedModifierKt.materializeModifier(composer, boxModifier);
            if (composer.getApplier() == null) {
                utb.d();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, currentCompositionLocalMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeNodeUpdates.setKeyHash(cacheHash2, composer, NodeChangeListener.Presets.setCompositeKeyHash, composer, NodeChangeListener.Presets.applyKeyHash);
            ComposerSetters.set(composer, materializedModifier2, ComposeUiNode.Companion.getSetModifier());
            ButtonAppearance buttonAppearance = ButtonAppearances.defaultAppearance;
            Modifier buttonModifier = DefaultBoxScope.INSTANCE.align(modifierCompanion, boxAlignment);
            // The click callback is rebuilt only when the state object changed or the slot is
            // empty, so the button always acts on the current state.
            boolean changed = composer.changed(chooseCategoryState);
            Object objRememberedValue = composer.rememberedValue();
            if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ClickCallbackDispatcher(chooseCategoryState, 0);
                composer.updateRememberedValue(objRememberedValue);
            }
            Buttons.filledButton((Function0) objRememberedValue, buttonModifier, false, null, buttonAppearance, null, null, null, null, ComposableLambdas.buttonContent, composer, 805306368, 492);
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
