/*
 * Composable content body for two screens, picked by mode. One lays out a form for naming a custom
 * holiday; the other shows unified search suggestions or results with an optional loading dialog.
 * The captured Circuit state is cast to the State type for the chosen mode, and p2 and p3 carry
 * the Composer and its changed flags. Both branches ask the composer whether to run, wrap the body
 * in optional trace events, and otherwise skip to the end of the group.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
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

import st.babyli.babylist.R$drawable;
import st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayScreen;
import st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchScreen;
import st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchUiKt;
import com.slack.circuit.runtime.CircuitUiState;

public final class HolidayAndSearchContentLambda implements Function4 {
    // 0: custom holiday content, otherwise unified search content
    public final int mode;
    /**
     * Cast to CustomHolidayScreen.State in mode 0 and to UnifiedSearchScreen.State otherwise, so
     * it must match the mode it is paired with.
     */
    public final CircuitUiState screen;

    /**
     * Note the argument order: the state comes first and the mode second.
     */
    public HolidayAndSearchContentLambda(CircuitUiState uiState, int i) {
        this.mode = i;
        this.screen = uiState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        int i = this.mode;
        boolean enabled = true;
        CircuitUiState uiState = this.screen;
        switch (i) {
            case 0: {
                // Only the Composer and the changed flags are read here; p0 and p1 are ignored.
                CustomHolidayScreen.State state = (CustomHolidayScreen.State) uiState;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // Passes shouldExecute two things: whether the flags masked with 0x81 differ from
                // 128, and bit 0. When it declines, skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-53352306, changed, -1, "st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayUi.<anonymous> (CustomHolidayUi.kt:36)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    // Full-width column with 24 of padding, applied after fillMaxWidth.
                    Modifier columnModifier = PaddingModifiers.padding(SizeKt.fillMaxWidth(companion, 1.0f), 24.0f);
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    // The composite key hash, composition locals and materialized modifier are
                    // gathered before the node starts, because the setters write them into the
                    // node right after it is created or reused.
                    int compositeHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Emitting a layout node needs an applier; without one, invalidComposerState
                    // throws.
                    if (composer.getApplier() == null) {
                        ComposerKt.invalidComposerState();
                        throw null;
                    }
                    // On first composition a new node comes from the factory; on recomposition the
                    // existing node is reused. Either way, the setters below then write its
                    // measure policy, locals, key hash and modifier.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetters.set(composer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerSetters.set(composer, compositionLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerSetters.set(composer, compositeHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposerSetters.set(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    // Everything emitted between startNode and endNode becomes a child of this
                    // column, in order: title, 8 spacer, 100-tall centred gift image, 24 spacer,
                    // name field, 24 spacer, button.
                    HeaderText.Title(StringResources_androidKt.stringResource(R.string.holiday_and_search_content_lambda, composer, 0), composer, 6);
                    SpacerLayout.spacer(8.0f, composer, 0);
                    HorizontalAlignments.Horizontal centerAlignment;
                    // centerAlignment is assigned inside this call and reused for the button
                    // modifier below, so this line must run before that modifier is built.
                    ImageKt.Image(PainterResources_androidKt.painterResource(R$drawable.icon_gift_gradient, composer, 0), null,
                            SizeModifier.height(companion, 100.0f).then(new PaddingValues2(centerAlignment = Alignment.Companion.getCenterHorizontally())), null, ContentScale.ButtonColorSet.Crop, 0.0f, null, composer, 24632, 104);
                    SpacerLayout.spacer(24.0f, composer, 0);
                    String holidayName = state.holidayName;
                    String labelText = StringResources_androidKt.stringResource(R.string.label_text, composer, 0);
                    String hintText = StringResources_androidKt.stringResource(R.string.hint_text, composer, 0);
                    String errorText = state.holidayNameError;
                    // An error is shown only when holidayNameError is non-null. The field still
                    // needs a string, so a null error becomes empty text.
                    boolean isError = errorText != null;
                    if (errorText == null) {
                        errorText = "";
                    }
                    TextAppearance textStyle = TextAppearance.copyOf(TypographyStyles.body(0, composer), FontWeights.Presets.Strong, null, 0L, -33);
                    // The change callback is cached in the composition. It is rebuilt only when
                    // state changed or nothing has been remembered yet, so the field gets a stable
                    // lambda bound to the current state.
                    boolean stateChanged = composer.changed(state);
                    Object onValueChange = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (stateChanged || onValueChange == empty) {
                        onValueChange = new HolidayNameChangeLambda(state, 0);
                        composer.updateRememberedValue(onValueChange);
                    }
                    TextField.TextField(holidayName, (Function1) onValueChange, null, hintText, labelText, null, isError, errorText, null, false, null, null, null, false, textStyle,
                            0, 0, false, null, null, null, 40, null, null, 0.0f, composer, 0, 0, 48, 31440676);
                    SpacerLayout.spacer(24.0f, composer, 0);
                    String buttonText = StringResources_androidKt.stringResource(R.string.string_0621, composer, 0);
                    ButtonSize.MediumRegular mediumRegular = ButtonSize.MediumRegular.INSTANCE;
                    ButtonDefaults2.Standard standard = ButtonDefaults2.Standard.INSTANCE;
                    Modifier buttonModifier = SizeKt.fillMaxWidth(companion, 1.0f).then(new PaddingValues2(centerAlignment));
                    // Same caching as the text field callback, keyed again on the state, for the
                    // continue action.
                    boolean buttonStateChanged = composer.changed(state);
                    Object onContinue = composer.rememberedValue();
                    if (buttonStateChanged || onContinue == empty) {
                        onContinue = new ContinueClickLambda(state, 0);
                        composer.updateRememberedValue(onContinue);
                    }
                    AppButtons.PrimaryButton(buttonText, mediumRegular, standard, (Function0) onContinue, buttonModifier, false, null, null, null, composer, 432, 480);
                    // Closes the column node opened by startNode; every startNode needs this
                    // matching call before the trace ends.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // In the search branch, the scaffold scope and padding values only feed
                // resolveChanged; the body does not otherwise read them.
                UnifiedSearchScreen.State searchState = (UnifiedSearchScreen.State) uiState;
                ComposeScope scaffoldScope = (ComposeScope) p0;
                FloatSource paddingValues = (FloatSource) p1;
                Composer $composer = (Composer) p2;
                // Folds the change state of p0 and p1 into the flags from p3 before the skip
                // check.
                int dirty = ComposeArgsResolver.resolveChanged((Integer) p3, scaffoldScope, paddingValues);
                if ($composer.shouldExecute((dirty & 0x81) == 128 ? false : enabled, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-599334028, dirty, -1, "st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchUi.<anonymous> (UnifiedSearchUi.kt:108)");
                    }
                    // Each branch sits in its own replace group with a distinct key, so switching
                    // between suggestions and results replaces the subtree instead of reusing
                    // slots laid down for the other content.
                    if (searchState instanceof UnifiedSearchScreen.State.Suggestions) {
                        $composer.startReplaceGroup(-434381387);
                        UnifiedSearchUiKt.SuggestionsContent((UnifiedSearchScreen.State.Suggestions) searchState, $composer, 0);
                        $composer.endReplaceGroup();
                    } else {
                        // The state must be Suggestions or Results; any other subtype throws the
                        // exception built by noWhenBranchException.
                        if (!(searchState instanceof UnifiedSearchScreen.State.Results)) {
                            throw ComposeUtils.noWhenBranchException(-434382772, $composer);
                        }
                        $composer.startReplaceGroup(-434379279);
                        UnifiedSearchUiKt.ResultsContent((UnifiedSearchScreen.State.Results) searchState, $composer, 0);
                        $composer.endReplaceGroup();
                    }
                    // The loading dialog is emitted after the content. The else branch opens and
                    // closes an empty group, so both branches keep a group at this position.
                    if (searchState.isLoading()) {
                        $composer.startReplaceGroup(-580787001);
                        LoadingDialogKt.loadingDialog(null, null, $composer, 0, 3);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(-580749522);
                        $composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
