package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SelectorIconButtonContent implements Function3 {
    public final ComponentSize selector;
    public final be3 content;

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final pje appBarScope = (pje)p1;
        final lw3 composer = (lw3)p2;
        final int intValue = (int)p3;
        // getClass() throws NullPointerException for a null scope before anything is emitted.
        appBarScope.getClass();
        // The check uses mask 0x11 against 0x10; when q returns false only F() runs.
        if (composer.q(intValue & 0x1, (intValue & 0x11) != 0x10)) {
            if (rw3.d()) {
                rw3.f("st.babyli.babylist.design.components.BLSelectorIconButton.<anonymous>.<anonymous> (BLSelectorButton.kt:262)", 303666599, intValue, -1);
            }
            // The box is sized from the selector's icon size.
            final b9b sizedModifier = rlf.m(b9b.a.a, this.selector.getIconSize());
            final bua measurePolicyFor = fu1.d(pj.a.a, false);
            final int hashCode = Long.hashCode(utb.b(composer));
            final fec localMap = composer.o();
            final b9b materializedModifier = kw3.c(composer, sizedModifier);
            ew3.m.getClass();
            final qu9$a nodeFactoryRef$ui_release = ew3.a.b_4;
            // k() must be non-null; otherwise utb.d() runs and the method does not continue.
            if (composer.k() == null) {
                utb.d();
                throw null;
            }
            // C() and t() bracket everything emitted for this node, content included; keep the two
            // balanced.
            composer.C();
            // E receives the node factory when g() is true; otherwise p() is called.
            if (composer.g()) {
                composer.E(nodeFactoryRef$ui_release);
            }
            else {
                composer.p();
            }
            // The five properties are applied in this order before content runs.
            xch.f(composer, measurePolicyFor, ew3.a.f_3);
            xch.f(composer, localMap, ew3.a.e_3);
            xch.f(composer, hashCode, ew3.a.g);
            xch.e(composer, ew3.a.h);
            xch.f(composer, materializedModifier, ew3.a.d_3);
            this.content.invoke(composer, 0);
            composer.t();
            if (rw3.d()) {
                rw3.e();
            }
        }
        else {
            composer.F();
        }
        return Unit.INSTANCE;
    }

    public SelectorIconButtonContent(final ComponentSize selector, final be3 content) {
        this.selector = selector;
        this.content = content;
    }
}
