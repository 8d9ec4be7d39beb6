/*
 * Compose content lambda for a lazy layout, run with an item state holder, the composer and change
 * flags. It remembers an item cache and a subcomposition state. When a prefetch state is present,
 * it picks a prefetch scheduler, registers a keyed effect and extends the modifier. It then builds
 * a measure policy from the cache and the item provider, and hands state, modifier and policy to
 * t2g.b. Remembered slots are read by position, so the calls to rememberedValue and changed must
 * keep the same sequence on every composition.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;

// Content of a lazy layout: remembers the item content factory and the subcompose state,
// hooks up prefetching when a prefetch state is given, then lays out the items.
public final class LazyLayoutContentLambda implements Function3 {
    public final n1a prefetchState;
    public final Modifier modifier;
    public final x0a itemProvider;
    public final MutableState stateHolder;

    public LazyLayoutContentLambda(n1a prefetchState, Modifier mod,
                             x0a provider, MutableState stateHolder) {
        this.prefetchState = prefetchState;
        this.modifier = mod;
        this.itemProvider = provider;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object holderObj, Object composerObj, Object flagsObj) {
        fme itemStateHolder = (fme) holderObj;
        Composer c = (Composer) composerObj;
        int flags = (Integer) flagsObj;
        // Each rw3.f here is matched by rw3.e before returning, under the same ComposerKt.isTraceInProgress() check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-933153643, flags, -1, "androidx.compose.foundation.lazy.layout.LazyLayout.<anonymous> (LazyLayout.kt:115)");
        }
        // A new value is built only when the slot still holds the Composer.Companion.getEmpty() marker, so the cache
        // survives recomposition.
        Object cache = c.rememberedValue();
        if (cache == Composer.Companion.getEmpty()) {
            // The cache captures the item state holder passed to this invocation. It is never
            // rebuilt, so a different holder on a later composition is not picked up.
            cache = new l0a(itemStateHolder, new m31(stateHolder, 2));
            c.updateRememberedValue(cache);
        }
        l0a slotCache = (l0a) cache;
        Object shouldLog2 = c.rememberedValue();
        if (shouldLog2 == Composer.Companion.getEmpty()) {
            // The subcomposition state wraps a q0a built over the slot cache, so both share one
            // cache instance.
            shouldLog2 = new w2g(new q0a(slotCache));
            c.updateRememberedValue(shouldLog2);
        }
        w2g subcompState = (w2g) shouldLog2;
        n1a prefetchState = this.prefetchState;
        if (prefetchState != null) {
            // Each branch opens a replace group with its own key, so the composer keeps the slots
            // of the prefetch and no-prefetch paths apart.
            c.startReplaceGroup(1743490539);
            ftc scheduler =
                    prefetchState.a;
            // A scheduler already set on the prefetch state wins. Otherwise a default one is
            // resolved below.
            if (scheduler == null) {
                c.startReplaceGroup(887527095);
                ftc rememberDefaultPrefetchScheduler =
                        gtc.a;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1141871251, 0, -1, "androidx.compose.foundation.lazy.layout.rememberDefaultPrefetchScheduler (PrefetchScheduler.android.kt:36)");
                }
                ftc defaultScheduler = gtc.a;
                if (defaultScheduler != null) {
                    c.startReplaceGroup(1345554384);
                    c.endReplaceGroup();
                    scheduler = defaultScheduler;
                } else {
                    c.startReplaceGroup(1345603457);
                    View view = (View) c.consume(eq.f_3);
                    boolean schedulerChanged = c.changedInstance(view);
                    Object schedController = c.rememberedValue();
                    if (schedulerChanged || schedController == Composer.Companion.getEmpty()) {
                        // The scheduler is kept as a tag on the host View, so lazy layouts under
                        // the same view reuse one instance. A new ou is created and tagged only
                        // when the tag is missing or is not an ftc, and the lookup reruns only
                        // when the view instance changes.
                        Object schedTag = view.getTag(R.id.compose_layout_prefetch_scheduler);
                        Object found = schedTag instanceof ftc
                                ? schedTag : null;
                        if (found == null) {
                            found = new ou(view);
                            view.setTag(R.id.compose_layout_prefetch_scheduler, found);
                        }
                        schedController = found;
                        c.updateRememberedValue(schedController);
                    }
                    scheduler = (ftc) schedController;
                    c.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                c.startReplaceGroup(887526010);
            }
            c.endReplaceGroup();

            Object[] effectKey = new Object[]{prefetchState, slotCache, subcompState,
                    scheduler};
            // Bitwise | rather than || makes every changed call run. Each call compares against
            // its own stored slot, so short-circuiting would shift the later slots.
            boolean effectChanged = c.changedInstance(prefetchState) | c.changed(slotCache) | c.changed(subcompState) | c.changed(scheduler);
            Object prefetchEffectInstance = c.rememberedValue();
            if (effectChanged || prefetchEffectInstance == Composer.Companion.getEmpty()) {
                // The effect block is rebuilt when the prefetch state, cache, subcomposition state
                // or scheduler changes. ke6.d receives it together with those same four values as
                // keys.
                prefetchEffectInstance = new u0a(prefetchState, slotCache, subcompState, scheduler);
                c.updateRememberedValue(prefetchEffectInstance);
            }
            Function1 effectBlock = (Function1) prefetchEffectInstance;
            ke6.d(effectKey, effectBlock, c);
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(1744076749);
            c.endReplaceGroup();
        }
        int defaultFlags = o1a.a;
        Modifier effectiveMod = this.modifier;
        if (prefetchState != null) {
            // The prefetch modifier is appended after the caller's modifier. With no prefetch
            // state, the caller's modifier is used unchanged.
            Modifier prefetchMod = effectiveMod
                    .X(new y2h(prefetchState));
            if (prefetchMod != null) {
                effectiveMod = prefetchMod;
            }
        }

        boolean layoutChanged = c.changedInstance(slotCache) | c.changedInstance(itemProvider);
        Object layoutInstance = c.rememberedValue();
        if (layoutChanged || layoutInstance == Composer.Companion.getEmpty()) {
            // The measure policy is recreated only when the slot cache or the item provider
            // instance changes, so it keeps reading the current provider.
            layoutInstance = new y9(slotCache, itemProvider);
            c.updateRememberedValue(layoutInstance);
        }
        Function2 measurePolicy = (Function2) layoutInstance;

        t2g.b(subcompState, effectiveMod, measurePolicy,
                c, 8);
        // Closes the trace section opened at the start, under the same trace check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
