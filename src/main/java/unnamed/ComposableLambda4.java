/*
 * Draws one of two composable bodies chosen by kind from a captured screen state: kind 0 shows a
 * single toolbar button, and any other kind lays out an inner column with an image, a heading and
 * two switch rows, followed by a full-width text button. Each body first reads the change flags to
 * decide whether to run or skip to its group end. Each click callback is cached in the composer
 * and rebuilt only when the state reports as changed. The composer reads its remembered values and
 * nodes in slot order, so that order must stay the same on every pass.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsScreen;
import st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsUiKt;
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ComposableLambda4 implements Function3 {
    /**
     * Picks the body in invoke: 0 takes the toolbar branch, and every other value falls to the
     * default branch, which casts content to a different state type.
     */
    public final int kind;
    /**
     * Screen state captured at construction; its runtime type must match kind, or the cast in
     * invoke throws ClassCastException.
     */
    public final CircuitUiState content;

    public ComposableLambda4(CircuitUiState content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        // Marker that rememberedValue returns for a slot that has never been written; comparing
        // against it detects the first pass for each cached callback.
        Object composerEmpty = Composer.Companion.getEmpty();
        CircuitUiState uiState = this.content;
        switch (kind) {
            case 0:
            {
                EditProductInfoScreen.State state = (EditProductInfoScreen.State)uiState;
                ActionRowScope rowScope = (ActionRowScope)obj;
                Composer composer = (Composer)obj2;
                int $changed = (Integer)obj3;
                // Throws NullPointerException if the scope is null; the scope is not otherwise
                // used in this branch.
                rowScope.getClass();
                // Masking with 0x11 keeps bits 0 and 4. The body is skipped only when the result
                // is exactly 16 (bit 4 set, bit 0 clear), and every other combination runs it.
                if (composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    // Trace events are recorded only while a trace is active, and each start is
                    // paired with the end after the button.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(856329332, $changed, -1, "st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoUi.<anonymous> (EditProductInfoUi.kt:60)");
                    }
                    // The callback is rebuilt when the composer sees a different state or the slot
                    // is still empty. Otherwise the cached instance from the last pass is reused,
                    // so the button keeps the same callback object while the state is unchanged.
                    boolean changed = composer.changed(state);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == composerEmpty) {
                        onClick = new LazyInitializer(state, 3);
                        composer.updateRememberedValue(onClick);
                    }
                    ToolbarButton.render(0, 3, composer, null, (Function0) onClick, false);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the button and its remembered slot as they were last
                    // emitted.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
            {
                ResumeEmailsScreen.State state = (ResumeEmailsScreen.State)uiState;
                ContentColumnScope columnScope = (ContentColumnScope)obj;
                Composer composer = (Composer)obj2;
                int $changed = (Integer)obj3;
                columnScope.getClass();
                // Bits 1 and 2 hold the scope's change state; when both are clear the caller did
                // not know it, so it is computed here as 4 for changed or 2 for unchanged. For
                // example, $changed 0 with a changed scope becomes 4, and 4 & 0x13 is 0, not 18,
                // so the body runs.
                if (($changed & 6) == 0) {
                    $changed |= composer.changed(columnScope) ? 4 : 2;
                }
                // 0x13 keeps bits 0, 1 and 4. Only 18 (scope known unchanged, bit 4 set, bit 0
                // clear) skips the body.
                if (composer.shouldExecute(($changed & 0x13) != 18, $changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1697156195, $changed, -1, "st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsUi.<anonymous> (ResumeEmailsUi.kt:55)");
                    }

                    Modifier.Companion modifier = Modifier.Companion;
                    // The inner column takes weight 1 with fill set from the enclosing scope, so
                    // its main-axis size comes from the share that scope assigns rather than from
                    // its content.
                    Modifier weighted = columnScope.weight(modifier, 1.0F, true);
                    ColumnPolicy policy = ColumnPolicies.columnMeasurePolicy(Arrangements.VERTICAL, Alignments.Companion.HORIZONTAL, composer, 0);
                    // The key hash, measure policy, local map and materialized modifier are
                    // gathered before the node starts; the setters below then write them into it.
                    int keyHash = Long.hashCode(ComposeHelpers.currentCompositeKeyHash(composer));
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, weighted);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();

                    // A null applier makes invalidApplier throw, so the throw null after it is
                    // never reached.
                    if (composer.getApplier() == null) {
                        ComposeHelpers.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused, and the setters below are applied to it.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetters.set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerSetters.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerSetters.set(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposerSetters.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());

                    // Everything from here to endNode becomes a child of the inner column: an
                    // image sized 64 after symmetric padding of 16, a vertical space of 4, and the
                    // heading text with the same padding.
                    Images.image(PainterResources_androidKt.painterResource(R.drawable.composable_lambda, composer, 0), null, SizeModifier.size(PaddingModifiers.paddingSymmetric(modifier, 16.0F, 0.0F, 2), 64.0F), null, null, 0.0F, null, composer, 56, 120);
                    SpacerLayout.verticalSpace(4.0F, composer, 0);
                    String heading = StringResources_androidKt.stringResource(R.string.composable_lambda4_heading, composer, 0);
                    TypographyStyle bodyStyle = ColorTokens2.BODY_STYLE;
                    TextLabel.render(heading, PaddingModifiers.paddingSymmetric(modifier, 16.0F, 0.0F, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 131068);

                    // Each switch row reads its checked value from the state and gets its own
                    // cached toggle callback. The remembered slots in this branch are read in a
                    // fixed order, one per callback.
                    boolean marketingSwitch = state.subscribeToEmails;
                    boolean h_changedMarketingSwitch = composer.changed(state);
                    Object h_nextMarketingSwitch = composer.rememberedValue();

                    if (h_changedMarketingSwitch || h_nextMarketingSwitch == composerEmpty)
                    {
                        h_nextMarketingSwitch = new LazyInitializer(state, 6);
                        composer.updateRememberedValue(h_nextMarketingSwitch);
                    }

                    ResumeEmailsUiKt.SwitchRow(R.string.composable_lambda_07d9, R.string.composable_lambda, 0, composer, (Function0) h_nextMarketingSwitch, marketingSwitch);

                    boolean notificationsEnabled = state.subscribeToPush;
                    boolean h_changedNotifications = composer.changed(state);
                    Object h_nextNotifications = composer.rememberedValue();

                    if (h_changedNotifications || h_nextNotifications == composerEmpty)
                    {
                        h_nextNotifications = new ClickAction2(state, 3);
                        composer.updateRememberedValue(h_nextNotifications);
                    }

                    ResumeEmailsUiKt.SwitchRow(R.string.composable_lambda_07db, R.string.composable_lambda_07da, 0, composer, (Function0) h_nextNotifications, notificationsEnabled);
                    // Closes the inner column node, so the button below is a sibling of that
                    // column in the enclosing scope, not one of its children.
                    composer.endNode();

                    // Full width with 16 of padding on every side.
                    Modifier buttonModifier = PaddingModifiers.paddingAll(SizeKt.fillMaxWidth(modifier, 1.0F), 16.0F);
                    String label = StringResources_androidKt.stringResource(R.string.composable_lambda4_label, composer, 0);
                    ButtonSize.Default size = ButtonSize.Default.INSTANCE;
                    ButtonStyle.Default style = ButtonStyle.Default.INSTANCE;
                    boolean h_changedContinue = composer.changed(state);
                    Object h_nextContinue = composer.rememberedValue();
                    if (h_changedContinue || h_nextContinue == composerEmpty)
                    {
                        h_nextContinue = new ClickAction3(state, 3);
                        composer.updateRememberedValue(h_nextContinue);
                    }
                    AppButtons.textButton(label, size, style, (Function0) h_nextContinue, buttonModifier, false, null, null, null, composer, 432, 480);

                    if (ComposerKt.isTraceInProgress())
                    {
                        ComposerKt.traceEventEnd();
                    }
                }
                else
                {
                    // Skipping leaves the column, its children and the button as they were last
                    // emitted.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
