package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.browser.search.SearchBrowserScreen;
import st.babyli.babylist.feature.browser.webview.WebViewScreen;

public final class SearchBrowserContent implements Function4 {
    public final SearchBrowserScreen.State state;

    public SearchBrowserContent(SearchBrowserScreen.State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScope composeScope = (ComposeScope) obj;
        FloatSource floatSource = (FloatSource) obj2;
        Composer composer = (Composer) obj3;
        int intValue = ((Integer) obj4).intValue();
        composeScope.getClass();
        floatSource.getClass();
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(composeScope) ? 4 : 2;
        }
        if (composer.shouldExecute((intValue & 131) != 130, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(514361903, intValue, -1, "st.babyli.babylist.feature.browser.search.SearchBrowserUi.<anonymous> (SearchBrowserUi.kt:110)");
            }
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), AlignmentConstants.Companion.Start, composer, 0);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap itemFactory = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() != null) {
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposerSetters.set(composer, itemFactory, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                ComposerSetters.set(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposerSetters.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
                RowWeightModifier weight = new RowWeightModifier(1.0f, true);
                SearchBrowserScreen.State state = this.state;
                Function1<WebViewScreen.Events, Unit> function1 = state.webViewEventSink;
                st.babyli.babylist.feature.browser.webview.BLWebViewKt.BLWebView(weight, function1, function1, state.webViewEffects, composer, 0);
                boolean z = state.canGoBack;
                boolean z2 = state.canGoForward;
                boolean changed = composer.changed(state);
                Object remembered = composer.rememberedValue();
                ComposerEmpty composerEmpty = Composer.Companion.getEmpty();
                if (changed || remembered == composerEmpty) {
                    remembered = new ClickActionRunner(state, 1);
                    composer.updateRememberedValue(remembered);
                }
                Function0 function0 = (Function0) remembered;
                boolean changed2 = composer.changed(state);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == composerEmpty) {
                    remembered2 = new StateAction(state, 1);
                    composer.updateRememberedValue(remembered2);
                }
                Function0 function02 = (Function0) remembered2;
                boolean changed3 = composer.changed(state);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == composerEmpty) {
                    remembered3 = new StateEventAction(state, 3);
                    composer.updateRememberedValue(remembered3);
                }
                Function0 function03 = (Function0) remembered3;
                boolean changed4 = composer.changed(state);
                Object remembered4 = composer.rememberedValue();
                if (changed4 || remembered4 == composerEmpty) {
                    remembered4 = new DelegatingAction2(state, 1);
                    composer.updateRememberedValue(remembered4);
                }
                st.babyli.babylist.feature.browser.search.SearchBrowserUiKt.addItemBottomBar(z, z2, function0, function02, function03, (Function0) remembered4, composer, 0);
                composer.endNode();
                boolean z3 = state.showTooltip;
                boolean changed5 = composer.changed(state);
                Object remembered5 = composer.rememberedValue();
                if (changed5 || remembered5 == composerEmpty) {
                    remembered5 = new StateCallback(state, 1);
                    composer.updateRememberedValue(remembered5);
                }
                st.babyli.babylist.feature.browser.search.SearchBrowserUiKt.tooltip(composeScope, z3, (Function0) remembered5, composer, intValue & 14);
                if (state.fullscreenLoading) {
                    composer.startReplaceGroup(-1086889460);
                    LoadingDialogKt.loadingDialog(null, null, composer, 0, 3);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1086851981);
                    composer.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
