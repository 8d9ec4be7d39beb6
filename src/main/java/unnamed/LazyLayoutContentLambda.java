package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Content of a lazy layout: remembers the item content factory and the subcompose state,
// hooks up prefetching when a prefetch state is given, then lays out the items.
public final class LazyLayoutContentLambda implements Function3 {
    public final n1a prefetchState;
    public final b9b modifier;
    public final x0a itemProvider;
    public final yeb stateHolder;

    public LazyLayoutContentLambda(n1a prefetchState, b9b mod,
                             x0a provider, yeb stateHolder) {
        this.prefetchState = prefetchState;
        this.modifier = mod;
        this.itemProvider = provider;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object holderObj, Object composerObj, Object flagsObj) {
        fme itemStateHolder = (fme) holderObj;
        lw3 c = (lw3) composerObj;
        int flags = (Integer) flagsObj;
        // Each rw3.f here is matched by rw3.e before returning, under the same rw3.d() check.
        if (rw3.d()) {
            rw3.f("androidx.compose.foundation.lazy.layout.LazyLayout.<anonymous> (LazyLayout.kt:115)", -933153643, flags, -1);
        }
        // A new value is built only when the slot still holds the lw3.a.a marker, so the cache
        // survives recomposition.
        Object cache = c.y();
        if (cache == lw3.a.a) {
            cache = new l0a(itemStateHolder, new m31(stateHolder, 2));
            c.r(cache);
        }
        l0a slotCache = (l0a) cache;
        // This is built from slotCache, so it must come after the block above.
        Object shouldLog2 = c.y();
        if (shouldLog2 == lw3.a.a) {
            shouldLog2 = new w2g(new q0a(slotCache));
            c.r(shouldLog2);
        }
        w2g subcompState = (w2g) shouldLog2;
        n1a prefetchState = this.prefetchState;
        // Each N() is matched by a G() on every path. Keep them paired when adding branches.
        if (prefetchState != null) {
            c.N(1743490539);
            // The scheduler comes from the prefetch state if set, else from gtc.a, else from the
            // one stored on the host View.
            ftc scheduler =
                    prefetchState.a;
            if (scheduler == null) {
                c.N(887527095);
                ftc rememberDefaultPrefetchScheduler =
                        gtc.a;
                if (rw3.d()) {
                    rw3.f("androidx.compose.foundation.lazy.layout.rememberDefaultPrefetchScheduler (PrefetchScheduler.android.kt:36)", 1141871251, 0, -1);
                }
                ftc defaultScheduler = gtc.a;
                if (defaultScheduler != null) {
                    c.N(1345554384);
                    c.G();
                    scheduler = defaultScheduler;
                } else {
                    c.N(1345603457);
                    View view = (View) c.J(eq.f_3);
                    // The scheduler is looked up again when the View differs from the remembered
                    // one, and on first composition.
                    boolean schedulerChanged = c.M(view);
                    Object schedController = c.y();
                    if (schedulerChanged || schedController == lw3.a.a) {
                        // The tag holds one scheduler per View. A new one is created and stored
                        // only when the tag holds no ftc.
                        Object schedTag = view.getTag(R.id.compose_layout_prefetch_scheduler);
                        Object found = schedTag instanceof ftc
                                ? schedTag : null;
                        if (found == null) {
                            found = new ou(view);
                            view.setTag(R.id.compose_layout_prefetch_scheduler, found);
                        }
                        schedController = found;
                        c.r(schedController);
                    }
                    scheduler = (ftc) schedController;
                    c.G();
                }
                if (rw3.d()) {
                    rw3.e();
                }
            } else {
                c.N(887526010);
            }
            c.G();

            Object[] effectKey = new Object[]{prefetchState, slotCache, subcompState,
                    scheduler};
            // Bitwise | makes every M/z call run, even after an earlier one reports a change.
            boolean effectChanged = c.M(prefetchState) | c.z(slotCache) | c.z(subcompState) | c.z(scheduler);
            Object prefetchEffectInstance = c.y();
            // The effect block is rebuilt when any of the four keys changes. The same four keys
            // are passed with it.
            if (effectChanged || prefetchEffectInstance == lw3.a.a) {
                prefetchEffectInstance = new u0a(prefetchState, slotCache, subcompState, scheduler);
                c.r(prefetchEffectInstance);
            }
            Function1 effectBlock = (Function1) prefetchEffectInstance;
            ke6.d(effectKey, effectBlock, c);
            c.G();
        } else {
            c.N(1744076749);
            c.G();
        }
        int defaultFlags = o1a.a;
        b9b effectiveMod = this.modifier;
        // The prefetch modifier is added only when a prefetch state exists. A null result keeps
        // the plain modifier.
        if (prefetchState != null) {
            b9b prefetchMod = effectiveMod
                    .X(new y2h(prefetchState));
            if (prefetchMod != null) {
                effectiveMod = prefetchMod;
            }
        }

        // The measure policy is rebuilt when the slot cache or the item provider changes.
        boolean layoutChanged = c.M(slotCache) | c.M(itemProvider);
        Object layoutInstance = c.y();
        if (layoutChanged || layoutInstance == lw3.a.a) {
            layoutInstance = new y9(slotCache, itemProvider);
            c.r(layoutInstance);
        }
        Function2 measurePolicy = (Function2) layoutInstance;

        t2g.b(subcompState, effectiveMod, measurePolicy,
                c, 8);
        if (rw3.d()) {
            rw3.e();
        }
        return Unit.INSTANCE;
    }
}
