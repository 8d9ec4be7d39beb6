package unnamed;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TooltipContent implements Function2 {
    public final odb state;
    public final ComposeLambda content;

    public TooltipContent(odb mutableFloatState, ComposeLambda composeLambda) {
        this.state = mutableFloatState;
        this.content = composeLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        lw3 composer = (lw3) obj;
        int intValue = ((Integer) obj2).intValue();
        // When q returns false, F() runs in place of the body.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1699091263, intValue, -1, "st.babyli.babylist.design.components.BLRichToolTip.<anonymous> (BLRichTooltip.kt:65)");
            }
            odb mutableFloatState = this.state;
            // On the first pass the slot holds lw3.a.a, so a measure callback is made and stored
            // with r. Later passes reuse that same callback.
            Object y = composer.y();
            if (y == lw3.a.a) {
                y = new TooltipMeasureCallback(mutableFloatState, 0);
                composer.r(y);
            }
            Modifier2 sizeModifier = utb.e(Modifier2.ModifierCompanion.INSTANCE, (Function1) y);
            LayoutPolicy policy = fu1.d(pj.a.a, false);
            int keyHash = Long.hashCode(utb.b(composer));
            ItemFactory2 locals = composer.o();
            Modifier2 modifier = ModifierLayout.resolve(composer, sizeModifier);
            NodeChangeListener.presets.getClass();
            ComposeNodeFactory composeNodeFactory = NodeChangeListener.Presets.NodeFactoryRef;
            // A node is emitted only when k() is non-null.
            if (composer.k() != null) {
                composer.C();
                // When g() is true, a new node is created from the factory; otherwise p() is
                // called.
                if (composer.g()) {
                    composer.E(composeNodeFactory);
                } else {
                    composer.p();
                }
                // The setters run before the content, so the child composes inside a node that
                // already has its policy, locals, key hash and modifier.
                ComposerSetters.set(composer, policy, NodeChangeListener.Presets.ModifierSetterLambda2);
                ComposerSetters.set(composer, locals, NodeChangeListener.Presets.PointerSetterLambda2);
                ComposerSetters.set(composer, keyHash, NodeChangeListener.Presets.DepthSetterLambda2);
                ComposerSetters.applyCheck(composer, NodeChangeListener.Presets.ApplyCheckLambda2);
                ComposerSetters.set(composer, modifier, NodeChangeListener.Presets.SemanticsSetterLambda2);
                this.content.invoke(composer, 0);
                composer.t();
                // This endTrace pairs with the beginTrace above.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                utb.d();
                throw null;
            }
        } else {
            composer.F();
        }
        return Unit.a;
    }
}
