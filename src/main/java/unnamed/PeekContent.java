/*
 * Compose content for the peek area. It emits one layout node made clickable by a remembered
 * SwitchingAction built from item and style, and composes the given content inside that node. When
 * the composer allows the group to be skipped, nothing is emitted and the previous output stays.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

public final class PeekContent implements Function2
{
    public final ContextProvider item;
    public final PeekStyle style;
    public final ComposableLambda content;
    
    public PeekContent(final ContextProvider item, final PeekStyle style, final ComposableLambda content) {
        this.item = item;
        this.style = style;
        this.content = content;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = (Integer)o2;
        // The low two bits of the changed flags equal 2 only when the caller reports no changed
        // parameters, so only then may shouldExecute skip; bit 0x1 is passed along with them.
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1570795536, intValue, -1, "st.babyli.babylist.feature.home.header.peek.PeekContent.<anonymous>.<anonymous>.<anonymous> (PeekContent.kt:33)");
            }
            final ContextProvider item = this.item;
            // The click lambda is stored in the composer slot. It is rebuilt only when item or
            // style changed, or when nothing is stored yet (Composer.Companion.getEmpty()).
            final boolean z = composer.changed(item);
            final PeekStyle style = this.style;
            final boolean b = z | composer.changedInstance(style);
            Object y = composer.rememberedValue();
            if (b || y == Composer.Companion.getEmpty()) {
                y = new SwitchingAction(1, item, style);
                composer.updateRememberedValue(y);
            }
            final Function0 onClick = (Function0)y;
            // Builds a clickable Modifier from the remembered action; it becomes the node's
            // modifier after materialisation below.
            final Modifier clickable = l9b.c(Modifier.Companion, onClick, composer, 6);
            final bua measurePolicy = fu1.d(pj.a.a, false);
            // The composite key hash read from the composer is stored on the node further down.
            final int hashCode = Long.hashCode(utb.b(composer));
            final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            final Modifier materialized = kw3.c(composer, clickable);
            ew3.m.getClass();
            final qu9$a factory = ew3.a.b_4;
            // A node can only be emitted with an applier; without one utb.d() runs and the throw
            // follows.
            if (composer.getApplier() == null) {
                utb.d();
                throw null;
            }
            composer.startReusableNode();
            // On the first composition a new node is created from the factory; on recomposition
            // the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            // The xch.f calls store the measure policy, the composition locals, the key hash and
            // the modifier on the node through the ew3.a setters, and xch.e runs the ew3.a.h step.
            xch.f(composer, measurePolicy, ew3.a.f_3);
            xch.f(composer, localMap, ew3.a.e_3);
            xch.f(composer, hashCode, ew3.a.g);
            xch.e(composer, ew3.a.h);
            xch.f(composer, materialized, ew3.a.d_3);
            final Integer value = 0;
            // Child content is composed inside this node with changed flags of 0 and must finish
            // before endNode closes the node.
            this.content.invoke(composer, value);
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
}
