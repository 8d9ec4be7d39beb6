/*
 * Compose content lambda that emits a single layout node for a selector icon button. The node is
 * sized to the selector's icon size and uses the measure policy from fu1.d. The caller's content
 * lambda is composed inside it as its children. The body is skipped when the changed flags and the
 * composer allow it.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambda;

public final class SelectorIconButtonContent implements Function3 {
    public final ComponentSize selector;
    public final ComposableLambda content;

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final pje appBarScope = (pje)p1;
        final Composer composer = (Composer)p2;
        final int intValue = (int)p3;
        // Throws NullPointerException if the scope argument is null.
        appBarScope.getClass();
        // Checks bits 0x11 of the flags: value 0x10 with skipping allowed skips the body, and
        // anything else composes.
        if (composer.shouldExecute((intValue & 0x11) != 0x10, intValue & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(303666599, intValue, -1, "st.babyli.babylist.design.components.BLSelectorIconButton.<anonymous>.<anonymous> (BLSelectorButton.kt:262)");
            }
            final Modifier sizedModifier = rlf.m(Modifier.Companion, this.selector.getIconSize());
            final bua measurePolicyFor = fu1.d(pj.a.a, false);
            final int hashCode = Long.hashCode(utb.b(composer));
            final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            final Modifier materializedModifier = kw3.c(composer, sizedModifier);
            ew3.m.getClass();
            final qu9$a nodeFactoryRef$ui_release = ew3.a.b_4;
            // A composer without an applier cannot emit nodes. The branch ends in a throw and
            // never falls through.
            if (composer.getApplier() == null) {
                utb.d();
                throw null;
            }
            // Pairs with endNode below. Every node started here must be ended after its content.
            composer.startReusableNode();
            // During insertion a new node is created from the factory, and on recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactoryRef$ui_release);
            }
            else {
                composer.useNode();
            }
            // The measure policy, composition locals, hash and modifier are written to the node
            // before its content is composed.
            xch.f(composer, measurePolicyFor, ew3.a.f_3);
            xch.f(composer, localMap, ew3.a.e_3);
            xch.f(composer, hashCode, ew3.a.g);
            xch.e(composer, ew3.a.h);
            xch.f(composer, materializedModifier, ew3.a.d_3);
            // Calling content between start and end makes whatever it emits a child of this node.
            this.content.invoke(composer, 0);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public SelectorIconButtonContent(final ComponentSize selector, final ComposableLambda content) {
        this.selector = selector;
        this.content = content;
    }
}
