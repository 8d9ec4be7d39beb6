/*
 * Supplier whose behavior is chosen by kind. Kind 0 treats the source as a session store and
 * returns a value built from its entry keys; any other kind treats it as an interstitial ad state
 * and sends a secondary-CTA click event.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.placements.InterstitialAdScreen;

public final class SwitchableSupplier implements Function0 {
    public final Object source;
    public final int kind;

    public SwitchableSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                Iterable j = (Iterable) ((SessionStore3) obj).snapshot().entries();
                // The list is presized from the entries via sizeOrDefault with 10 as the fallback,
                // filled with keys in iteration order and then passed to CollectionsKt.q0.
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(j, 10));
                Iterator it = j.iterator();
                while (it.hasNext()) {
                    arrayList.add(((StoreEntry) it.next()).getKey());
                }
                return CollectionsKt.q0(arrayList);
            default:
                ((InterstitialAdScreen.InterstitialAdState) obj).eventSink.invoke(InterstitialAdScreen.InterstitialAdEvent.InterstitialOnClickSecondaryCta.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
