/*
 * Page content for the gift tracker screen. It lays out a full-size column holding a top bar and
 * then one body composable picked by the state's concrete subtype; after the column it shows a
 * loading dialog when the top bar reports loading. The column node is emitted by hand through the
 * composer, so startNode, the node updates and endNode must stay paired. Each state subtype gets
 * its own replaceable group key, so switching subtypes swaps groups instead of reusing another
 * branch's slots. The back action is a remembered ScreenStateCallback tied to the state instance.
 */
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
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen;
import st.babyli.babylist.feature.gifttracker.GiftTrackerUiKt;
import st.babyli.babylist.feature.gifttracker.GiftTrackerWelcomeUiKt;
import st.babyli.babylist.feature.gifttracker.GiftTrackerLoadingUiKt;
import st.babyli.babylist.feature.gifttracker.GiftTrackerNoGiftsUiKt;
import st.babyli.babylist.feature.gifttracker.GiftTrackerNoSearchResultsUiKt;
import st.babyli.babylist.feature.gifttracker.GiftTrackerNoFilterResultsUiKt;
import st.babyli.babylist.feature.gifttracker.GiftTrackerGiftGiversUiKt;
import androidx.compose.ui.text.AnnotatedString;

public final class GiftTrackerUiContent implements Function4 {
    public final GiftTrackerScreen.State state;

    public GiftTrackerUiContent(GiftTrackerScreen.State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object pagePadding, Object it, Object composer, Object changed) {
        ComposeScope pagePadding0 = (ComposeScope) pagePadding;
        FloatSource it0 = (FloatSource) it;
        Composer composer0 = (Composer) composer;
        // Combines the caller's changed flags with the scope and value arguments; the result
        // decides whether this pass can be skipped.
        int changed0 = ComposeArgsResolver.resolve((Integer) changed, pagePadding0, it0);
        // When the composer reports no work, the body is skipped through skipToGroupEnd, which
        // keeps the earlier output.
        if (composer0.shouldExecute(((changed0 & (129)) != (128)), (changed0 & (1)))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart((-12157769), changed0, (-1), "st.babyli.babylist.feature.gifttracker.GiftTrackerUi.<anonymous> (GiftTrackerUi.kt:76)");
            }
            Modifier fillModifier = SizeModifier.fillFraction(Modifier.Companion, 1.0F);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), AlignmentConstants.Start, composer0, (0));
            // The long key hash is reduced to an int with Long.hashCode, which XORs its high and
            // low 32-bit halves.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer0, 0));
            CompositionLocalMap localScope = composer0.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer0, fillModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A missing applier ends composition: invalidApplier is called and, if it returns,
            // throw null raises NullPointerException.
            if (composer0.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer0.startNode();
            // On the first composition the column node is created from the factory; on later
            // passes the existing node is reused.
            if (composer0.getInserting()) {
                composer0.createNode(nodeFactory);
            } else {
                composer0.useNode();
            }
            // The measure policy, composition locals, key hash and materialized modifier are
            // written into the node through preset setters, with an update step before the
            // modifier.
            Updater2.set(composer0, measurePolicy, NodeChangeListener.Presets.ModifierSetterLambda2);
            Updater2.set(composer0, localScope, NodeChangeListener.Presets.PointerSetterLambda2);
            Updater2.set(composer0, compositeKeyHash, NodeChangeListener.Presets.DepthSetterLambda2);
            Updater2.update(composer0, NodeChangeListener.Presets.ApplyCheckLambda2);
            Updater2.set(composer0, materializedModifier, NodeChangeListener.Presets.SemanticsSetterLambda2);
            // Title, back-button flag and loading flag are all read from the top bar of the same
            // state value on every pass.
            GiftTrackerScreen.State state0 = state;
            AnnotatedString title = state0.getTopBar().title;
            boolean showBackButton = state0.getTopBar().showBackButton;
            // Rebuilt only when the state object changes or nothing is cached yet; otherwise the
            // same back callback is reused.
            boolean changed1 = composer0.changed(state0);
            Object rememberedValue = composer0.rememberedValue();
            if ((changed1) || ((rememberedValue) == (Composer.Companion.getEmpty()))) {
                rememberedValue = new ScreenStateCallback(state0, 1);
                composer0.updateRememberedValue(rememberedValue);
            }
            GiftTrackerUiKt.TopBar(title, showBackButton, (Function0) rememberedValue, composer0, (0));
            // The order of the instanceof checks decides which body is shown when a state matches
            // more than one type; an unmatched subtype throws the exception built at the end.
            if ((state0) instanceof GiftTrackerScreen.State.Welcome) {
                composer0.startReplaceableGroup(535169608);
                GiftTrackerWelcomeUiKt.GiftTrackerWelcomeUi((GiftTrackerScreen.State.Welcome) state0, composer0, (0));
                composer0.endReplaceableGroup();
            } else if ((state0) instanceof GiftTrackerScreen.State.Loading) {
                composer0.startReplaceableGroup(535172232);
                GiftTrackerLoadingUiKt.loadingUi((GiftTrackerScreen.State.Loading) state0, composer0, (0));
                composer0.endReplaceableGroup();
            } else if ((state0) instanceof GiftTrackerScreen.State.NoGifts) {
                composer0.startReplaceableGroup(535174856);
                GiftTrackerNoGiftsUiKt.noGiftsUi((GiftTrackerScreen.State.NoGifts) state0, composer0, (0));
                composer0.endReplaceableGroup();
            } else if ((state0) instanceof GiftTrackerScreen.State.NoSearchResults) {
                composer0.startReplaceableGroup(535177744);
                GiftTrackerNoSearchResultsUiKt.noSearchResultsUi((GiftTrackerScreen.State.NoSearchResults) state0, composer0, (0));
                composer0.endReplaceableGroup();
            } else if ((state0) instanceof GiftTrackerScreen.State.NoFilterResults) {
                composer0.startReplaceableGroup(535180880);
                GiftTrackerNoFilterResultsUiKt.noFilterResultsUi((GiftTrackerScreen.State.NoFilterResults) state0, composer0, (0));
                composer0.endReplaceableGroup();
            } else if ((state0) instanceof GiftTrackerScreen.State.GiftGivers) {
                composer0.startReplaceableGroup(535183851);
                GiftTrackerGiftGiversUiKt.GiftTrackerGiftGiversContent((GiftTrackerScreen.State.GiftGivers) state0, composer0, (0));
                composer0.endReplaceableGroup();
            } else {
                throw ComposeUtils.noWhenBranchException(535167931, composer0);
            }
            // The column closes here, so the loading dialog below is a sibling of the column
            // rather than part of it.
            composer0.endNode();
            if ((state0.getTopBar().isLoading)) {
                composer0.startReplaceableGroup(-1413793660);
                LoadingDialogKt.loadingDialog(null, null, composer0, 0, 3);
                composer0.endReplaceableGroup();
            } else {
                // An empty group on the not-loading path keeps the group structure in step with
                // the loading path.
                composer0.startReplaceableGroup(-1413756181);
                composer0.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer0.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
