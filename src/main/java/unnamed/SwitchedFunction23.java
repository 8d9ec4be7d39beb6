/*
 * Function2 whose behavior is chosen by kind. Kind 0 draws the cart's navigation icon. Kind 1
 * draws the registry details settings section. Every other kind merges a set of applied changes
 * into an observer's pending AtomicReference without locking. After a successful merge, the
 * observer's a callback is invoked when c() is true.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.details.RegistryDetailsScreen;
import st.babyli.babylist.feature.shop.cart.CartChildScreen;
import st.babyli.babylist.feature.shop.cart.details.CartDetailsScreen;

public final class SwitchedFunction23 implements Function2 {
    public final int kind;
    public final Object target;

    public SwitchedFunction23(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * The second argument is ignored, so this constructor always produces the settings branch.
     */
    public SwitchedFunction23(RegistryDetailsScreen.State target, int unusedKind) {
        super();
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch(this.kind) {
            case 0: {
                CartChildScreen screen = (CartChildScreen)this.target;
                Composer composer = (Composer)arg1;
                int changed = (Integer)arg2;
                // The group is skipped when (changed & 3) equals 2, meaning the parent reports no
                // change and nothing is forced.
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(542441919, changed, -1, "st.babyli.babylist.feature.shop.cart.BaseCartUi.<anonymous> (CartUi.kt:123)");
                    }

                    // A details screen gets the Back icon and every other cart screen gets Close.
                    // The two distinct replace-group keys keep their slots apart when the screen
                    // type switches.
                    if(screen instanceof CartDetailsScreen) {
                        composer.startReplaceGroup(-2074677867);
                        BLIcons.INSTANCE.Back(0, 1, composer, null);
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceGroup(-2074626252);
                        BLIcons.INSTANCE.Close(null, 0L, null, composer, 0, 7);
                        composer.endReplaceGroup();
                    }

                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer)arg2).intValue();
                // The incoming int is read and discarded, and a fixed updateChangedFlags(1) is
                // passed on instead.
                st.babyli.babylist.feature.registry.details.RegistryDetailsUiKt.Settings(((RegistryDetailsScreen.State)this.target), ((Composer)arg1), RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                qqf observer = (qqf)this.target;
                Set applied = (Set)arg1;
                AtomicReference<Object> pending = observer.b;
                retry:
                while(true) {
                    Object old = pending.get();
                    Collection changes;
                    // An empty slot takes the applied set as is.
                    if(old == null) {
                        changes = applied;
                    }
                    else if(old instanceof Set) {
                        // A single pending set is combined with the new one through o63.g.
                        changes = (Collection)o63.g(new Set[]{(Set)old, applied});
                    }
                    else {
                        // Any pending value other than null, a Set or a List is reported and the
                        // method returns null without changing the reference.
                        if(!(old instanceof List)) {
                            rw3.b("Unexpected notification");
                            dl5.a();
                            return null;
                        }

                        // A pending List gets the applied set appended as one element via n63.c,
                        // so the order of notifications is kept.
                        changes = CollectionsKt.plus(((Collection)old), ((Iterable)n63.c(applied)));
                    }

                    // Start over with the new value if another thread swapped it in first
                    while(!pending.compareAndSet(old, changes)) {
                        // If the compare fails but the slot still holds old, the swap is tried
                        // again with the same merged value.
                        if(pending.get() != old) {
                            continue retry;
                        }
                    }

                    // The observer callback is invoked only after the merge has been published.
                    if(observer.c()) {
                        observer.a.invoke(new m58(observer, 1));
                    }

                    return Unit.INSTANCE;
                }
            }
        }
    }
}
