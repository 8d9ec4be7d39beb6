/*
 * Draws the landing scaffold body. j casts its four arguments and builds $dirty from them, and the
 * body runs only when q allows it. It then builds one child from a modifier, a measure policy, the
 * composer's local map and a key hash, and fills it with the compact or the wide layout depending
 * on svh.a. A debug button is added when landingState.showDebugButton is set; invoke only
 * delegates to j.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.landing.LandingUiKt;

public final class LandingScaffoldContent implements Function4 {
    public final LandingState landingState;

    public LandingScaffoldContent(LandingState landingState) {
        this.landingState = landingState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        return j(p0, p1, p2, p3);
    }

    public final Object j(Object p0, Object p1, Object p2, Object p3) {
        ku1 scope = (ku1) p0;
        f4c padding = (f4c) p1;
        Composer $composer = (Composer) p2;
        // $dirty comes from oo.a over the incoming Integer, scope and padding; unboxing throws if
        // p3 is null.
        int $dirty = oo.a((Integer) p3, scope, padding);
        // q's second argument is false only when ($dirty & 0x81) equals 128: for example, 0x80
        // gives false and 0x81 gives true. When q returns false, F is called instead of the body.
        if ($composer.q($dirty & 1, ($dirty & 0x81) != 128)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1989955654, $dirty, -1, "st.babyli.babylist.feature.landing.LandingScaffold.<anonymous> (LandingUi.kt:83)");
            }
            Modifier modifier = rlf.d(Modifier.Companion, 1.0F);
            bua measurePolicy = fu1.d(pj.a.a, false);
            int compositeKeyHash = Long.hashCode(utb.b($composer));
            fec localMap = $composer.o();
            Modifier materializedModifier = kw3.c($composer, modifier);

            ew3.m.getClass();
            qu9.a factory = ew3.a.b_4;
            // If k() returns null, utb.d() runs, and if it returns, throw null raises
            // NullPointerException, so no child is built.
            if ($composer.k() == null) {
                utb.d();
                throw null;
            }
            $composer.C();
            // g() decides between passing factory to E and calling p; the same five xch calls
            // follow either way.
            if ($composer.g()) {
                $composer.E(factory);
            } else {
                $composer.p();
            }
            // Each xch.f call pairs one value with an ew3.a entry, while xch.e passes only the
            // entry h.
            xch.f($composer, measurePolicy, ew3.a.f_3);
            xch.f($composer, localMap, ew3.a.e_3);
            xch.f($composer, compositeKeyHash, ew3.a.g);
            xch.e($composer, ew3.a.h);
            xch.f($composer, materializedModifier, ew3.a.d_3);
            // Only uvh.COMPACT selects CompactLayout; any other result from svh.a selects
            // WideLayout. Both get landingState and the flags 6.
            if (svh.a($composer) == uvh.COMPACT) {
                $composer.N(265557611);
                LandingUiKt.CompactLayout(this.landingState, $composer, 6);
                $composer.G();
            } else {
                $composer.N(265629934);
                LandingUiKt.WideLayout(this.landingState, $composer, 6);
                $composer.G();
            }
            if (this.landingState.showDebugButton) {
                $composer.N(265737876);
                LandingUiKt.DebugButton(this.landingState, $composer, 6);
                $composer.G();
            } else {
                // The else branch still calls N with its own key and then G, drawing nothing.
                $composer.N(265793614);
                $composer.G();
            }
            // t comes after both conditional sections and after the earlier C call.
            $composer.t();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.F();
        }
        return Unit.INSTANCE;
    }
}
