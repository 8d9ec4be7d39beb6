/*
 * Supplies composable content bodies chosen by an integer id; Compose calls each with a Composer
 * and a changed-flags int. Every branch first asks the composer whether to run and otherwise skips
 * to the group end, and it brackets its work with trace events only while tracing is active. Id 0
 * draws a dropdown menu entry's title, and id 1 draws the host invite review glass-box content.
 * Every other id lays out the personalize-registry screen as a column with a loading dialog, an
 * effect subscription and a remembered click handler.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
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
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewUiKt;
import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryScreen;
import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryUiKt;

public final class ComposeContentLambda2 implements Function2 {
    public final int classId;
    public final Object captured;

    public ComposeContentLambda2(Object obj, int classId) {
        this.classId = classId;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The captured object must match the chosen case, since each branch casts it to a
        // different type.
        switch (classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is false only when the low two bits are exactly 2: changed
                // values 2 or 6 give false, while 0, 1 or 3 give true. Bit 0 is passed as the
                // second argument.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Start and end of a trace event must pair, so each traceEventStart below
                        // has a matching traceEventEnd on the same path.
                        ComposerKt.traceEventStart(1681314331, intValue, -1, "st.babyli.babylist.ui.compose.BLDropdownMenu.<anonymous>.<anonymous>.<anonymous> (BLDropdownMenu.kt:139)");
                    }
                    // Shows the captured menu entry's title, resolved from its string resource, in
                    // ColorTokens2.defaultStyle, leaving the other parameters to the callee's
                    // defaults.
                    Text.text(StringResources_androidKt.stringResource(((DropdownMenuState.MenuListEntry) this.captured).titleRes, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ColorTokens2.defaultStyle, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the previously composed content for this group in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-425190192, intValue2, -1, "st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HostInviteReviewUi.kt:132)");
                    }
                    // The whole body is delegated to GlassBoxContent with the captured
                    // HostInviteReviewScreen state.
                    HostInviteReviewUiKt.GlassBoxContent((HostInviteReviewScreen.State) this.captured, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2084759723, intValue3, -1, "st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryUi.<anonymous> (PersonalizeRegistryUi.kt:52)");
                    }
                    PersonalizeRegistryScreen.State state = (PersonalizeRegistryScreen.State) this.captured;
                    // Both branches open and close a replace group with different keys, so the
                    // composer can tell between recompositions whether the loading dialog is
                    // present. The empty group keeps the group structure balanced.
                    if (state.isLoading) {
                        composer3.startReplaceGroup(-1849775770);
                        LoadingDialogKt.loadingDialog(null, null, composer3, 0, 3);
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(-1849738291);
                        composer3.endReplaceGroup();
                    }
                    // Subscribes to the state's effect flow with its event sink on each
                    // composition of this body, before the layout node is emitted.
                    PersonalizeRegistryUiKt.uiEffectSubscription(state.effectFlow, state.eventSink, composer3, 0);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // Fills the available size, then hands that modifier with 24 to
                    // PaddingModifiers.padding; the result becomes the column node's modifier.
                    Modifier paddedModifier = PaddingModifiers.padding(SizeKt.fillMaxSize(modifierCompanion, 1.0f), 24.0f);
                    // The column stacks its children from the top and centres them horizontally.
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer3, 48);
                    // The long composite key hash is folded to an int with Long.hashCode because
                    // the node's key setter takes that int.
                    int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer3, 0));
                    CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer3, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Emitting a layout node needs an applier. Without one, the else branch calls
                    // invalidApplier and ends with throw null, so it never falls through to normal
                    // return.
                    if (composer3.getApplier() != null) {
                        composer3.startReusableNode();
                        // While inserting, a fresh node comes from the factory; on later
                        // recompositions the existing node is reused.
                        if (composer3.getInserting()) {
                            composer3.createNode(composeNodeFactory);
                        } else {
                            composer3.useNode();
                        }
                        // Each call hands a value and the matching ComposeUiNode setter to
                        // ComposerSetters, covering measure policy, composition locals, key hash
                        // and modifier.
                        ComposerSetters.set(composer3, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposerSetters.set(composer3, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        ComposerSetters.set(composer3, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ComposerSetters.reconcile(composer3, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        ComposerSetters.set(composer3, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                        // Children are emitted in display order from top to bottom: header, 16
                        // spacer, input fields, 24 spacer, then the full-width button.
                        PersonalizeRegistryUiKt.headerSection(state, composer3, 6);
                        SpacerLayout.spacer(16.0f, composer3, 0);
                        PersonalizeRegistryUiKt.inputFields(state, composer3, 0);
                        SpacerLayout.spacer(24.0f, composer3, 0);
                        Modifier buttonModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                        String buttonText = StringResources_androidKt.stringResource(R.string.compose_content_lambda2_button_text, composer3, 0);
                        ButtonSize.Standard buttonSize = ButtonSize.Standard.INSTANCE;
                        ButtonDefaults2.Primary buttonStyle = ButtonDefaults2.Primary.INSTANCE;
                        // changed(state) runs on every pass so the composer's change tracking
                        // stays in step, even when a remembered handler already exists.
                        boolean stateChanged = composer3.changed(state);
                        Object onClick = composer3.rememberedValue();
                        // Reuse the remembered click handler unless the state changed
                        if (stateChanged || onClick == Composer.Companion.getEmpty()) {
                            // A new handler binds the current state with id 3 and is stored, so
                            // later compositions with the same state reuse that instance.
                            onClick = new ScreenActionThunk(state, 3);
                            composer3.updateRememberedValue(onClick);
                        }
                        BLButtonKt.BLTextButton(buttonText, buttonSize, buttonStyle, (Function0) onClick, buttonModifier, false, null, null, null, composer3, 25008, 480);
                        // Closes the node opened by startReusableNode; all column children must be
                        // emitted before this call.
                        composer3.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
