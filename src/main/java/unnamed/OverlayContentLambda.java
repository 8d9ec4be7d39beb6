/*
 * Composable body that emits one layout node holding the wrapped content and an overlay host. It
 * applies the modifier built from animationState to the node. It remembers a host-data object
 * seeded from overlayState, plus a buffer, and runs ke6.f keyed on overlayState's current value
 * with a remembered k74 block. From the host data it builds a transition and derives enter and
 * exit values for a child transition. A scope around that child transition is handed with the
 * content to e9f.a. Last, nz.a runs on the transition to draw the overlay content read from the
 * buffer.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;

public final class OverlayContentLambda implements Function2 {
    public final Modifier animationState;
    public final MutableState overlayState;
    public final ComposableLambda content;

    public OverlayContentLambda(Modifier animationState, MutableState overlayState, ComposableLambda content) {
        this.animationState = animationState;
        this.overlayState = overlayState;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The first argument is false only when the low two bits of changed equal 2. For example,
        // changed 2 gives false, while changed 0 or 3 gives true.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Every rw3.f call here is paired with a later rw3.e, both guarded by ComposerKt.isTraceInProgress().
                ComposerKt.traceEventStart(-1421498562, changed, -1, "com.slack.circuit.overlay.ContentWithOverlays.<anonymous> (ContentWithOverlays.kt:60)");
            }
            // Measure policy from fu1.d for the node emitted below.
            bua measurePolicy = fu1.d(pj.a.a, false);
            int compositeKeyHash = Long.hashCode(utb.b(composer));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = kw3.c(composer, this.animationState);
            ew3.m.getClass();
            qu9$a nodeFactory = ew3.a.b_4;
            // Emitting a node needs an applier. Without one, utb.d() runs and the throw ends the
            // call.
            if (composer.getApplier() == null) {
                utb.d();
                throw null;
            }
            composer.startReusableNode();
            // Creates a node the first time this position is composed, and reuses the existing
            // node on later passes.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Writes the measure policy, local map, key hash and modifier onto the node through
            // the ew3.a entries. xch.e runs the h entry with no value.
            xch.f(composer, measurePolicy, ew3.a.f_3);
            xch.f(composer, localMap, ew3.a.e_3);
            xch.d(composer, compositeKeyHash, ew3.a.g);
            xch.e(composer, ew3.a.h);
            xch.f(composer, materializedModifier, ew3.a.d_3);
            // Created only at the first composition, from overlayState's value at that moment.
            // Later values of overlayState do not recreate it.
            Object rememberedHostData = composer.rememberedValue();
            MutableState overlayState = this.overlayState;
            Composer$a$a empty = Composer.Companion.getEmpty();
            if (rememberedHostData == empty) {
                o2c initialValue = (o2c) overlayState.getValue();
                rememberedHostData = new mve<>(initialValue);
                composer.updateRememberedValue(rememberedHostData);
            }
            mve overlayHostData = (mve) rememberedHostData;
            // Also created only once. The host data is null-checked here but not passed to lve.
            Object rememberedBuffer = composer.rememberedValue();
            if (rememberedBuffer == empty) {
                overlayHostData.getClass();
                rememberedBuffer = new lve(0);
                composer.updateRememberedValue(rememberedBuffer);
            }
            lve overlayHostBuffer = (lve) rememberedBuffer;
            o2c overlayHostValue = (o2c) overlayState.getValue();
            // Uses | rather than || so both changed calls always run and the composer's slot reads
            // stay in order. The k74 block is rebuilt when either the host data or the state
            // object changes.
            boolean invalid = composer.changed(overlayHostData) | composer.changedInstance(overlayState);
            Object rememberedEffect = composer.rememberedValue();
            if (invalid || rememberedEffect == empty) {
                rememberedEffect = new k74(overlayHostData, overlayState, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            // The current overlay value is passed as the key, together with the remembered block.
            ke6.f(overlayHostValue, (Function2) rememberedEffect, composer, 0);
            k10 defaults = mve.O;
            y0h transition = k1h.e(overlayHostData, "OverlayHostData transition", composer, 56, 0);
            Object rememberedMapper = composer.rememberedValue();
            // g74(0) is built once for this slot and then reused.
            if (rememberedMapper == empty) {
                rememberedMapper = new g74(0);
                composer.updateRememberedValue(rememberedMapper);
            }
            Function1 function1 = (Function1) rememberedMapper;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1703957090, 48, -1, "com.slack.circuit.overlay.animatedVisibilityScope (ContentWithOverlays.kt:112)");
            }
            boolean transitionChanged = composer.changedInstance(transition);
            Object rememberedState = composer.rememberedValue();
            // Caches transition.a_5.u() for each transition instance.
            if (transitionChanged || rememberedState == empty) {
                rememberedState = transition.a_5.u();
                composer.updateRememberedValue(rememberedState);
            }
            // While transition.g() is true the value is read fresh from a_5; otherwise the cached
            // value is used.
            o2c overlayHostValue2 = (o2c) (transition.g() ? transition.a_5.u() : rememberedState);
            // Enter is derived from that value and exit from transition.d. Each is computed in its
            // own replace group with the same key.
            composer.startReplaceGroup(1358117582);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1358117582, 0, -1, "com.slack.circuit.overlay.animatedVisibilityScope.<anonymous> (ContentWithOverlays.kt:115)");
            }
            mj6 enter = m74.b(transition, function1, overlayHostValue2, composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            o2c overlayHostValue3 = (o2c) transition.d.getValue();
            composer.startReplaceGroup(1358117582);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1358117582, 0, -1, "com.slack.circuit.overlay.animatedVisibilityScope.<anonymous> (ContentWithOverlays.kt:115)");
            }
            mj6 exit = m74.b(transition, function1, overlayHostValue3, composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            y0h childTransition = k1h.b(transition, enter, exit, "Overlay transition", composer, 3072);
            boolean childChanged = composer.changedInstance(childTransition);
            Object rememberedScope = composer.rememberedValue();
            // The jjf scope is rebuilt only when the child transition instance changes; otherwise
            // content receives the same scope object.
            if (childChanged || rememberedScope == empty) {
                rememberedScope = new jjf(childTransition);
                composer.updateRememberedValue(rememberedScope);
            }
            jjf overlayTransitionScope = (jjf) rememberedScope;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            ComposableLambda content = this.content;
            // The content is wrapped in h74 and passed to e9f.a together with the transition
            // scope.
            ComposableLambda providedContent = ce3.b(1168144646, new h74(content), composer);
            e9f.a(b9f.a.b.a, overlayTransitionScope, providedContent, composer, 384);
            Object rememberedLabel = composer.rememberedValue();
            if (rememberedLabel == empty) {
                rememberedLabel = new rh2(1);
                composer.updateRememberedValue(rememberedLabel);
            }
            Function1 function12 = (Function1) rememberedLabel;
            // The overlay side reads from the buffer remembered above, not from overlayState
            // directly.
            ComposableLambda overlayContent = ce3.b(-44710973, new i74(overlayHostBuffer), composer);
            nz.a(transition, null, function12, pj.a.e, null, overlayContent, composer, 200064, 9);
            // Closes the node opened by startReusableNode; everything emitted above is its child.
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
