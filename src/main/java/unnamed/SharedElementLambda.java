/*
 * Content block with two bodies selected by classId. Branch 0 shows the registry sticky header in
 * a column. The other branch builds a shared-element transition layout: it remembers a transition
 * scope wrapping the SharedTransitionScope it first receives, emits a top-start box layout node
 * whose modifier routes layout through that scope, and composes the wrapped content with that
 * scope and an Available state provided as composition locals.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.feature.registry.main.RegistryUiKt;

/**
 * Two bodies, chosen by classId. The constructor taking RegistryScreenParams sets 0 (sticky
 * header), and the one taking ComposableLambda sets 1 (shared-element layout).
 */
public final class SharedElementLambda implements Function4 {
    public final int classId;
    /**
     * RegistryScreenParams when classId is 0, otherwise the ComposableLambda to wrap; each
     * constructor sets both fields together, so the casts in invoke match.
     */
    public final Object content;

    public SharedElementLambda(ComposableLambda composeLambda) {
        this.classId = 1;
        this.content = composeLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.classId;
        boolean z = true;
        Object obj5 = this.content;
        switch (i) {
            case 0: {
                RegistryScreen.RegistryScreenParams registryScreenParams = (RegistryScreen.RegistryScreenParams) obj5;
                ColumnScope columnScope = (ColumnScope) obj;
                ((Integer) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue = (Integer) obj4;
                columnScope.getClass();
                // Here the mask is 129: only a result of exactly 128 lets the composer skip the
                // header.
                if (composer.shouldExecute((intValue & 129) == 128 ? false : z, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1689161867, intValue, -1, "st.babyli.babylist.feature.registry.main.registryListHeader.<anonymous> (RegistryUi.kt:311)");
                    }
                    RegistryUiKt.StickyHeader(registryScreenParams, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposableLambda composeLambda = (ComposableLambda) obj5;
                SharedTransitionScope sharedTransitionScope = (SharedTransitionScope) obj;
                Modifier modifier2 = (Modifier) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue = (Integer) obj4;
                sharedTransitionScope.getClass();
                modifier2.getClass();
                int changedFlags;
                // Builds changed flags for the two parameters: when a slot's bits (6 for the
                // scope, 48 for the modifier) are all zero the composer is asked, giving 4 or 32
                // when the value changed and 2 or 16 when it did not; otherwise the caller's bits
                // are kept.
                if ((intValue & 6) == 0) {
                    changedFlags = (composer2.changed(sharedTransitionScope) ? 4 : 2) | intValue;
                } else {
                    changedFlags = intValue;
                }
                if ((intValue & 48) == 0) {
                    changedFlags |= composer2.changed(modifier2) ? 32 : 16;
                }
                // Skipping is allowed only when the masked flags equal 146. Example: input 128
                // with both values unchanged gives 128|2|16 = 146, so the composer may skip; if
                // the scope changed the flags are 148, masked to 144, and the body runs.
                if (composer2.shouldExecute((changedFlags & 147) == 146 ? false : z, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2031294574, changedFlags, -1, "com.slack.circuit.sharedelements.SharedElementTransitionLayout.<anonymous> (SharedElementTransitionLayout.kt:69)");
                    }
                    // Remembered without a key, so the wrapper is created once from the first
                    // SharedTransitionScope and kept across recompositions even if a different
                    // scope arrives later.
                    Object rememberedValue2 = composer2.rememberedValue();
                    Object composerEmpty = Composer.Companion.getEmpty();
                    if (rememberedValue2 == composerEmpty) {
                        rememberedValue2 = new SharedElementTransitionScopeImpl(sharedTransitionScope);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    SharedElementTransitionScopeImpl sharedElementTransitionScopeImpl = (SharedElementTransitionScopeImpl) rememberedValue2;
                    // The layout transform is remembered the same way and wraps that same scope
                    // wrapper.
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (rememberedValue3 == composerEmpty) {
                        rememberedValue3 = new SelectTransformFunction(sharedElementTransitionScopeImpl);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    Modifier layoutModifier = LayoutModifier.layout(modifier2, (Function3) rememberedValue3);
                    // A box measure policy aligned to top-start.
                    IntrinsicMeasurePolicy measurePolicyFor = BoxKt.measurePolicyFor(Alignment.Companion.getTopStart(), false);
                    int hashCode = Long.hashCode(Composables.compoundKeyHash(composer2));
                    CompositionLocalMap currentCompositionLocalScope = composer2.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedModifierKt.materializeModifier(composer2, layoutModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Emitting a node requires an applier; without one errorNoApplier is called
                    // and nothing is emitted.
                    if (composer2.getApplier() == null) {
                        Composables.errorNoApplier();
                        throw null;
                    }
                    // Opens the node group that endNode closes below; a new node is created only
                    // while inserting, otherwise the existing node is reused.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    // Pushes the measure policy, composition locals, key hash and modifier onto
                    // the current node; the modifier is set last, after the deactivated-node
                    // check.
                    ComposerSetters.set(composer2, measurePolicyFor, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerSetters.set(composer2, currentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerSetters.set(composer2, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerSetters.reconcile(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposerSetters.set(composer2, materialize, ComposeUiNode.Companion.getSetModifier());
                    // Inside the node the content sees this block's scope wrapper as the
                    // shared-element transition scope and sees availability as Available; the
                    // content itself is wrapped in a remembered ContentWrapperLambda.
                    CompositionLocalProviderKt.CompositionLocalProviders(new ProvidedValue[]{SharedElementTransitionKt.LocalSharedElementTransitionScope.provides(sharedElementTransitionScopeImpl), SharedElementScopeKey.LocalAvailability.provides(AvailabilityState.Available)}, ComposableLambdaKt.rememberComposableLambda(-478553420, true, new ContentWrapperLambda(composeLambda), composer2, 54), composer2, 56);
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public SharedElementLambda(RegistryScreen.RegistryScreenParams registryScreenParams) {
        this.classId = 0;
        this.content = registryScreenParams;
    }
}
